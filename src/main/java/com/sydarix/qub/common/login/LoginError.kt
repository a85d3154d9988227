/*
 * Lists three login error kinds; @Keep stops code shrinking from removing or renaming them.
 */
package com.sydarix.qub.common.login

import androidx.annotation.Keep

@Keep
enum class LoginError {
    INVALID_CREDENTIALS,SESSION_EXPIRED,NOT_AUTHORIZED_SUBSCRIPTION
}
