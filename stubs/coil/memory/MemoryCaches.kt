// Stand-in for Coil's memory cache pieces (shrunk coil.memory.*; Coil is a stand-in here), as a merged
// lambda builds them: the weak cache e_2, the strong cache f_2 (sized d_2 or empty a_2), and the
// cache c_2 over both. Declarations only.
package coil.memory

class e_2

interface f_2

class d_2(@JvmField val maxSize: Int, @JvmField val weakCache: e_2) : f_2

class a_2(@JvmField val weakCache: e_2) : f_2

class c_2(@JvmField val strongCache: f_2, @JvmField val weakCache: e_2)
