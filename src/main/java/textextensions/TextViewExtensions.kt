package textextensions

import android.view.View
import android.widget.TextView
import com.quaderel.viamedica.R

/** A profile field's text: setting it shows the view, or hides it when there is no text. */
var TextView.textAndVisibility: String?
    get() = if (visibility == View.VISIBLE) text?.toString() else null
    set(value) {
        text = value
        visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }

/** The own profile shows every field, an empty one with a note that it is not filled in. */
fun TextView.showProfileField() {
    if (text.isNullOrBlank()) {
        text = context.getString(R.string.my_profile_field_empty)
    }
    visibility = View.VISIBLE
}
