/*
 * Static helpers that each pass a single call to an Android RenderNode, or build a
 * BlendModeColorFilter. Callers use them to set alpha, X rotation, the compositing layer and the
 * overlap flag. RenderNode and BlendModeColorFilter are only present from Android API 29.
 */
package app.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Paint;
import android.graphics.RenderNode;

public abstract class LayerOps {
    public static void setLayerAlpha(RenderNode n, float alpha) {
        n.setAlpha(alpha);
    }

    public static void setLayerRotationX(RenderNode n, float angle) {
        n.setRotationX(angle);
    }

    public static BlendModeColorFilter createBlendModeFilter(final int color, final BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void noOp() {
    }

    /**
     * Passing true makes the node draw into an offscreen layer with the given paint.
     * disableCompositingLayer sends false together with the same kind of paint argument.
     */
    public static void enableCompositingLayer(final RenderNode n, final Paint paint) {
        n.setUseCompositingLayer(true, paint);
    }

    public static void disableCompositingLayer(final RenderNode n, final Paint paint) {
        n.setUseCompositingLayer(false, paint);
    }

    /**
     * Marks the node's content as overlapping, which lets alpha be applied to the node as a whole.
     */
    public static void enableOverlap(final RenderNode n) {
        n.setHasOverlappingRendering(true);
    }

    public static void disableOverlap(final RenderNode n) {
        n.setHasOverlappingRendering(false);
    }

    /**
     * Each call returns a new node named graphicsLayer, and nothing is cached.
     */
    public static RenderNode createGraphicsLayer() {
        return new RenderNode("graphicsLayer");
    }
}
