// Stand-in for DivKit DivPreloader (Yandex, served only as AAR): its callback and the shrunk static merged lambdas call.
package com.yandex.div.core

class DivPreloader {
    interface Callback {
        fun finish(p0: Boolean)
    }

    companion object {
        @JvmStatic fun a(p0: Boolean) {}
    }
}
