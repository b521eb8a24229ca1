// Stand-in for Compose's FontStyle (t2.u_2, shrunk).
package t2

typealias u_2 = androidx.compose.ui.text.font.FontStyle
