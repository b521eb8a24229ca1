// Stand-in for Coil's Scale (shrunk s9.f_2; Coil is a stand-in here): fill, fit.
package s9

enum class f_2 { FILL, FIT }
