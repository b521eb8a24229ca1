/*
 * Holds a shared ARROW icon of type 1000 for reuse as a static field.
 */
package pointer

/**
 * Android pointer icon constants.
 */
public object PointerIcons {
    @JvmField
    public val ARROW: AndroidPointerIcon = AndroidPointerIcon(1000)

    init {
        AndroidPointerIcon(1007)
        AndroidPointerIcon(1008)
        AndroidPointerIcon(1002)
    }
}
