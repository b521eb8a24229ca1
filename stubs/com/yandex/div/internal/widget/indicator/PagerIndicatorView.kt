// Stand-in for DivKit PagerIndicatorView (Yandex, served only as AAR) with the shrunk static it calls.
package com.yandex.div.internal.widget.indicator

class PagerIndicatorView {
    companion object {
        @JvmStatic fun a(view: PagerIndicatorView) {}
    }
}
