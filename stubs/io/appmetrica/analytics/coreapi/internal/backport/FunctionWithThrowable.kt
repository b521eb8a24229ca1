// Stand-in for AppMetrica's FunctionWithThrowable (analytics).
package io.appmetrica.analytics.coreapi.internal.backport

fun interface FunctionWithThrowable<I, O> {
    @Throws(Throwable::class)
    fun apply(input: I): O
}
