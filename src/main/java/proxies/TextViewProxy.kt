package proxies

import android.widget.TextView

/**
 * Gives a style applier access to the [view] it styles.
 */
class TextViewProxy(val view: TextView)
