// Stand-in for a shrunk analytics event-time class of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.analytics

class a_2
