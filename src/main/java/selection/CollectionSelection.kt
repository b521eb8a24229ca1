package selection

/** The chosen collection's index in this process; -1 until read from "pzuotx_THIS_COLLECTION_INDEX". */
object CollectionSelection {
    @JvmField
    var index = -1
}
