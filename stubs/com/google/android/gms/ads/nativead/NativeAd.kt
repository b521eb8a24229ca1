// Stand-in for Google Mobile Ads' native types (com.google.android.gms.ads.nativead): the image
// type a mapper's icon has, and the native options a custom network reads.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import android.net.Uri
import com.google.android.gms.ads.VideoOptions

abstract class NativeAd {
    abstract class Image {
        abstract fun getDrawable(): Drawable?
        abstract fun getUri(): Uri?
    }
}

class NativeAdOptions(val adChoicesPlacement: Int, val videoOptions: VideoOptions?)
