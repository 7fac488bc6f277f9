/*
 * Drives the app under Robolectric against a test server, walking the photo booth, the
 * audio-visual gallery with its downloads, and the news feed. The companion's @BeforeClass hook
 * adds three event components and their records to the start data. It then points one gallery
 * photo at a real PNG uploaded over HTTP, so the viewer has a picture to decode. Each test opens
 * its component, then polls with waitUntil for views or for changes in the server's store, because
 * loading and network calls finish asynchronously. Shared helpers tap by visible text and scan
 * recycler rows one by one, since rows off the screen are not laid out.
 */
package com.quaderel.app.ui.event.walks

import android.app.Activity
import android.app.DownloadManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import app.privario.PrivaRioDomainModel
import app.ui.privario.PrivaRioAdapter
import com.google.gson.JsonParser
import com.quaderel.app.common.work.worker.DownloadFileWorker
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.widget.filter.FilterItemView
import com.quaderel.viamedica.R
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver
import testing.AppTest
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** From MainActivity: the photo booth, the audio-visual gallery and its downloads, and the news feed, on the server's data. */
class MediaWalkTest : AppTest() {

    companion object {
        /**
         * Builds one attachment's JSON with a 4 x 4 PNG's meta. The id also names the file, so
         * image(2) gives a file named p2.png.
         */
        private fun image(id: Int) =
            """{"id":$id,"file_name":"p$id.png","file_url":"http://127.0.0.1:9/p$id.png","meta":{"content_type":"image/png","width":4,"height":4,"size":10}}"""

        /**
         * Builds JSON for one component of event 1. [label] is the text the app shows and
         * openComponent looks for, and [name] is the component type. The uuid is c- plus the id,
         * so id 20 gives c-20.
         */
        private fun component(id: Int, label: String, name: String) =
            """{"id":$id,"event_id":1,"label":"$label","icon":{"uuid":9,"url":""},"component_name":"$name","order":0,
                "default":false,"visible_in_app":true,"additional_info":"{}","uuid":"c-$id"}"""

        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData {
            // Appends components 20, 21 and 22 to the existing list. The photo_booth,
            // audio_visuals and social_media records below refer to them through
            // event_component_id.
            val components = getAsJsonArray("components")
            components.add(JsonParser.parseString(component(20, "Photo booth", "PrivaRioComponent")))
            components.add(JsonParser.parseString(component(21, "Audio visuals", "AudioVisualComponent")))
            components.add(JsonParser.parseString(component(22, "News", "NewsSocialMediaComponent")))
            // One post with an empty liked_by list and no reported_by field.
            // photoBoothPhotoIsLikedAndReported finds it by id 60 and waits for each of these to
            // change.
            add("photo_booth", JsonParser.parseString(
                """[{"id":60,"event_id":1,"event_component_id":20,"user_id":"u-jan","liked_by":[],"created_at":"2027-01-02T10:00:00+00:00","image":${image(1)}}]"""))
            // One category with four items in order: two images, a PDF and a url item. The gallery
            // row shows the two images as "2 photos", and the download button should queue the
            // three file items but not the url one.
            add("audio_visuals", JsonParser.parseString(
                """[{"id":3,"event_component_id":21,"event_id":1,"name":"Congress photos","order":1,"audio_visuals":[
                    {"id":30,"order":1,"title":"Hall","type":"file","attachment":${image(2)}},
                    {"id":31,"order":2,"title":"Stage","type":"file","attachment":${image(3)}},
                    {"id":32,"order":3,"title":"Programme","type":"file","attachment":{"id":4,"file_name":"p.pdf","file_url":"http://127.0.0.1:9/p.pdf",
                      "meta":{"content_type":"application/pdf","width":0,"height":0,"size":20}}},
                    {"id":33,"order":4,"title":"Live stream","type":"url","link_url":"https://video.example/live"}]}]"""))
            // Two channels of component 22, id 50 of type news and id 51 of type rss. The filter
            // popup lists them by name.
            add("social_media_channels", JsonParser.parseString(
                """[{"id":50,"event_id":1,"event_component_id":22,"channel_type":"news","name":"Congress news"},
                    {"id":51,"event_id":1,"event_component_id":22,"channel_type":"rss","name":"Hospital feed"}]"""))
            // Two posts belong to channel 50 and one to channel 51. Unchecking the rss channel
            // should therefore hide "New ward opened" and keep "Keynote online".
            add("social_media_news", JsonParser.parseString(
                """[{"id":1,"event_id":1,"event_component_id":22,"title":"Doors open","message":"Registration at 8.","uuid":"n1","type":"news",
                     "created_at":"2027-01-02T08:00:00+00:00","medium_id":50},
                    {"id":2,"event_id":1,"event_component_id":22,"title":"Keynote online","message":"Watch it again.","uuid":"n2","type":"news",
                     "created_at":"2027-01-02T09:00:00+00:00","remote_url":"https://news.example/2","medium_id":50},
                    {"id":3,"event_id":1,"event_component_id":22,"title":"New ward opened","message":"","uuid":"n3","type":"rss",
                     "created_at":"2027-01-02T10:00:00+00:00","medium_id":51}]"""))
        }).also {
            // The "Stage" photo is a 64 x 48 picture that the server serves.
            AppDriver.server.store.first("audio_visuals") { true }.getAsJsonArray("audio_visuals")[1].asJsonObject
                .getAsJsonObject("attachment").addProperty("file_url", uploadedPhoto(64, 48))
        }

        /** A [width] x [height] PNG uploaded to the server as Anna; gives the url the server serves it at. */
        private fun uploadedPhoto(width: Int, height: Int): String {
            // Both calls below go to the server's api/v1/ paths.
            val api = AppDriver.server.url + "api/v1/"
            // Runs the request synchronously with a new OkHttpClient and parses the reply body as
            // a JSON object. A missing body or a reply that is not an object throws here and fails
            // the class setup.
            fun answer(request: Request.Builder) = JsonParser.parseString(OkHttpClient().newCall(request.build()).execute().body!!.string()).asJsonObject
            // Signs in with a POST that carries the credentials in the query and has an empty form
            // body. The returned token is used for the upload's Bearer header.
            val token = answer(Request.Builder().url(api + "tokens?email=anna@example.com&password=anna123").post(FormBody.Builder().build()))["token"].asString
            // Encodes a blank RGB image of the given size as PNG bytes in memory, using the JVM's
            // ImageIO since these tests run on the desktop JVM.
            val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
            // Wraps the bytes in a multipart form part named "file", typed image/png.
            val file = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "stage.png", png.toRequestBody("image/png".toMediaType())).build()
            // The reply's file_url becomes the Stage attachment's url in the seeded data.
            return answer(Request.Builder().url(api + "attachments").header("Authorization", "Bearer $token").post(file))["file_url"].asString
        }
    }

    /**
     * Signs in, opens the event by name and then the component with the given label. It returns
     * the activity so callers can look up views in it.
     */
    private fun openComponent(label: String): MainActivity = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days").also {
        AppDriver.openComponent(it, label)
    }

    /** Taps the text where it shows on the screen (its row takes the tap). */
    private fun tap(main: MainActivity, text: String) {
        // Keeps the view found by the last poll, so it can be tapped once the wait ends.
        var shown: View? = null
        AppDriver.waitUntil("the screen shows \"$text\"") {
            shown = AppDriver.findText(main.window.decorView, text)
            shown != null
        }
        AppDriver.tap(shown!!)
    }

    /** Whether the news list shows [text] on one of its rows, scrolled to each row in turn. */
    private fun listed(main: MainActivity, text: String): Boolean {
        // A list that is not on the screen yet counts as not listed instead of failing, so callers
        // can keep polling.
        val list = main.findViewById<RecyclerView>(R.id.social_media_recycler_view) ?: return false
        // Scrolls to each position and lets the app run briefly, because text on a row far down is
        // found only after that row is laid out. any stops at the first row showing the text. An
        // empty list or one without an adapter gives false.
        return (0 until (list.adapter?.itemCount ?: 0)).any { list.scrollToPosition(it); AppDriver.idle(20); AppDriver.findText(list, text) != null }
    }

    /** The news feed lists the component's posts from the server; with one channel unchecked in its filter, only the other's. */
    @Test
    fun newsFeedListsThePostsAndFiltersAChannelOut() {
        val main = openComponent("News")
        // Both channels' posts must be listed first, so the later absence of the rss post comes
        // from the filter and not from slow loading.
        AppDriver.waitUntil("the posts listed") {
            listed(main, "Doors open") && listed(main, "New ward opened")
        }
        AppDriver.tap(main.findViewById(R.id.appbar_filter_button))
        var filters: View? = null
        AppDriver.waitUntil("the filter popup") {
            // The popup is a DialogFragment child of the nav host fragment. The poll takes the
            // first one whose view shows the rss channel's name, which also waits for the channels
            // to load.
            filters = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<DialogFragment>().firstNotNullOfOrNull { it.view?.takeIf { v -> AppDriver.findText(v, "Hospital feed") != null } }
            filters != null
        }
        var item: View = AppDriver.findText(filters!!, "Hospital feed")!!
        // The text found is a label inside the item, so the loop walks up the parents to the
        // FilterItemView; its root layout takes the tap that toggles the channel.
        while (item !is FilterItemView) item = item.parent as View
        AppDriver.tap(item.findViewById(R.id.filter_root_relative_layout))
        AppDriver.tap(filters!!.findViewById(R.id.filter_apply_button))
        // Requires both that the rss post is gone and that a news post is still listed, so an
        // empty list does not pass.
        AppDriver.waitUntil("only the news channel's posts") {
            !listed(main, "New ward opened") && listed(main, "Keynote online")
        }
    }

    /** A category's photos show as one gallery row; it opens the gallery, where a photo is downloaded from its popup and another opens the viewer showing it. */
    @Test
    fun audioVisualGalleryOpensThePhotoViewer() {
        val main = openComponent("Audio visuals")
        tap(main, "Congress photos")
        // The category's images are grouped into one gallery row labelled with their count.
        tap(main, "2 photos")
        var grid: RecyclerView? = null
        AppDriver.waitUntil("the gallery shows both photos") {
            grid = main.findViewById(R.id.audio_visual_photo_gallery_recycler_view)
            grid?.childCount == 2
        }
        // A long-pressed photo's options popup downloads it.
        AppDriver.longPress(grid!!.getChildAt(0))
        // Robolectric records the latest popup window shown in the application; the photo's
        // options popup holds the download button.
        AppDriver.tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById(R.id.audio_visual_photo_options_download_button))
        AppDriver.waitUntil("the photo's download queued") {
            // A single photo's download goes through the system DownloadManager, counted by
            // Robolectric's shadow. The category button in the next test queues WorkManager jobs
            // instead.
            shadowOf(main.getSystemService(DownloadManager::class.java)).requestCount == 1
        }
        // The second cell holds the Stage photo, whose url points at the uploaded 64 x 48 picture.
        AppDriver.tap(grid!!.getChildAt(1))
        AppDriver.waitUntil("the photo viewer") { main.findViewById<View>(R.id.audio_visuals_viewer_view_pager) != null }
        // Its page shows the tapped photo, the served 64 x 48 picture, fitted in the page.
        val pager = main.findViewById<ViewPager2>(R.id.audio_visuals_viewer_view_pager)
        AppDriver.waitUntil("the Stage photo on the viewer's page") {
            // The viewer's page is looked up by a tag equal to its position, the pager's current
            // item.
            val photo = pager.findViewWithTag<View>(pager.currentItem)?.findViewById<ImageView>(R.id.item_audio_visual_viewer_photo_image_view)
            val bitmap = (photo?.drawable as? BitmapDrawable)?.bitmap
            // Cross-multiplying checks the 64:48 shape without division. A bitmap scaled to 128 x
            // 96 gives 128 * 48 = 6144 = 96 * 64. Fitted means one side of the bitmap equals the
            // image view's side.
            photo?.isShown == true && bitmap != null && bitmap.width * 48 == bitmap.height * 64 && (bitmap.width == photo.width || bitmap.height == photo.height)
        }
    }

    /** The category's download button queues one download per file of the category; its link is not downloaded. */
    @Test
    fun audioVisualDownloadButtonQueuesTheFiles() {
        val main = openComponent("Audio visuals")
        tap(main, "Congress photos")
        // Waits for the PDF item's title, so the category's items have loaded before the button is
        // tapped.
        AppDriver.waitUntil("the category's files") { AppDriver.findText(main.window.decorView, "Programme") != null }
        val download = main.findViewById<View>(R.id.appbar_download_button)
        AppDriver.tap(download)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        AppDriver.waitUntil("three downloads queued") {
            // DownloadFileWorker jobs are tagged with the worker's class name. Three are expected:
            // two images and the PDF.
            work.getWorkInfosByTag(DownloadFileWorker::class.java.name).get().size == 3
        }
        // After the count reaches three, the test waits longer and checks it again, so a late
        // fourth job for the url item would fail the test.
        AppDriver.idle(500)
        assertEquals("the link is not queued", 3, work.getWorkInfosByTag(DownloadFileWorker::class.java.name).get().size)
    }

    /** Opens the photo booth and closes the onboarding popup its first visit shows. */
    private fun openPhotoBooth(): MainActivity {
        val main = openComponent("Photo booth")
        // The onboarding shows as a dialog, found through Robolectric's latest dialog.
        AppDriver.waitUntil("the onboarding popup") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.photo_booth_onboarding_ok_button) != null }
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.photo_booth_onboarding_ok_button))
        // Lets the dialog close before callers use the wall.
        AppDriver.idle()
        return main
    }

    /**
     * Reads post 60 from the server store again on each call. single() throws if no post or more
     * than one matches.
     */
    private fun photo() = AppDriver.server.store.where("photo_booth") { it["id"].asInt == 60 }.single()

    /** The photo wall shows the server's photo; its details take a like and, from the options popup, a report. */
    @Test
    fun photoBoothPhotoIsLikedAndReported() {
        val main = openPhotoBooth()
        var wall: RecyclerView? = null
        AppDriver.waitUntil("the wall shows the photo") {
            wall = main.findViewById(R.id.photo_booth_recycler_view)
            // One child is the single seeded post.
            wall?.childCount == 1
        }
        AppDriver.tap(wall!!.getChildAt(0))
        AppDriver.waitUntil("the photo's details") { main.findViewById<View>(R.id.photo_like_unfilled_image_view)?.isShown == true }
        AppDriver.tap(main.findViewById(R.id.photo_like_unfilled_image_view))
        // The like is recorded on the server as one entry in the post's liked_by array.
        AppDriver.waitUntil("the like reached the server") { photo().getAsJsonArray("liked_by").size() == 1 }
        AppDriver.tap(main.findViewById(R.id.photo_options_button))
        AppDriver.tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById(R.id.photo_booth_options_report_button))
        // The report adds a reported_by field, which the seeded post lacks.
        AppDriver.waitUntil("the report reached the server") { photo().has("reported_by") }
    }

    /** A picture picked with the add button and accepted in the cropper is uploaded and listed, then deleted from its long-press popup; a picker closed without a picture uploads nothing. */
    @Test
    fun photoBoothPictureIsUploadedAndListed() {
        val main = openPhotoBooth()
        AppDriver.declinePendingPermission(main)
        val wall = main.findViewById<RecyclerView>(R.id.photo_booth_recycler_view)
        AppDriver.waitUntil("the wall shows the photo") { wall.childCount == 1 }
        val add = main.findViewById<View>(R.id.photo_booth_add_photo_fab)
        AppDriver.tap(add)
        // The add button starts the picker for a result. Clearing the started activities
        // afterwards means the assertNull below sees only activities started after the cancel.
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).clearNextStartedActivities()
        // Returns RESULT_CANCELED with no data, as a picker closed without a choice does.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        AppDriver.idle()
        assertNull("nothing opens after a closed picker", shadowOf(main).nextStartedActivity)

        AppDriver.tap(add)
        AppDriver.pickAndCropPicture(main, shadowOf(main).nextStartedActivityForResult.intent, "7")
        // The store goes from the one seeded post to two.
        AppDriver.waitUntil("the upload reached the server") { AppDriver.server.store.where("photo_booth") { true }.size == 2 }
        AppDriver.waitUntil("the wall lists both photos") { wall.childCount == 2 }

        // The new post is found by the signed-in account's user id, because the test does not fix
        // its position relative to the seeded post.
        val own = (wall.adapter as PrivaRioAdapter).currentList!!.indexOfFirst { (it as PrivaRioDomainModel).user.id == "u-anna" }
        AppDriver.longPress(wall.findViewHolderForAdapterPosition(own)!!.itemView)
        AppDriver.tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById(R.id.photo_booth_options_delete_button))
        // Deleting the post brings the store back to the seeded post alone.
        AppDriver.waitUntil("the deletion reached the server") { AppDriver.server.store.where("photo_booth") { true }.size == 1 }
    }
}
