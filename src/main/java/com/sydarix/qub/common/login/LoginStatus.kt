/*
 * Sealed login status base whose Status argument has no val, so it is not a stored property.
 */
package com.sydarix.qub.common.login

import androidx.annotation.Keep
import com.sydarix.qub.common.Status

@Keep
sealed class LoginStatus(status: Status)
