// Stand-in for a shrunk extractor-output class of the media player inside the Maticoo SDK (declaration).
package com.maticoo.sdk.video.exo.extractor

open class i0_2
