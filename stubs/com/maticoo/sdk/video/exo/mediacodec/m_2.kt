// Stand-in for a shrunk interface of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.mediacodec

interface m_2
