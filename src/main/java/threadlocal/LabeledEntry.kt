package threadlocal

/**
 * An entry named by an optional label and carrying flags.
 */
open class LabeledEntry(@JvmField val label: String?, @JvmField val flags: Int)
