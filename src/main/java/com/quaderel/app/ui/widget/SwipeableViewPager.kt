/*
 * A ViewPager whose touch paging can be switched off. While swiping is false, which is its
 * starting value, it neither intercepts nor handles touches, so its children receive them and page
 * changes must come from code.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    var swiping = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = if (this.swiping) {
        super.onInterceptTouchEvent(event)
    } else {
        false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = if (this.swiping) {
        super.onTouchEvent(event)
    } else {
        false
    }
}
