// Stand-in for kotlinx.serialization's GeneratedSerializer under a readable name: its type
// parameters' serializers.
package descriptors

interface TypedSerializer {
    fun typeParametersSerializers(): Array<serialization.Serializer>?
}
