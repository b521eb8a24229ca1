// Stand-in for Coil's ExifOrientationPolicy (shrunk k9.k_2; Coil is a stand-in here).
package k9

enum class k_2 { IGNORE, RESPECT_PERFORMANCE, RESPECT_ALL }
