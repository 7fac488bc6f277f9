/*
 * A RecyclerView that never consumes touches, so it still shows its items while taps and swipes go
 * to its parent.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.viamedica.R
import java.util.LinkedHashMap

class UntouchableRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    private val viewCache = LinkedHashMap<Int, View>()

    // Always looks up the attendees list view, whatever id is passed
    fun findViewCached(@IdRes id: Int): View? {
        var view = viewCache[R.id.session_attendees_recycler_view]
        if (view == null) {
            view = findViewById(R.id.session_attendees_recycler_view)
            if (view != null) {
                viewCache[R.id.session_attendees_recycler_view] = view
            }
        }
        return view
    }

    /**
     * Returning false on ACTION_DOWN tells the framework that this view wants no more events from
     * that gesture, so the list does not scroll itself by touch.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Return false
        return false
    }
}
