package com.quaderel.app.ui.widget.dayslayout.scroller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.menu.ObservableListUpdater
import app.ui.dayitems.DayItem
import com.quaderel.viamedica.R

class DaysScrollerLayout(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Only non-null results are cached; ids not yet present are looked up again on later calls.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Starts as an empty list; reads and writes go through ObservableListUpdater, which is given
     * this layout.
     */
    var daysList: List<DayItem> by ObservableListUpdater(26, ArrayList<DayItem>(), this)
    var listener: ((DayItem) -> Unit)? = null

    init {
        inflate(context, R.layout.layout_days_scroller, this)
    }
}
