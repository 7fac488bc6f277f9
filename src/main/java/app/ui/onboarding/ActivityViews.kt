package app.ui.onboarding

import android.app.Activity
import android.view.View

/** The view with [id] in the activity's content, or null when there is none. */
fun Activity.findActivityViewById(id: Int): View? = findViewById(id)
