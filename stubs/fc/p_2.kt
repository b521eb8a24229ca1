// Stand-in for a shrunk class of an ad SDK (unknown library).
package fc

class p_2
