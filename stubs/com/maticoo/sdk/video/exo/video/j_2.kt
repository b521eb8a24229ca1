// Stand-in for a shrunk class of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.video

class j_2 : com.maticoo.sdk.video.exo.mediacodec.m_2
