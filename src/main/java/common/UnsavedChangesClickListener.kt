package common

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The "discard" answer of an unsaved-changes dialog: leaves the screen without saving. */
class UnsavedChangesClickListener(private val fragment: Fragment, private val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.findNavController().navigateUp()
    }
}
