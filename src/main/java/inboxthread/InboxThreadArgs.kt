package inboxthread

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the inbox thread screen: the thread (-1 when it does not exist yet), its name for
 * the toolbar and the user it is with.
 */
data class InboxThreadArgs(
    val threadId: Int,
    val toolbarTitle: String,
    val userId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxThreadArgs {
            bundle.classLoader = InboxThreadArgs::class.java.classLoader
            val threadId = if (bundle.containsKey("thread_id")) bundle.getInt("thread_id") else -1
            val toolbarTitle = requireNotNull(bundle.getString("thread_name")) {
                "Required argument \"thread_name\" is missing or null"
            }
            return InboxThreadArgs(threadId, toolbarTitle, bundle.getString("recipient_id"))
        }
    }
}
