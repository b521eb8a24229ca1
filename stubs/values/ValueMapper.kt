// Stand-in for the mapper of a merged library's value holder (readable name). Declaration only.
package values

fun interface ValueMapper {
    fun map(holder: ValueHolder, value: Any): Any?
}
