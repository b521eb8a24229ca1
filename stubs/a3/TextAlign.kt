// Stand-in for Compose's TextAlign (a3.h_2, shrunk), and a text style value that only a merged-lambda
// branch makes from an int (a3.e_2, app/navigation/ActionLambda: a declaration only).
package a3

typealias h_2 = androidx.compose.ui.text.style.TextAlign

class e_2(val value: Int)
