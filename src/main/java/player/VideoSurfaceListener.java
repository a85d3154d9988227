package player;

/**
 * The video surface side of a native player: the player controller builds, shows, attaches and
 * releases the surface through it and hands it the playback to draw.
 */
public interface VideoSurfaceListener {
    void createSurface(boolean startHidden);

    void markReady();

    /** Gives the surface, once it exists and is valid, to the playback. */
    void releaseSurface();

    void showSurface();

    void postSeek(int position);

    void applyAspectRatio(int width, int height);

    void setPlayer(PlayerRef playerRef);

    void attachDummySurface();

    void detachDummySurface();

    void onRelease(boolean keepSurface);
}
