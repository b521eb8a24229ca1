// Stand-in for a shrunk class of the media player inside the Yandex (monetization) ads SDK.
package com.monetization.ads.exo.source.dash

class i_2 {
    fun f() {}
}
