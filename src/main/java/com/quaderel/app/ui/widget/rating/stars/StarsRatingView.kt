/*
 * Shows a titled star rating bar for one rating question and turns the chosen star count into a
 * response. setData stores the question and a value kept in selectedRating, sets the title and
 * listener, and restores a saved answer by star position. getResponse later maps the current star
 * count back to an answer in the same sorted order. Both directions sort with SortComparator(1),
 * so star N stands for the Nth answer in that order.
 */
package com.quaderel.app.ui.widget.rating.stars

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderel.viamedica.R
import kotlinx.android.synthetic.main.layout_stars_rating_view.view.*
import app.agenda.rating.AgendaSessionRatingAnswerDomainModel
import app.agenda.rating.AgendaSessionRatingDomainModel
import app.agenda.rating.AgendaSessionRatingResponseDomainModel
import app.ui.util2.RatingChangeListener
import app.ui.util2.SortComparator
import io.reactivex.subjects.BehaviorSubject
import response.ResponseProvider

class StarsRatingView : ConstraintLayout, ResponseProvider {

    @JvmField
    var ratingData: AgendaSessionRatingDomainModel? = null

    /**
     * Holds the value passed as sessionId to setData; it is -1 until then and goes into each
     * response unchanged.
     */
    var selectedRating = -1

    @JvmField
    var ratingObservable: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context) : super(context)

    init {
        // Inflates the layout into this view; the synthetic view accessors used by the methods
        // below need this to have run first.
        View.inflate(context, R.layout.layout_stars_rating_view, this)
    }

    val rating: Int
        get() = stars_rating_simple_rating_bar.rating.toInt()

    override fun getResponse(): AgendaSessionRatingResponseDomainModel? {
            val rating = stars_rating_simple_rating_bar.rating.toInt()
            // Zero stars, or anything outside 1..5, gives no response; with no question stored the
            // let block yields null as well.
            return if (rating in 1..5) {
                val index = rating - 1
                ratingData?.let { surveyQs ->
                    val sessionId = surveyQs.id
                    // Throws if the stored question has no answers list.
                    val answers = surveyQs.answers!!
                    // Answers are sorted before picking the one matching the chosen star count; a
                    // star count past the answers gives no response.
                    val answerId = listOf(
                        (answers.sortedWith(SortComparator(1)).getOrNull(index) as AgendaSessionRatingAnswerDomainModel? ?: return null).id
                    )
                    AgendaSessionRatingResponseDomainModel(
                        -1, sessionId, selectedRating, null, answerId
                    )
                }
            } else {
                null
            }
        }

    /** Shows the question with the answer already given, if any; the session id goes into the response. */
    fun setData(question: AgendaSessionRatingDomainModel, sessionId: Int) {
        // The question must be stored here before getResponse can produce anything.
        ratingData = question
        selectedRating = sessionId
        setupUniversal(question.title)
        val answerId = question.response?.answerIdsResponse?.firstOrNull() ?: return
        // Example: if the saved answer id belongs to the third answer after sorting, index is 2
        // and the bar shows 3 stars; an id not found gives -1 and leaves the bar as it was.
        val index = question.answers.orEmpty().sortedWith(SortComparator(1)).indexOfFirst { (it as AgendaSessionRatingAnswerDomainModel).id == answerId }
        if (index >= 0) setRating((index + 1).toFloat())
    }

    fun setRating(starsCount: Float) {
        stars_rating_simple_rating_bar.rating = starsCount
    }

    fun setupUniversal(title: String) {
        stars_rating_title_text_view.text = title
        // A fresh listener is attached on every setData call.
        stars_rating_simple_rating_bar.setOnRatingBarChangeListener(
            RatingChangeListener(this, 0)
        )
    }

    companion object {
        const val DEFAULT = 0
    }
}
