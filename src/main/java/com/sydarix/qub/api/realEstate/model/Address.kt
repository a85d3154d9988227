/*
 * Keep-annotated postal address of a real-estate record, with every field nullable.
 */
package com.sydarix.qub.api.realEstate.model

import androidx.annotation.Keep

@Keep
data class Address(
    val street: String?,
    val zipCode: String?,
    val city: String?
)
