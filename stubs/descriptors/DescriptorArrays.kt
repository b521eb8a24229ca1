// Stand-in for kotlinx.serialization's internal compactArray under a readable name: the list as an
// array, empty for a null or empty list.
package descriptors

object DescriptorArrays {
    @JvmStatic
    fun compact(list: List<*>?): Array<Any?> = if (list.isNullOrEmpty()) arrayOfNulls(0) else list.toTypedArray()
}
