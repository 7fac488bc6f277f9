/*
 * Fits window insets to one of two activities, chosen by kind: for 0 it moves the search app bar
 * down by the top system inset and consumes the insets. For any other kind it stores the insets on
 * the QR reader activity and returns them unchanged.
 */
package app.ui.insets

import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.quaderel.app.ui.global.search.SearchActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.viamedica.R

class InsetsListener(
    private val owner: AppCompatActivity,
    private val kind: Int
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        return when (kind) {
            0 -> {
                // The cast ties kind to the activity type: kind 0 needs a SearchActivity and any
                // other kind needs a QrReaderActivity, otherwise a ClassCastException is thrown.
                val searchActivity = owner as SearchActivity
                val appBarLayout = searchActivity.findViewById<AppBarLayout>(R.id.search_app_bar_layout)
                (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams)
                    .topMargin = insets.systemWindowInsetTop
                insets.consumeSystemWindowInsets()
            }
            else -> {
                // The QR reader keeps the insets for later use and leaves them unconsumed
                (owner as QrReaderActivity)._insets = insets
                insets
            }
        }
    }
}
