/*
 * Shows a web page's fullscreen view on top of the activity's decor view with the system bars
 * hidden, then removes it and restores the previous system UI flags and requested orientation.
 * onShowCustomView saves the view, its callback and the prior UI state in fields that
 * onHideCustomView reads back, so a hide must follow a show. A show request that arrives while a
 * view is already up hides the current view instead. getDefaultVideoPoster returns a bitmap only
 * while a fullscreen view is showing.
 */
package app.resource.details

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment

/**
 * WebChromeClient that let the user display WebView in fullscreen.
 */
class FullscreenWebChromeClient(val fragment: ResourceDetailsWebViewFragment) : WebChromeClient() {
    var fullscreenView: View? = null
    var customViewCallback: CustomViewCallback? = null
    var originalSystemUiVisibility = 0
    var originalOrientation = 0
    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second show while one is active only tears down the current view; the new view is not
        // added and its callback is never called.
        if (fullscreenView != null) {
            onHideCustomView()
            return
        }
        fullscreenView = view
        originalSystemUiVisibility = fragment.activity!!.window.decorView.systemUiVisibility
        originalOrientation = fragment.activity!!.requestedOrientation
        customViewCallback = callback
        (fragment.activity!!.window.decorView as FrameLayout).addView(fullscreenView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Immersive mode with stable layout hides the status and navigation bars, and the added
        // view fills the screen behind them.
        fragment.activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    /**
     * Requires a prior onShowCustomView, since customViewCallback!! throws if no view is showing.
     */
    override fun onHideCustomView() {
        (fragment.activity!!.window.decorView as FrameLayout).removeView(fullscreenView)
        fullscreenView = null
        fragment.activity!!.window.decorView.systemUiVisibility = originalSystemUiVisibility
        fragment.activity!!.requestedOrientation = originalOrientation
        // The WebView is told the view is gone only after the window state has been restored.
        customViewCallback!!.onCustomViewHidden()
        customViewCallback = null
    }

    // If playing video is fullscreen then, return a bitmap of default video poster.
    override fun getDefaultVideoPoster(): Bitmap? {
        return if (fullscreenView == null) {
            null
        } else BitmapFactory.decodeResource(fragment.resources, 2130837573)
    }
}
