package com.squareup.moshi

import reflect.FlvBytes
import java.lang.reflect.Type

/**
 * Returns the raw type of this type.
 */
public val Type.rawType: Class<*>
    get() = FlvBytes.getRawType(this)
