// Stand-in for the JW Player SDK's ad error event, under the shrunk name ge.g_2 (not served here);
// only what the app calls: b is the message, c the ad system.
package ge;

public class g_2 {
    public final String b;
    public final String c;

    public g_2(String message, String adSystem) {
        this.b = message;
        this.c = adSystem;
    }
}
