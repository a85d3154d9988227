/*
 * Pairs a string refresh key with the RefreshStateEnum value recorded for it.
 */
package com.sydarix.qub.common.home

import androidx.annotation.Keep

@Keep
data class RefreshState(
    val refreshKey: String,
    val refreshStateEnum: RefreshStateEnum
)
