// Stand-in for a shrunk class of an ad SDK (unknown library).
package fc

class s_2
