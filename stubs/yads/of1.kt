// Stand-in for a shrunk Yandex ads SDK internal interface.
package yads

interface of1 {
    fun invoke(obj: Any?)
}
