// Stand-in for kotlinx.serialization's plugin-generated descriptor under a readable name: the served
// class keeps its generated serializer private, which a merged lambda reads (declaration).
package descriptors

open class GeneratedDescriptor(@JvmField val generatedSerializer: TypedSerializer?)
