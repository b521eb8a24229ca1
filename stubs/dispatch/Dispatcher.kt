// Stand-in for a dispatcher of a merged library (readable name): its handler.
package dispatch

interface Dispatcher {
    interface Handler {
        fun evaluate(i: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean
    }
}
