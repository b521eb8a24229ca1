// Stand-in for DivKit DivPagerView (Yandex, served only as AAR): its items callback.
package com.yandex.div.core.view2.divs.widgets

class DivPagerView {
    interface OnItemsUpdatedCallback {
        fun b()
    }
}
