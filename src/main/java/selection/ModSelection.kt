package selection

/** The chosen mod's index in this process; -1 until read from "pzuotx_THIS_MOD_INDEX". */
object ModSelection {
    @JvmField
    var index = -1
}
