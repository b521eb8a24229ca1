// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class ck2 {
    fun a(finished: Long, total: Long, elapsed: Long) {}
}
