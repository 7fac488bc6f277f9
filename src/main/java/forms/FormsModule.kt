package forms

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment

/**
 * The resource web view's client: contact and app links leave the web view, other links load in it.
 */
class FormsModule(private val fragment: ResourceDetailsWebViewFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        ResourceDetailsWebViewFragment.handleUrlOverride(fragment, request.url.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        ResourceDetailsWebViewFragment.handleUrlOverride(fragment, url)
}
