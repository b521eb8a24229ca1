// Stand-in for kotlinx.serialization's plugin-generated serial descriptor (shrunk jm.a2_2): the served
// class keeps its generated serializer (b) private, which a merged lambda reads, so a declaration.
package jm

open class a2_2(@JvmField val b: GeneratedSerializer?) {
    /** kotlinx.serialization's GeneratedSerializer: the child serializers it reports. */
    interface GeneratedSerializer {
        fun childSerializers(): Array<Any?>?
    }
}
