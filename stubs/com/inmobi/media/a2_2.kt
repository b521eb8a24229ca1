// Stand-in for a shrunk InMobi SDK internal class.
package com.inmobi.media

class a2_2 {
    companion object {
        @JvmStatic fun a(content: a2_2, info: com.inmobi.ads.AdMetaInfo) {}
    }
}
