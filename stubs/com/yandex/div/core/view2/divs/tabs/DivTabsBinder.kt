// Stand-in for DivKit's DivTabsBinder (Yandex, served only as AAR): a declaration of the static a
// merged lambda calls.
package com.yandex.div.core.view2.divs.tabs

class DivTabsBinder {
    companion object {
        @JvmStatic fun b(tabs: List<*>): List<*> = throw UnsupportedOperationException("stand-in")
    }
}
