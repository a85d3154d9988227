// Stand-in for the IAB OM SDK's AdSessionContext (not served here); only what the app calls: the
// partner, the OM SDK script, the verification scripts and what else a session is built with.
package sessions;

import android.webkit.WebView;

import adsession.Partner;

import com.a.a.a.a.b.e_2;

import java.util.List;
import java.util.Map;

public final class AdSessionContext {
    public Partner partner;
    public WebView webView;
    public String scriptContent;
    public List verificationScripts;
    /** The verification scripts by a resource id each. */
    public Map injectedResources;
    public String contentUrl;
    public String customReferenceData;
    public e_2 contextType;
}
