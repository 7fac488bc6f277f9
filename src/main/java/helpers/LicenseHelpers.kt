package helpers

import app.ui.util.CommonUtils
import com.quaderel.app.ui.global.settings.licenses.LicenseView
import com.quaderel.app.ui.global.settings.licenses.LicensesFragment

/**
 * Shows an Apache licence with the given title and header, and returns the fragment's next
 * licence view (nextViewId), so that the calls chain down the list.
 */
fun LicenseView.showLicense(title: String, header: String, fragment: LicensesFragment, nextViewId: Int): LicenseView =
    CommonUtils.showLicense(this, title, header, fragment, nextViewId) as LicenseView
