package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.domain.notifications.NotificationSubtype

/**
 * Local broadcasts for the main screen: a new inbox message brings the inbox's threads from the
 * server (the unread count observed counts it), a new Firebase token is sent to the server.
 */
class MainBroadcastReceiver(private val activity: MainActivity, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            NotificationSubtype.INBOX.value -> activity.mainViewModel.refreshInbox()
            "firebase_token_refreshed" -> activity.mainViewModel.updateFirebaseToken()
        }
    }
}
