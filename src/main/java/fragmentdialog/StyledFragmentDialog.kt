package fragmentdialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * The full-screen, transparent dialog of the gamification popups (1 friend, 2 info); back goes to
 * the fragment's dismiss, which plays the popup's exit animation first.
 */
class StyledFragmentDialog(private val fragment: DialogFragment, context: Context, val kind: Int) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onBackPressed() {
        fragment.dismiss()
    }
}
