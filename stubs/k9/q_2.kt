// Stand-in for Coil's resource metadata (shrunk k9.q_2; Coil is a stand-in here): its density a.
package k9

class q_2(@JvmField val a: Int) : o_2.a_2
