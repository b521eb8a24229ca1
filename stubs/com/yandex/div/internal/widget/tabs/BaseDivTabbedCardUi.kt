// Stand-in for DivKit's BaseDivTabbedCardUi (Yandex, served only as AAR): its tabs input.
package com.yandex.div.internal.widget.tabs

class BaseDivTabbedCardUi {
    interface Input {
        fun getTabs(): List<*>
    }
}
