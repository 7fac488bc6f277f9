package com.quaderel.app.ui.widget.rating.ratinglayout

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.agenda.rating.AgendaSessionAverageRatingDomainModel
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.quaderel.domain.event.model.EventColorsDomainModel

/**
 * A session's rating on its description screen: the average stars with the number of reviews, or,
 * before rating opens, the text saying from when it is available.
 */
class RatingLayout(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    private val ratingBar = SimpleRatingBar(context).apply {
        setIsIndicator(true)
        numStars = 5
        stepSize = 0.1f
    }

    private val descriptionTextView = TextView(context)

    init {
        orientation = VERTICAL
        addView(ratingBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(descriptionTextView)
    }

    /** Shows the average rating; a session nobody has rated yet shows no stars. */
    fun setRating(averageRating: AgendaSessionAverageRatingDomainModel) {
        ratingBar.visibility = View.VISIBLE
        ratingBar.rating = averageRating.rating ?: 0f
        descriptionTextView.text = averageRating.reviewsCount.toString()
    }

    fun setupUnavailableRating(availableFromText: String) {
        ratingBar.visibility = View.GONE
        descriptionTextView.text = availableFromText
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        ratingBar.progressTintList = ColorStateList.valueOf(Color.parseColor(eventColors.mainColor))
    }
}
