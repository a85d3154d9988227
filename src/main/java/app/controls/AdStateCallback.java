/*
 * Start and stop callbacks; AdController cancels or restarts its delayed task.
 */
package app.controls;

public interface AdStateCallback {
    void onStart();

    void onStop();
}
