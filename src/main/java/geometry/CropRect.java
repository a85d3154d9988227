package geometry;

/**
 * A region of a sprite image, in pixels: its top-left corner and its size.
 */
public final class CropRect {
    public int x;
    public int y;
    public int width;
    public int height;
}
