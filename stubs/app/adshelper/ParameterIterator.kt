// Stand-in for a list helper of a merged library (readable name): ints as a list.
package app.adshelper

object ParameterIterator {
    @JvmStatic fun toList(values: IntArray): List<Int> = values.toList()
}
