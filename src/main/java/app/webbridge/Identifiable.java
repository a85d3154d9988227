/*
 * Declares a string identifier getter and a release method.
 */
package app.webbridge;

public interface Identifiable {
    String getIdentifier();

    void release();
}
