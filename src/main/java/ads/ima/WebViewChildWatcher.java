/*
 * Registers itself as group's hierarchy listener and keeps the latest WebView added there,
 * clearing it when that view is removed.
 */
package ads.ima;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebViewChildWatcher implements ViewGroup.OnHierarchyChangeListener 
{
	public final ViewGroup group;
	public final int layerType;
	
	public WebView webView;
	
	public WebViewChildWatcher(ViewGroup group, int layerType) {
		//Update
		this.group = group;
		this.layerType = layerType;
		// Register
		group.setOnHierarchyChangeListener (this);
	}
	
	@Override
	public final void onChildViewAdded(View parent, View child) {
	    if (child instanceof WebView) {
	        // Only a layerType of exactly 16 forces software rendering; other values leave the
	        // WebView's layer type alone.
	        if (this.layerType == 16) {
	            child.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	        }
	        
	        // Update
	        this.webView = ((WebView)child);
	    }
	}
	
	@Override
	public final void onChildViewRemoved(View parent, View child) {    
	    // Removing an earlier WebView leaves the field unchanged.
	    if (child == this.webView) {
	        // Clear
	        this.webView = null;
	    }
	}
}
