package androidx.lifecycle

/**
 * App state the shrinker put under this name: the chosen mod's index in this process; -1 until read
 * from "pzuotx_THIS_MOD_INDEX".
 */
object s_2 {
    @JvmField
    var a = -1
}
