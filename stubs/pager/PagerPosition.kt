// Readable names of Compose's pager state (DefaultPagerState, PagerState) that the compiled-form
// pager pages use: aliases of the pager stand-in (stubs/j0).
package pager

typealias DefaultPagerPosition = j0.b_2
typealias PagerPosition = j0.e1_2
