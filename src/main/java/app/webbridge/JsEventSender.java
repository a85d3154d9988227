/*
 * Sends a named event with one payload shape per method: none, a double or float, a string, a JSON
 * array with or without an index, an object, two positions, an error key with two ints, or a
 * success flag with quality level and message; three methods take only the event name.
 */
package app.webbridge;

import com.jwplayer.pub.api.errors.ExceptionKey;

import quality.QualityLevel;

import org.json.JSONArray;

public interface JsEventSender {
    void sendArrayEvent(String event, JSONArray values);

    void sendDoubleEvent(String event, double value);

    void sendErrorEvent(String event, ExceptionKey exceptionKey, int code, int extra);

    void sendEvent(String event);

    void sendFloatEvent(String event, float value);

    void sendIndexedArrayEvent(String event, JSONArray values, int index);

    void sendIndexedArrayEventAt(String event, JSONArray values, int index);

    void sendNameOnly(String event);

    void sendObjectEvent(String event, com.longtailvideo.jwplayer.core.h_2 payload);

    void sendPositionEvent(String event, double first, double second);

    void sendProgressEvent(String event, float value);

    void sendResultEvent(String event, boolean success, QualityLevel qualityLevel, String message);

    void sendSignal(String event);

    void sendStringEvent(String event, String value);
}
