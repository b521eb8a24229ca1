// Stand-in for a shrunk analytics listener of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.analytics

interface c_2
