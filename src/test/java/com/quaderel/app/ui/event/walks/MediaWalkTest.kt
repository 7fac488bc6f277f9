package com.quaderel.app.ui.event.walks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.google.gson.JsonParser
import com.quaderel.app.common.work.worker.DownloadFileWorker
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver
import testing.AppTest

/** From MainActivity: the photo booth, the audio-visual gallery and its downloads, and the news feed, on the server's data. */
class MediaWalkTest : AppTest() {

    companion object {
        private fun image(id: Int) =
            """{"id":$id,"file_name":"p$id.png","file_url":"http://127.0.0.1:9/p$id.png","meta":{"content_type":"image/png","width":4,"height":4,"size":10}}"""

        private fun component(id: Int, label: String, name: String) =
            """{"id":$id,"event_id":1,"label":"$label","icon":{"uuid":9,"url":""},"component_name":"$name","order":0,
                "default":false,"visible_in_app":true,"additional_info":"{}","uuid":"c-$id"}"""

        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData {
            val components = getAsJsonArray("components")
            components.add(JsonParser.parseString(component(20, "Photo booth", "PrivaRioComponent")))
            components.add(JsonParser.parseString(component(21, "Audio visuals", "AudioVisualComponent")))
            components.add(JsonParser.parseString(component(22, "News", "NewsSocialMediaComponent")))
            add("photo_booth", JsonParser.parseString(
                """[{"id":60,"event_id":1,"event_component_id":20,"user_id":"u-jan","liked_by":[],"created_at":"2027-01-02T10:00:00+00:00","image":${image(1)}}]"""))
            add("audio_visuals", JsonParser.parseString(
                """[{"id":3,"event_component_id":21,"event_id":1,"name":"Congress photos","order":1,"audio_visuals":[
                    {"id":30,"order":1,"title":"Hall","type":"file","attachment":${image(2)}},
                    {"id":31,"order":2,"title":"Stage","type":"file","attachment":${image(3)}},
                    {"id":32,"order":3,"title":"Programme","type":"file","attachment":{"id":4,"file_name":"p.pdf","file_url":"http://127.0.0.1:9/p.pdf",
                      "meta":{"content_type":"application/pdf","width":0,"height":0,"size":20}}}]}]"""))
            add("social_media_channels", JsonParser.parseString(
                """[{"id":50,"event_id":1,"event_component_id":22,"channel_type":"news","name":"Congress news"}]"""))
            add("social_media_news", JsonParser.parseString(
                """[{"id":1,"event_id":1,"event_component_id":22,"title":"Doors open","message":"Registration at 8.","uuid":"n1","type":"news",
                     "created_at":"2027-01-02T08:00:00+00:00","medium_id":50},
                    {"id":2,"event_id":1,"event_component_id":22,"title":"Keynote online","message":"Watch it again.","uuid":"n2","type":"news",
                     "created_at":"2027-01-02T09:00:00+00:00","remote_url":"https://news.example/2","medium_id":50}]"""))
        })
    }

    private fun openComponent(label: String): MainActivity = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days").also {
        AppDriver.openComponent(it, label)
    }

    private fun tap(main: MainActivity, text: String) {
        var row: View? = null
        AppDriver.waitUntil("the screen shows \"$text\"") {
            row = AppDriver.findText(main.window.decorView, text)
            while (row != null && !row!!.hasOnClickListeners()) row = row!!.parent as? View
            row != null
        }
        row!!.performClick()
        AppDriver.idle()
    }

    /** The news feed lists the component's posts from the server. */
    @Test
    fun newsFeedListsThePosts() {
        val main = openComponent("News")
        AppDriver.waitUntil("both posts listed") {
            AppDriver.findText(main.window.decorView, "Doors open") != null &&
                AppDriver.findText(main.window.decorView, "Keynote online") != null
        }
    }

    /** A category's photos show as one gallery row; it opens the gallery, and a photo there opens the viewer. */
    @Test
    fun audioVisualGalleryOpensThePhotoViewer() {
        val main = openComponent("Audio visuals")
        tap(main, "Congress photos")
        tap(main, "Audio visuals photo gallery size: 2")
        var grid: RecyclerView? = null
        AppDriver.waitUntil("the gallery shows both photos") {
            grid = main.findViewById(R.id.audio_visual_photo_gallery_recycler_view)
            grid?.childCount == 2
        }
        grid!!.getChildAt(1).performClick()
        AppDriver.waitUntil("the photo viewer") { main.findViewById<View>(R.id.audio_visuals_viewer_view_pager) != null }
    }

    /** The category's download button queues one download per file of the category. */
    @Test
    fun audioVisualDownloadButtonQueuesTheFiles() {
        val main = openComponent("Audio visuals")
        tap(main, "Congress photos")
        AppDriver.waitUntil("the category's files") { AppDriver.findText(main.window.decorView, "Programme") != null }
        main.findViewById<View>(R.id.appbar_download_button).performClick()
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        AppDriver.waitUntil("three downloads queued") {
            work.getWorkInfosByTag(DownloadFileWorker::class.java.name).get().size == 3
        }
    }

    /** Opens the photo booth and closes the onboarding popup its first visit shows. */
    private fun openPhotoBooth(): MainActivity {
        val main = openComponent("Photo booth")
        AppDriver.waitUntil("the onboarding popup") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.photo_booth_onboarding_ok_button) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.photo_booth_onboarding_ok_button).performClick()
        AppDriver.idle()
        return main
    }

    private fun photo() = AppDriver.server.store.where("photo_booth") { it["id"].asInt == 60 }.single()

    /** The photo wall shows the server's photo; its details take a like and, from the options popup, a report. */
    @Test
    fun photoBoothPhotoIsLikedAndReported() {
        val main = openPhotoBooth()
        var wall: RecyclerView? = null
        AppDriver.waitUntil("the wall shows the photo") {
            wall = main.findViewById(R.id.photo_booth_recycler_view)
            wall?.childCount == 1
        }
        wall!!.getChildAt(0).performClick()
        AppDriver.waitUntil("the photo's details") { main.findViewById<View>(R.id.photo_like_unfilled_image_view)?.isShown == true }
        main.findViewById<View>(R.id.photo_like_unfilled_image_view).performClick()
        AppDriver.waitUntil("the like reached the server") { photo().getAsJsonArray("liked_by").size() == 1 }
        main.findViewById<View>(R.id.photo_options_button).performClick()
        AppDriver.idle()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.photo_booth_options_report_button).performClick()
        AppDriver.waitUntil("the report reached the server") { photo().has("reported_by") }
    }
}
