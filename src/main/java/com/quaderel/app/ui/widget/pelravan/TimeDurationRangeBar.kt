/*
 * Wraps a RangeSeekBar and a delete button inflated from layout_availability_range_bar, and
 * exposes the bar's position as a duration in milliseconds. The bar works in whole minutes, so
 * timeDurationInMilliseconds converts on every get and set. The setter methods store the update
 * listener or attach the click listener.
 */
package com.quaderel.app.ui.widget.pelravan

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.IdRes
import com.jaygoo.widget.RangeSeekBar
import com.quaderel.viamedica.R
import app.venues.ClickListener
import java.util.LinkedHashMap

class TimeDurationRangeBar(context: Context, attributeSet: AttributeSet) : FrameLayout(
    context,
    attributeSet
) {

    private val viewCache = LinkedHashMap<Int, View>()

    fun findViewCached(@IdRes id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    @JvmField
    var durationUpdateListener: Function1<*, *>? = null

    init {
        inflate(getContext(), R.layout.layout_availability_range_bar, this)
    }

    /**
     * Example: when the left seek bar yields 30, this reads 30 * 60 * 1000 = 1,800,000 ms. Setting
     * 90,500 ms uses Long division, giving 1508 and then 1, so leftover seconds are dropped.
     */
    var timeDurationInMilliseconds: Long
        get() = availabilityRangeBar.leftSeekBar.e().toLong() * 60 * 1000
        set(value) {
            availabilityRangeBar.setProgress(value.div(60).div(1000).toFloat())
        }

    fun setOnDeleteClickListener(onClickListener: Function1<*, *>) {
        availabilityDeleteButton.setOnClickListener(ClickListener(13, onClickListener, this))
    }

    fun setOnDurationUpdateListener(listener: Function1<*, *>) {
        this.durationUpdateListener = listener
    }

    private val availabilityRangeBar: RangeSeekBar
        get() = findViewCached(R.id.availability_range_bar) as RangeSeekBar

    private val availabilityDeleteButton: ImageView
        get() = findViewCached(R.id.availability_delete_button) as ImageView

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
