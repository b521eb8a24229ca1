// Stand-in for the Maticoo SDK's native media view (com.maticoo.sdk.ad.nativead.view.MediaView).
package com.maticoo.sdk.ad.nativead.view

import android.content.Context
import android.widget.FrameLayout
import com.maticoo.sdk.ad.nativead.MediaContent

class MediaView(context: Context) : FrameLayout(context) {
    private var mediaContent: MediaContent? = null

    fun setMediaContent(content: MediaContent?) { mediaContent = content }
}
