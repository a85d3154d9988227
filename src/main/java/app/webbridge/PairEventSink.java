/*
 * Sends a named event with one to four string arguments; pair, triple, quad and quint count the
 * event name too.
 */
package app.webbridge;

public interface PairEventSink {
    void sendPairEvent(String event, String first);

    void sendQuadEvent(String event, String first, String second, String third);

    void sendQuintEvent(String event, String first, String second, String third, String fourth);

    void sendTripleEvent(String event, String first, String second);
}
