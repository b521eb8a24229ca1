// Stand-in for a shrunk ironSource SDK internal class.
package com.ironsource

class y5_2 {
    fun b(): Any? = throw UnsupportedOperationException("stand-in")
}
