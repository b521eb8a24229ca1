// Stand-in for a converter function of a merged library (readable name): one value to another.
package app.conversion

fun interface Converter {
    fun apply(p1: Any?): Any?
}
