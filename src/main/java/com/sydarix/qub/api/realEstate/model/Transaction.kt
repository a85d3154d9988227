/*
 * Real-estate transaction in which every field, including the nested Address, may be null.
 */
package com.sydarix.qub.api.realEstate.model

data class Transaction(
    val id: String?,
    val address: Address?,
    val date: String?,
    val amount: Long?,
)
