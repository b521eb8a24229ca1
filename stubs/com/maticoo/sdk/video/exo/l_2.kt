// Stand-in for a shrunk bundleable interface of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo

interface l_2
