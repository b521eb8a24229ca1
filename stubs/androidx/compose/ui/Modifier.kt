// Stand-in for Jetpack Compose's Modifier and Alignment (androidx.compose.ui): the readable names of
// the stand-in declared under the shrunk names g1.f_2 and g1.a_2.
package androidx.compose.ui

typealias Modifier = g1.f_2
typealias Alignment = g1.a_2
