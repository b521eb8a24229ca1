// Stand-in for a shrunk playback exception of an ad SDK's media player.
package eb

class n_2(type: Int, cause: Throwable?, errorCode: Int) : Exception(cause)
