package com.velvovik.adapters.google.wrapper

import android.graphics.drawable.Drawable
import android.net.Uri
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The icon of a bridged native ad, as a drawable, a URI, or both.
 */
internal class NativeAdIcon(private val icon: Drawable?, private val iconUri: Uri?) : NativeAd.Image() {
    override fun getDrawable(): Drawable? = icon

    override fun getUri(): Uri? = iconUri
}
