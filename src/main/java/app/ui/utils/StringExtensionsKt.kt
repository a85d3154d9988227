/*
 * String helpers: Uri.encode percent-encoding, HTML to Spanned with paragraphs split by single
 * line breaks, and a case-sensitive ".svg" suffix check.
 */
package app.ui.utils

import android.net.Uri
import android.text.Html
import android.text.Spanned

fun String.urlEncode(): String {
    return Uri.encode(this)
}

fun String.toSpanned(): Spanned {
    return Html.fromHtml(this, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
}

fun String.isSvgUrl(): Boolean {
    return endsWith(".svg")
}
