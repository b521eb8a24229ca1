// Stand-in for a shrunk Yandex ads SDK internal interface.
package yads

interface qd0 {
    fun a(element: Any?, value: zu0)
}
