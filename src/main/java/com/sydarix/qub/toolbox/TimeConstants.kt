package com.sydarix.qub.toolbox

/** Spans in milliseconds, as Doubles so that a division by them can be rounded. */
const val ONE_MINUTE_MILLIS = 60_000.0
const val ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS
const val ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS
