// Stand-in for the Maticoo SDK's media content (com.maticoo.sdk.core.imp.nativead.MediaContentImpl):
// type 1 is video.
package com.maticoo.sdk.core.imp.nativead

import com.maticoo.sdk.ad.nativead.MediaContent

class MediaContentImpl(contentUrl: String?, val type: Int) : MediaContent(contentUrl)
