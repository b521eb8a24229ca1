// Stand-in for Compose's TextAlign (a3.h_2, shrunk).
package a3

typealias h_2 = androidx.compose.ui.text.style.TextAlign
