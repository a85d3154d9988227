package app.controls;

/**
 * A control the auto-hide of the player's controls hides and shows again (AdController keeps them
 * in its controls list).
 */
public interface AutoHideControl {
    void hide();

    void show();
}
