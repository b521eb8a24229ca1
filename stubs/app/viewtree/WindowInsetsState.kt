// Stand-in for androidx.core's WindowInsetsCompat (served only as AAR) under the readable name a
// merged lambda class uses (declaration).
package app.viewtree

open class WindowInsetsState
