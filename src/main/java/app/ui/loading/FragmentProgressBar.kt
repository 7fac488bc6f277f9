/*
 * Shows and hides one full-size progress overlay on a fragment's screen. The constructor picks a
 * container based on the hosting activity and reuses a progress view already in it, or inflates a
 * new one. The view is added to the container only if it has no parent. After that, show and hide
 * only switch that view's visibility.
 */
package app.ui.loading

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.Fragment
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.viamedica.R

class FragmentProgressBar(
    fragment: Fragment
) : ProgressVisibility {

    private val progressView: View

    init {
        // For MainActivity the fragment's own view is the container, so it must already exist. The
        // other two hosts use a fixed root view of the activity. Any other host, including a null
        // activity, throws.
        val root: View? = when (val activity = fragment.activity) {
            is MainActivity -> fragment.view!!
            is AuthorizeActivity -> activity.findViewById(R.id.authorize_root_coordinator_layout)
            is QrReaderActivity -> activity.findViewById(R.id.qr_activity_root_view)
            else -> {
                throw IllegalArgumentException("Unknown activity: ${fragment.activity}")
            }
        }
        val group = root as ViewGroup

        // Reuse an existing progress bar in the container, otherwise inflate a new one
        progressView = group.findViewById<View>(R.id.layout_progress_bar)
            ?: View.inflate(fragment.context!!, R.layout.layout_progress_bar, null)

        progressView.setBackgroundColor(Color.TRANSPARENT)

        if (progressView.parent == null) {
            group.addView(progressView, MATCH_PARENT, MATCH_PARENT)
        }
    }

    override fun show() {
        progressView.visibility = View.VISIBLE
    }

    override fun hide() {
        // GONE rather than INVISIBLE, so the hidden overlay takes up no layout space.
        progressView.visibility = View.GONE
    }
}
