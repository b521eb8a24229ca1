// Stand-in for a shrunk Yandex ads SDK internal interface.
package yads

interface fz {
    fun e()
}
