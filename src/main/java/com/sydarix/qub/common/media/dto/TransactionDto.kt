package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

/**
 * A real-estate sale: the address of the property, its date and its amount.
 */
@Keep
data class TransactionDto(
    val street: String,
    val zipCode: String,
    val city: String,
    val date: String,
    val amount: Long
) {
    var id: String = ""
}
