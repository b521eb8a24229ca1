// Stand-in for a shrunk timeout exception of an ad SDK's media player.
package eb

class l0_2(message: String) : RuntimeException(message)
