/*
 * Subclass of MediaRouteButton that loads the remote indicator drawable from the MediaRouter theme
 * when it is built, keeps a reference to the drawable it shows so it can be tinted later, and lets
 * a Callback veto clicks. Both constructors resolve and install the drawable. The
 * setRemoteIndicatorDrawable override keeps the stored field in step with the superclass, so
 * setIndicatorTint always acts on the drawable currently installed.
 */
package com.sydarix.googlecast.mediaroute

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper

import androidx.mediarouter.app.MediaRouteButton

import com.nurun.tva_sports.R

import cast2.Callback
import graphics.DrawableTints
import styleable.MediaRouteStyleable

// Index of the remote indicator drawable among the resolved button attributes
private const val REMOTE_INDICATOR_ATTR = 2

class ColorableMediaRouteButton : MediaRouteButton {

    private var remoteIndicatorDrawable: Drawable? = null
    private var unauthorizedListener: Callback? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        remoteIndicatorDrawable = resolveIndicatorDrawable(this.context)
        remoteIndicatorDrawable?.let { setRemoteIndicatorDrawable(it) }
    }

    constructor(context: Context) : super(context, null) {
        remoteIndicatorDrawable = resolveIndicatorDrawable(this.context)
        remoteIndicatorDrawable?.let { setRemoteIndicatorDrawable(it) }
    }

    /**
     * Wraps the context in Theme_MediaRouter so that mediaRouteButtonStyle resolves to that
     * theme's button style. The TypedArray is recycled before returning, and the result is null
     * when the attribute is undefined.
     */
    private fun resolveIndicatorDrawable(context: Context): Drawable? {
        val themedContext = ContextThemeWrapper(
            context,
            R.style.Theme_MediaRouter
        )
        val attrs = themedContext.obtainStyledAttributes(
            null,
            MediaRouteStyleable.mediaRouteButton,
            R.attr.mediaRouteButtonStyle,
            0
        )
        val drawable = attrs.getDrawable(REMOTE_INDICATOR_ATTR)
        attrs.recycle()
        return drawable
    }

    /**
     * Has no effect while no drawable has been resolved or set.
     */
    fun setIndicatorTint(color: Int) {
        remoteIndicatorDrawable?.let {
            DrawableTints.setTint(it, color)
        }
    }

    override fun performClick(): Boolean {
        // A click is blocked only when a listener is set and disallows casting. With no listener,
        // the comparison is false and the click proceeds.
        if (unauthorizedListener?.isCastAllowed() == false) {
            unauthorizedListener?.onCastBlocked()
            return false
        }
        return super.performClick()
    }

     /**
      * Also called from both constructors, so the field tracks every drawable that is installed,
      * including null.
      */
     override fun setRemoteIndicatorDrawable(drawable: Drawable?) {
        remoteIndicatorDrawable = drawable
        super.setRemoteIndicatorDrawable(drawable)
    }

    fun setUnauthorizedListener(unAuthorizedListener: Callback) {
        unauthorizedListener = unAuthorizedListener
    }

    companion object
}
