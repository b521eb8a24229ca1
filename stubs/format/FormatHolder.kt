// Stands for media3's FormatHolder (served only as an AAR): a holder of the next sample format.
package format

class FormatHolder {
    @JvmField
    var format: Any? = null
}
