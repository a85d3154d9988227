/*
 * Pairs a ConstraintLayout root with a WebView. It is built only through its constructor, so no
 * lookup or null check happens here, and getRoot returns the root typed as View.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final WebView webView;

    public WebViewBinding(ConstraintLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override public final View getRoot() { return root; }
}
