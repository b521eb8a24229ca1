// Stand-in for a value holder of a merged library (readable name): its value and the mapper that
// reads it. Declaration only.
package values

class ValueHolder(@JvmField val mapper: ValueMapper, @JvmField val value: Any?)
