// Stand-in for a shrunk Yandex ads SDK internal interface.
package yads

interface w11 {
    fun a(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean
}
