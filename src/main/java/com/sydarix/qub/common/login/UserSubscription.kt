/*
 * Sealed subscription base whose subclasses each pass their isSubscribed flag to its constructor.
 */
package com.sydarix.qub.common.login

import androidx.annotation.Keep

@Keep
sealed class UserSubscription(val isSubscribed: Boolean)
