/*
 * Callback receiving a PointerIcon; as a fun interface it accepts a lambda.
 */
package pointer

public fun interface PointerEventListener {
    public fun onEvent(icon: PointerIcon): Unit
}
