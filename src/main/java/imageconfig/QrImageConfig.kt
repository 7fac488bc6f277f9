package imageconfig

import android.graphics.Color

/** Colours a QR code image is drawn with: onColor for set modules, offColor for the rest. */
class QrImageConfig(
    @JvmField val onColor: Int = Color.BLACK,
    @JvmField val offColor: Int = Color.WHITE
)
