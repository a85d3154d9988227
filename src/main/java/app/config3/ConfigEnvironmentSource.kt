/*
 * Declares a holder whose Environment value callers can read and replace.
 */
package app.config3

import com.sydarix.qub.common.configuration.Environment

interface ConfigEnvironmentSource {
    var environment: Environment
}
