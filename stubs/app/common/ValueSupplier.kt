// Stand-in for a supplier interface of a merged library (readable name).
package app.common

interface ValueSupplier {
    fun get(): Any?
}
