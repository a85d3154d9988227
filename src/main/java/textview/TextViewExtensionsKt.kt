/*
 * Applies a style resource to a TextView through a style applier that wraps the view in a proxy.
 */
package textview

import android.widget.TextView

import annotations.StyleResource

import proxies.TextViewProxy

import styling.TextStyleApplier

fun TextView.setTextStyle(@StyleResource res: Int) =
    TextStyleApplier(TextViewProxy(this)).applyStyle(res)
