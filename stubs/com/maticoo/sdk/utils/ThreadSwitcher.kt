// Stand-in for a Maticoo SDK internal thread helper: its value consumer (declaration).
package com.maticoo.sdk.utils

class ThreadSwitcher {
    fun interface Consumer {
        fun accept(value: Any?)
    }
}
