package com.quaderel.app.ui.event.resources

import android.view.View
import android.webkit.WebView
import com.quaderel.app.ui.event.engagement.EventJobTest
import com.quaderel.app.ui.event.resources.detail.ResourceDetailsWebViewFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

/** The web resources component lists its categories; a category lists its resources, and one opens in the web view, its mail links safe without a mail app. */
class ResourcesWalkTest : EventJobTest() {

    companion object {
        private fun item(id: Int, category: Int, title: String, html: String) =
            """{"id":$id,"title":"$title","www_resources_category_id":$category,"order":$id,"resource_type":"html","html":"$html","css":"p{}","created_at":"2026-01-01","updated_at":"2026-01-01"}"""

        private fun category(id: Int, name: String, items: String) =
            """{"id":$id,"event_id":1,"component_id":60,"event_component_id":60,"name":"$name","order":$id,"created_at":"2026-01-01","updated_at":"2026-01-01","www_resources_items":[$items]}"""

        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"components":[${component(60, "Resources", "WwwResourcesComponent")}],
               "www_resources":[${category(1, "Guides", item(20, 1, "Map", "<p>Hall A #2, Zürich</p>") + "," + item(21, 1, "Hotels", "<p>Grand</p>"))},
                 ${category(2, "Tips", item(22, 2, "Parking", "<p>Level -1</p>"))}]""")
    }

    /** Taps [text] where it shows on the screen (its row takes the tap). */
    private fun tap(text: String) {
        var shown: View? = null
        AppDriver.waitUntil("the screen shows $text") {
            shown = AppDriver.findText(activity.window.decorView, text)
            shown != null
        }
        AppDriver.tap(shown!!)
    }

    @Test
    fun resourceOpensFromItsCategory() {
        openFromSideMenu("Resources")
        AppDriver.waitUntil("both categories") { AppDriver.findText(activity.window.decorView, "Tips") != null }
        tap("Guides")
        AppDriver.waitUntil("the category's resources") { AppDriver.findText(activity.window.decorView, "Hotels") != null }
        tap("Map")
        val details = waitFor("the resource's page") { (currentFragment() as? ResourceDetailsWebViewFragment)?.view }
        val page = shadowOf(details.findViewById<WebView>(R.id.resource_web_view))
        // Loaded as text, so "#" and "ü" stay as they are
        AppDriver.waitUntil("the page shows Hall A") { page.lastLoadDataWithBaseURL?.data?.contains("Hall A #2, Zürich") == true }
        assertTrue(page.lastLoadDataWithBaseURL.data.contains("p{}"))
        // A mail link with no mail app on the phone does nothing
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val web = details.findViewById<WebView>(R.id.resource_web_view)
        @Suppress("DEPRECATION")
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "mailto:desk@example.com"))
        assertTrue(currentFragment() is ResourceDetailsWebViewFragment)
    }
}
