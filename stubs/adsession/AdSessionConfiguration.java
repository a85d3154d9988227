// Stand-in for the IAB OM SDK's AdSessionConfiguration (not served here); only what the app calls:
// the creative and impression types and who owns impressions and media events.
package adsession;

import com.a.a.a.a.b.f_2;
import com.a.a.a.a.b.h_2;
import com.a.a.a.a.b.i_2;

public final class AdSessionConfiguration {
    public f_2 creativeType;
    public h_2 impressionType;
    public i_2 impressionOwner;
    public i_2 mediaEventsOwner;
    public boolean isolateVerificationScripts;
}
