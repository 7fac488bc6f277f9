/*
 * Inflates a license card into itself and fills its title, header and description text views,
 * looking each view up once and caching it. setHeader is the only method here that makes the
 * header visible, and the show methods set the description from a string resource.
 */
package com.quaderel.app.ui.global.settings.licenses

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.quaderel.viamedica.R

class LicenseView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    /**
     * Maps view id to found child; a lookup that returns null is not stored, so it is retried on
     * the next call.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    init {
        // Passing this as the root attaches the inflated children to this layout, which is what
        // lets findViewById in findCachedView find them.
        inflate(context, R.layout.layout_license, this)
    }

    private fun findCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    fun showApacheLicense() {
        (findCachedView(R.id.license_description) as TextView).setText(R.string.license_apache)
    }

    fun showMitLicense() {
        (findCachedView(R.id.license_description) as TextView).setText(R.string.license_mit)
    }

    fun setCustomDescription(description: String) {
        (findCachedView(R.id.license_description) as TextView).text = description
    }

    fun setHeader(header: String) {
        (findCachedView(R.id.license_header) as TextView).apply {
            isVisible = true
        }

        (findCachedView(R.id.license_header) as TextView).text = header
    }

    fun setTitle(title: String) {
        (findCachedView(R.id.license_title) as TextView).text = title
    }
}
