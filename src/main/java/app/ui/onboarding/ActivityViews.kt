package app.ui.onboarding

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

/** The view with [id] in the activity's content, or null when there is none. */
fun Activity.findActivityViewById(id: Int): View? = findViewById(id)

/** The view with [id] in the fragment's view, or null before the view exists. */
fun Fragment.findFragmentViewById(id: Int): View? = view?.findViewById(id)
