// Stand-in for a JW Player SDK internal (shrunk name, not served here): a component whose part J
// the app asks to do its work (d()). Only what the app calls.
package ud;

public final class c_2 {
    public Part J;

    public interface Part {
        void d();
    }
}
