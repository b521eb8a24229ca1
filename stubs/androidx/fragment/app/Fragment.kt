// Stand-in for AndroidX Fragment (served only as AAR): the shrunk static merged lambdas call.
package androidx.fragment.app

open class Fragment {
    companion object {
        @JvmStatic fun d(fragment: Fragment) {}
    }
}
