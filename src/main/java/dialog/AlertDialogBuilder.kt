package dialog

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The app's message dialogs: a Material alert dialog over [context]. */
class AlertDialogBuilder(context: Context) : MaterialAlertDialogBuilder(context)
