/*
 * Converts Transaction models into TransactionDto values, flattening the nested address and
 * replacing each missing value with an empty string or 0L. The list version keeps the input order.
 */
package com.sydarix.qub.api.realEstate.model.mapper

import com.sydarix.qub.api.realEstate.model.Transaction
import com.sydarix.qub.common.media.dto.TransactionDto

fun List<Transaction>.toListOfTransactionDto(): List<TransactionDto> {
    return map {
        it.toTransactionDto()
    }
}

fun Transaction.toTransactionDto(): TransactionDto {
    return TransactionDto(
        this.address?.street ?: "",
        this.address?.zipCode ?: "",
        this.address?.city ?: "",
        this.date ?: "",
        this.amount ?: 0L
    ).apply {
        // The id is assigned as a property after construction rather than passed to the
        // constructor, and a null id becomes an empty string.
        id = this@toTransactionDto.id ?: ""
    }
}
