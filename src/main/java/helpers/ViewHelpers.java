/*
 * Thin wrappers, each making one Android framework call with fixed arguments so callers pass only
 * what varies; they share no state.
 */
package helpers;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.RenderNode;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.nurun.tva_sports.R;

import java.io.FileNotFoundException;

import javax.net.ssl.SSLSocket;

public abstract class ViewHelpers {

    /**
     * Asks for any image type, and the null cancellation signal means the open cannot be
     * cancelled.
     */
    public static AssetFileDescriptor openImageAsset(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    /**
     * Color 0 is fully transparent, so with a clearing blend mode this wipes the canvas.
     */
    public static void clearCanvas(Canvas canvas, BlendMode blendMode) {
        canvas.drawColor(0, blendMode);
    }

    public static void setNodeSize(RenderNode renderNode, int i2, int i3) {
        renderNode.setPosition(0, 0, i2, i3);
    }

    /**
     * Records attribute sources for view inspection, with the layout's style attribute as default
     * and no default style resource.
     */
    public static void saveCoordinatorStyleable(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet attributeSet, TypedArray typedArray) {
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
