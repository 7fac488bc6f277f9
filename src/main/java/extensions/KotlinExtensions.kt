package extensions

import android.view.View
import androidx.core.widget.NestedScrollView

/** Scrolls the view to the end of its content, once the content is laid out. */
fun NestedScrollView.scrollToBottom() {
    post { fullScroll(View.FOCUS_DOWN) }
}

/** Throws IllegalStateException when [value] is null. */
fun checkNotNull(value: Any?) {
    kotlin.checkNotNull(value)
}
