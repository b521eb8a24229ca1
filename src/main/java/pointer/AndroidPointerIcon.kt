/*
 * Pointer icon identified by an integer type; equality, hash code and string form all use only
 * that type.
 */
package pointer

/**
 * Android native pointer icon.
 */
public class AndroidPointerIcon public constructor(@JvmField public val type: Int) : PointerIcon {
    override fun equals(other: Any?): Boolean =
        this === other || other is AndroidPointerIcon && type == other.type

    override fun hashCode(): Int = type

    override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
