// Stand-in for Compose's composable lambda type under the readable name the library pieces use
// (threadlocal.ComposableContent): a body taking the composer and its changed flags, as a1.i_2 is.
package threadlocal

typealias ComposableContent = Function2<Any?, Any?, Any?>
