// Stand-in for a mapping function of a merged library (readable name): one value to another.
package app.mapping

fun interface Mapper {
    fun apply(p1: Any?): Any?
}
