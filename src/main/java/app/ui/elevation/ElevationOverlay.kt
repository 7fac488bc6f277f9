package app.ui.elevation

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

import androidx.core.graphics.ColorUtils

import com.quaderel.viamedica.R

import urlutil.k_2
import kotlin.math.ln1p
import kotlin.math.min

import colors.UriFactory

/**
 * Composites an elevation-dependent overlay color onto surfaces of the surface color.
 */
class ElevationOverlay(context: Context) {

    /** Returns whether the overlay is enabled.  */
    val overlayEnabled: Boolean

    /**
     * Gets the color used for the elevation overlay.
     *
     *
     * Read from the elevationOverlayColor attribute, or 0 if no such attribute is supplied.
     *
     * @return The color used for the elevation overlay in ARGB format.
     */
    val overlayColor: Int

    /**
     * Gets the surface color to apply overlays on.
     */
    val surfaceColor: Int
    val displayDensity: Float

    /**
     * An attribute that cannot be resolved falls back to false or 0 rather than failing.
     */
    init {
        this.overlayEnabled = k_2.resolveThemeAttribute(R.attr.elevationOverlayEnabled, context)?.let {
            // Only a boolean-typed attribute with nonzero data enables the overlay; any other type
            // leaves it disabled.
            it.type == TypedValue.TYPE_INT_BOOLEAN && it.data != 0
        } ?: false
        this.overlayColor = k_2.resolveThemeAttribute(R.attr.elevationOverlayColor, context)?.data ?: 0
        this.surfaceColor = k_2.resolveThemeAttribute(R.attr.colorSurface, context)?.data ?: 0
        this.displayDensity = context.resources.displayMetrics.density
    }

    /**
     * If necessary, applies an overlay effect to simulate the relative z-index of a view with the
     * given `elevation` within a hierarchy of views.
     *
     *
     * The base color is used as the origin of the overlay. The origin is overlaid with the color
     * provided by [overlayColor].
     */
    fun compositeOverlay(elevation: Float, color: Int): Int {
        // Only colors whose opaque form equals the surface color are tinted, so a translucent
        // surface color still qualifies; any other color is returned unchanged.
        if (overlayEnabled && ColorUtils.setAlphaComponent(color, 255) == surfaceColor) {
            val overlayAlphaFraction =
                if (displayDensity <= 0) 0.0f else calculateOverlayAlphaFraction(
                    elevation
                )
            // Blending is done on the opaque color, and the original alpha is reapplied to the
            // result.
            val colorOpaque = ColorUtils.setAlphaComponent(color, 255)
            val colorAlpha = Color.alpha(color)
            return ColorUtils.setAlphaComponent(
                UriFactory.blendColors(overlayAlphaFraction, colorOpaque, overlayColor),
                colorAlpha
            )
        }
        return color
    }

    /**
     * Calculates an alpha fraction between 0 and 1 to be applied to the overlay color based on the
     * elevation.
     *
     * @param elevation The elevation value of the surface.
     * @return A fraction between [0, 1] representing the alpha value to apply to the overlay.
     */
    private fun calculateOverlayAlphaFraction(elevation: Float): Float {
        if (displayDensity <= 0 || elevation <= 0) {
            return 0f
        }
        // Converts pixels to dp before taking the logarithm, so the result is the same across
        // screen densities.
        val dp = elevation / displayDensity
        // For example, 8 dp gives ln(9) ≈ 2.197, times 4.5 plus 2 ≈ 11.9, which is about 0.119
        // after dividing by 100.
        val alphaValue = ln1p(dp.toDouble()).toFloat() * 4.5f + 2.0f
        // Capped at 1; reaching 100 would need ln(1+dp) ≥ 21.8, so the cap only applies at extreme
        // elevations.
        return min(alphaValue / 100.0f, 1.0f)
    }
}
