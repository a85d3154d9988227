/*
 * Two width modes for multi cards: full width or screen width.
 */
package com.sydarix.qub.toolbox.multicontent.carousel.multi

enum class CardMultiWidthEnum {
    FULL_WIDTH,
    SCREEN_WIDTH
}
