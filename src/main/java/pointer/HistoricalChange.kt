/*
 * Immutable record of one historical pointer sample; toString formats position and panOffset
 * through m1.b_2.g and leaves out duration.
 */
package pointer

public class HistoricalChange(
    @JvmField public val uptimeMillis: Long,
    @JvmField public val position: Long,
    @JvmField public val scaleFactor: Float,
    @JvmField public val panOffset: Long,
    @JvmField public val duration: Long
) {
    override fun toString(): String =
        "HistoricalChange(uptimeMillis=$uptimeMillis, " +
                "position=${m1.b_2.g(position)}, " +
                "scaleFactor=$scaleFactor, " +
                "panOffset=${m1.b_2.g(panOffset)})"
}
