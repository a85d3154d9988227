package app.webbridge;

import org.json.JSONObject;

/**
 * Takes a named event with its JSON payload for the web player's feed channel.
 */
public interface EventSender {
    void send(String event, JSONObject payload);
}
