/*
 * Declares UI operations: string setters for text and locations, a list setter, visibility and
 * enabled flags, show and hide, clear, reset, refresh and a readiness check.
 */
package app.webbridge;

import java.util.List;

/**
 * Setter-style UI surface; text fields are plain Strings, and seekTo takes a double position.
 */
public interface PlayerControls {
    void clear();

    boolean isReady();

    void refresh();

    void reset();

    void setCaption(String caption);

    void setCode(String code);

    void setDescription(String description);

    void setEnabled(boolean enabled);

    void setError(String error);

    void setHeading(String heading);

    void setIcon(String icon);

    void setItems(List items);

    void setLabel(String label);

    void setMessage(String message);

    void setPath(String path);

    void setSource(String source);

    void setTag(String tag);

    void setText(String text);

    void setUrl(String url);

    void setVisible(boolean visible);

    void seekTo(double position);

    void show();

    void hide();
}
