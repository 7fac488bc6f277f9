package com.quaderel.app.ui.banner

import android.view.View
import android.view.WindowInsets

/**
 * For screens drawn under the status bar (banner, join event): pads the root at the top by the
 * status bar inset and hands the insets on to the children.
 */
class BannerInsetsListener(private val kind: Int) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        view.setPadding(view.paddingLeft, insets.systemWindowInsetTop, view.paddingRight, view.paddingBottom)
        return insets
    }
}
