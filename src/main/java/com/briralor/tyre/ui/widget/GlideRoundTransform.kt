/*
 * Rounds the corners of images Glide loads. The radius is converted from dp to pixels once, at
 * construction; for example, 8 dp at density 2.75 gives round(22.0) = 22 px.
 */
package com.briralor.tyre.ui.widget

import android.content.Context
import android.graphics.Bitmap

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

/**
 * Glide 圆角变换，圆角半径以 dp 给出
 */
class GlideRoundTransform(context: Context, dp: Int) : BitmapTransformation() {

    private val radius = Math.round(context.resources.displayMetrics.density * dp)

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap = TransformationUtils.roundedCorners(pool, toTransform, radius)

    /**
     * Glide caches by key, so two transforms with the same radius must be equal.
     */
    override fun equals(other: Any?): Boolean = other is GlideRoundTransform && other.radius == radius

    /**
     * hashCode and the disk cache key both combine ID with radius, matching equals, so transforms
     * with the same radius share memory and disk cache entries.
     */
    override fun hashCode(): Int = ID.hashCode() * 31 + radius

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + radius).toByteArray(Key.CHARSET))
    }

    companion object {
        private const val ID = "com.briralor.tyre.ui.widget.GlideRoundTransform"
    }
}
