package com.sydarix.qub.common

import androidx.annotation.Keep

/**
 * Body of a service answer that carries nothing the app reads; only the call's success matters.
 */
@Keep
class DefaultResponse
