// Stand-in for a shrunk Yandex ads SDK internal interface.
package yads

interface k00 {
    fun onInitializationCompleted()
}
