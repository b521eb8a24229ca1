// Stand-in for LocalLifecycleOwner (t4.h_2.a, shrunk): the lifecycle-runtime-compose stand-in's local.
package t4

object h_2 {
    @JvmField val a = androidx.lifecycle.compose.LocalLifecycleOwner
}
