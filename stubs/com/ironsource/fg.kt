// Stand-in for a shrunk ironSource SDK internal interface.
package com.ironsource

interface fg {
    fun a(block: () -> Unit)
}
