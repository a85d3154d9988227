/*
 * Receives an error for a BasePlayer as two integer codes.
 */
package app.player6;

public interface ErrorListener {
    void onError(BasePlayer stream, int what, int extra);
}
