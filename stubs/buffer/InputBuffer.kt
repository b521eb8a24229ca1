// Stands for media3's DecoderInputBuffer (served only as an AAR): its flags.
package buffer

open class InputBuffer {
    @JvmField
    var flags = 0
}
