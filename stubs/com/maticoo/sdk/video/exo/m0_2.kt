// Stand-in for a shrunk class of the media player inside the Maticoo SDK (declaration).
package com.maticoo.sdk.video.exo

open class m0_2
