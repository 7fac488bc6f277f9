/*
 * Pushes top content below the system bars when window insets arrive: the main toolbar gets top
 * padding equal to the top inset, and the side menu event title gets a top margin of that inset
 * plus 16 dp.
 */
package app.dispatch

import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.viamedica.R
import app.ui.util.CommonUtils.dpToPx

class MainActivityInsetsListener(private val activity: MainActivity) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        activity.findViewById<MeetingAppBar>(R.id.main_toolbar)
            .setPadding(0, insets.systemWindowInsetTop, 0, 0)
        val params = activity.findViewById<TextView>(R.id.side_menu_event_title).layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = insets.systemWindowInsetTop + dpToPx(16)

        // The insets are returned unchanged, so this listener does not consume them.
        return insets
    }

}
