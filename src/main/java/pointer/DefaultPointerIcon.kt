/*
 * Pointer icon with no state; equality stays identity-based from Any.
 */
package pointer

public class DefaultPointerIcon : PointerIcon
