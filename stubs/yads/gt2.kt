// Stand-in for a shrunk Yandex ads SDK internal interface.
package yads

interface gt2 {
    fun a(j: Long, j2: Long, j3: Long)
}
