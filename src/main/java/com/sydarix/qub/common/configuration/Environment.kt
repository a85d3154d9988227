/*
 * Declares the MOCK, DEV and PROD environments.
 */
package com.sydarix.qub.common.configuration

enum class Environment {

    MOCK,
    DEV,
    PROD;

    companion object {
        /**
         * Builds a new list with DEV then PROD, leaving out MOCK.
         */
        fun getNonMockEnvironments() = listOf(DEV, PROD)
    }
}
