// Stand-in for a shrunk codec-info class of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.mediacodec

class q_2
