package pointer

/**
 * A mouse pointer icon: AndroidPointerIcon names a platform icon type, DefaultPointerIcon the
 * default one.
 */
public interface PointerIcon
