// Stand-in for a shrunk Yandex ads SDK internal class.
package yads

class wb0 {
    companion object {
        @JvmStatic fun a(element: sd_2, value: zu0) {}
        @JvmStatic fun a(first: qd_2, target: sd_2) {}
        @JvmStatic fun a(first: qd_2, second: am1, target: sd_2) {}
        @JvmStatic fun b(first: qd_2, second: String, target: sd_2) {}
        @JvmStatic fun a(first: qd_2, second: e93, target: sd_2) {}
        @JvmStatic fun c(first: qd_2, index: Int, target: sd_2) {}
        @JvmStatic fun a(first: qd_2, second: ht1, target: sd_2) {}
        @JvmStatic fun a(first: qd_2, second: ve2, target: sd_2) {}
    }
}
