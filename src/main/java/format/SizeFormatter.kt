package format

import java.util.Locale

/** Readable sizes of attachments. */
object SizeFormatter {

    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    /** [size] in bytes as a number with one decimal and the largest unit that keeps it at 1 or more. */
    @JvmStatic
    fun formatFileSize(size: Double): String {
        var value = size
        var unit = 0
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit])
    }
}
