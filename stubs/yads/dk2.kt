// Stand-in for a shrunk Yandex ads SDK internal interface.
package yads

interface dk2 {
    fun a(finished: Long, total: Long, elapsed: Long)
}
