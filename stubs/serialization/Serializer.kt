// Stand-in for kotlinx.serialization's KSerializer under the readable name a merged lambda uses (the
// descriptors it reads are the plugin's, whose fields the served library keeps private; see
// stubs/descriptors): its descriptor.
package serialization

interface Serializer {
    fun getDescriptor(): Any?
}
