/*
 * Names the three overlay states a multi-content container can take.
 */
package com.sydarix.qub.toolbox.multicontent.state

enum class ContainerOverlayMode { NONE, NOT_CONNECTED, NO_PROGRESS }
