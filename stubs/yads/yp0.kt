// Stand-in for a shrunk Yandex ads SDK internal interface.
package yads

interface yp0 {
    fun a(): Array<tp0>
}
