// Stand-in for a shrunk extractor interface of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.extractor

interface q_2
