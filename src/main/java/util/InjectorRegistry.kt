package util

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Opens links, mail and downloads in other apps, and observes live data for a lifecycle owner. */
object InjectorRegistry {

    /** Observes [liveData] while [owner] is alive, passing on only values that are not null. */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
        liveData.observe(owner) { value -> value?.let(observer) }
    }

    /** Opens [url] in the app that handles it; an address without a scheme is opened over https. */
    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        val trimmed = url.trim()
        val uri = Uri.parse(trimmed).let { if (it.scheme == null) Uri.parse("https://$trimmed") else it }
        startView(context, Intent(Intent.ACTION_VIEW, uri))
    }

    @JvmStatic
    fun openLink(context: Context, url: String?) = openUrl(context, url)

    @JvmStatic
    fun openTwitter(context: Context, profile: String?) = openProfile(context, "https://twitter.com/", profile)

    @JvmStatic
    fun openTwitterProfile(context: Context, profile: String?) = openTwitter(context, profile)

    @JvmStatic
    fun openLinkedIn(context: Context, profile: String?) =
        openProfile(context, "https://www.linkedin.com/in/", profile)

    @JvmStatic
    fun openLinkedInProfile(context: Context, profile: String?) = openLinkedIn(context, profile)

    @JvmStatic
    fun openInstagram(context: Context, profile: String?) =
        openProfile(context, "https://www.instagram.com/", profile)

    @JvmStatic
    fun openInstagramProfile(context: Context, profile: String?) = openInstagram(context, profile)

    @JvmStatic
    fun openYoutube(context: Context, profile: String?) =
        openProfile(context, "https://www.youtube.com/", profile)

    /** Opens the video at [url] in a player. */
    @JvmStatic
    fun playVideo(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        startView(context, Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url.trim()), "video/*"))
    }

    /** Starts a mail with the given subject in the user's mail app. */
    @JvmStatic
    fun sendEmail(context: Context, subject: String?) {
        startView(
            context,
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, subject)
        )
    }

    /** Starts a mail to [email] in the user's mail app. */
    @JvmStatic
    fun composeEmail(context: Context, email: String?) {
        if (email.isNullOrBlank()) return
        startView(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email.trim())))
    }

    /** Hands [url] to the system download manager, saved under [fileName] in Downloads. */
    @JvmStatic
    fun downloadFile(context: Context, fileName: String?, url: String?) {
        if (url.isNullOrBlank()) return
        val request = DownloadManager.Request(Uri.parse(url.trim()))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        if (!fileName.isNullOrBlank()) {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        }
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    /** A profile given as a full address opens as it is; a bare name is appended to [base]. */
    private fun openProfile(context: Context, base: String, profile: String?) {
        if (profile.isNullOrBlank()) return
        val trimmed = profile.trim()
        openUrl(context, if (trimmed.contains("/")) trimmed else base + trimmed.removePrefix("@"))
    }

    private fun startView(context: Context, intent: Intent) {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
        }
    }

    /** Opens the dialer with [phone] filled in. */
    @JvmStatic
    fun callPhone(context: Context, phone: String?) {
        if (phone.isNullOrBlank()) return
        startView(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())))
    }

    /** Opens a map app searching for [query] (an address or a place's name). */
    @JvmStatic
    fun openMap(context: Context, query: String?) {
        if (query.isNullOrBlank()) return
        startView(context, Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query.trim()))))
    }

    /** Opens a social-media profile given by its full address. */
    @JvmStatic
    fun openSocialLink(context: Context, link: String?) = openUrl(context, link)

    /** Offers [link] as plain text to the apps that can share it. */
    @JvmStatic
    fun shareLink(context: Context, link: String?) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        startView(context, Intent.createChooser(intent, null))
    }
}
