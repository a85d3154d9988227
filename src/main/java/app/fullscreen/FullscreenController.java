/*
 * Single-method contract for the fullscreen controllers: true enters fullscreen, false leaves it.
 */
package app.fullscreen;

public interface FullscreenController
{
    void setFullscreen(boolean value);
}
