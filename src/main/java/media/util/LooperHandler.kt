/*
 * A Handler subclass bound to the given Looper that adds no behaviour of its own.
 */
package media.util

import android.os.Handler
import android.os.Looper

class LooperHandler(looper: Looper): Handler(looper)
