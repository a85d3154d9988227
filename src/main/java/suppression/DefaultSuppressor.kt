package suppression

import app.support.ThrowableSuppressor

/**
 * The suppressor for the current platform: it uses the reflective lookup of the base class as is.
 */
class DefaultSuppressor : ThrowableSuppressor()
