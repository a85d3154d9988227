/*
 * Wraps Glide to fetch bitmaps synchronously and to load network or resource images into
 * ImageViews. The public loaders funnel into loadImageInto, which sends URLs ending in .svg to
 * loadSvg and builds an RGB_565 request for everything else. Placeholder, downsampling and
 * transformation are added only when given. loadSvg keeps its settings on the shared
 * SvgLoader.instance, creates it on first use and replaces its request builder on every call.
 */
package com.sydarix.qub.toolbox

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import effects.BitmapEffectTransformation
import glideapp.AppGlideRequests
import glideapp.SvgRequestListener
import svg.SvgLoader

/**
 * submit().get() blocks the calling thread until the bitmap is ready and throws if the load fails,
 * so call it off the main thread.
 */
fun loadBitmap(context: Context, @DrawableRes placeholder: Int?, url: String?): Bitmap = if (placeholder != null) {
    Glide.with(context)
        .asBitmap()
        .load(url)
        .placeholder(placeholder)
        .submit()
        .get()
} else {
    Glide.with(context)
        .asBitmap()
        .load(url)
        .submit()
        .get()
}

/**
 * The argument is used as a file path. Null or empty gives null without touching the file system,
 * and decodeFile also yields null for a file it cannot decode.
 */
fun decodeBitmapFile(imageUrl: String?): Bitmap? = if (imageUrl.isNullOrEmpty()) {
    null
} else {
    BitmapFactory.decodeFile(imageUrl)
}

fun loadImage(imageView: ImageView?, @DrawableRes placeholder: Int?, url: String?) {
    loadImageInto(
        imageView,
        placeholder,
        url,
        DownsampleStrategy.FIT_CENTER,
        transformation = BitmapEffectTransformation(15, 2)
    )
}

fun loadImageWithDefaults(imageView: ImageView?, @DrawableRes placeholder: Int?, url: String?) {
    loadImageInto(imageView, placeholder, url, DownsampleStrategy.FIT_CENTER)
}

fun loadImageInto(
    imageView: ImageView?,
    @DrawableRes placeholder: Int? = null,
    url: String?,
    strategy: DownsampleStrategy? = null,
    resourceId: Int? = null,
    transformation: Transformation<Bitmap>? = null
) {
    if (imageView == null) {
        return
    }

    val context = imageView.context
    // Special case now if not image from resource.
    if (resourceId == null && url != null && url.endsWith(".svg")) {
        loadSvg(context, url, imageView)
        return
    }

    val requestManager = Glide.with(context)
    val builder = resourceId?.let {
        // RGB_565 stores two bytes per pixel instead of four and drops alpha.
        requestManager.load(it).format(DecodeFormat.PREFER_RGB_565)
    } ?: requestManager.load(url).format(DecodeFormat.PREFER_RGB_565)

    placeholder?.let {
        builder.placeholder(it)
    }
    strategy?.let { builder.downsample(it) }
    transformation?.let { builder.apply(RequestOptions().transform(it)) }

    builder
        .dontAnimate()
        .into(imageView)
}

fun loadResourceImage(
    imageView: ImageView?,
    @DrawableRes placeholder: Int? = null,
    resourceId: Int?
) {
    loadImageInto(
        imageView,
        placeholder,
        null,
        DownsampleStrategy.FIT_CENTER,
        resourceId,
    )
}

private fun loadSvg(context: Context, url: String, imageView: ImageView) {
    // -1 leaves the value unset.
    if (SvgLoader.instance == null) {
        val loader = SvgLoader()
        loader.width = -1
        loader.height = -1
        SvgLoader.instance = loader
    }
    val glideRequests = Glide.with(context) as AppGlideRequests
    // Replaced on each call, so the defaults and the listener are applied again every time.
    SvgLoader.instance.requestBuilder = glideRequests.`as`(PictureDrawable::class.java)
        .withDefaults()
        .listener(SvgRequestListener())
    val requestBuilder = with(SvgLoader.instance) {
        // The extra options apply only when neither value is -1. As created above both are -1, so
        // the plain builder is used.
        width.takeIf { it != -1 }?.let { w ->
            height.takeIf { it != -1 }?.let { h ->
                this.requestBuilder.apply(
                    RequestOptions()
                        .placeholder(w)
                        .error(h)
                )
            }
        } ?: this.requestBuilder
    }
    requestBuilder
        .load(Uri.parse(url))
        .into(imageView)
}
