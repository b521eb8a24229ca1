/*
 * Labeled entry with flags; DEFAULT has a null label and flags 1.
 */
package pointer

import threadlocal.LabeledEntry

class PointerKind(label: String?, flags: Int) : LabeledEntry(label, flags) {
    companion object {
        @JvmField
        val DEFAULT = PointerKind(null, 1)
    }
}
