/*
 * Holds a ConstraintLayout root and a WebView supplied by the caller; nothing is looked up,
 * inflated or checked, and getRoot returns the root for use as a ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding2 implements ViewBinding {
    public final ConstraintLayout constraintLayout;
    public final WebView webView;

    public WebViewBinding2(ConstraintLayout constraintLayout, WebView webView) {
        this.constraintLayout = constraintLayout;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return constraintLayout;
    }

}
