// Stand-in for a shrunk Yandex ads SDK internal interface.
package yads

interface mq {
    fun a(bundle: android.os.Bundle): nq
}
