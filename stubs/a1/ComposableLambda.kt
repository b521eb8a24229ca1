// Stand-in for Compose's ComposableLambda (a1.i_2, shrunk; also named lambdas.KeyedLambda): a
// composable lambda kept under a key; calling it calls the block it wraps.
package a1

class i_2(val key: Int, val block: Any, val tracked: Boolean) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as (Any?, Any?) -> Any?)(p1, p2)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (block as (Any?, Any?, Any?) -> Any?)(p1, p2, p3)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = (block as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, p3, p4)
}
