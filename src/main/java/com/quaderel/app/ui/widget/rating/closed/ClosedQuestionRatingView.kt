/*
 * Tracks which answers of one rating question are selected. setData resets the selection from the
 * question's stored response and rebuilds the title and list. showAnswers then wraps each answer,
 * sorted with SortComparator(1), as AgendaSessionRatingAnswerTwo when selected or
 * AgendaSessionRatingAnswerOne otherwise, and pushes the list into the adapter. getResponse
 * returns null until setData has run.
 */
package com.quaderel.app.ui.widget.rating.closed

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.agenda.rating.AgendaSessionRatingAnswerDomainModel
import app.agenda.rating.AgendaSessionRatingAnswerOne
import app.agenda.rating.AgendaSessionRatingAnswerTwo
import app.agenda.rating.AgendaSessionRatingDomainModel
import app.agenda.rating.AgendaSessionRatingResponseDomainModel
import app.ui.util2.SortComparator
import bf.ClosedQuestionsAdapter
import com.quaderel.domain.event.model.EventColorsDomainModel
import response.ResponseProvider

/** A closed rating question: its title and its answers as buttons, each click selecting or unselecting an answer. */
class ClosedQuestionRatingView(context: Context) : LinearLayout(context), ResponseProvider {

    private var question: AgendaSessionRatingDomainModel? = null
    /**
     * Stays -1 until setData.
     */
    private var sessionId = -1
    private val selectedAnswerIds = mutableListOf<Int>()
    private lateinit var adapter: ClosedQuestionsAdapter

    init {
        orientation = VERTICAL
    }

    fun setData(question: AgendaSessionRatingDomainModel, sessionId: Int, eventColors: EventColorsDomainModel) {
        this.question = question
        this.sessionId = sessionId
        selectedAnswerIds.clear()
        // Each stored id is cast to Int, so an id of any other type throws ClassCastException.
        question.response?.answerIdsResponse?.forEach { selectedAnswerIds.add(it as Int) }
        removeAllViews()
        addView(TextView(context).apply { text = question.title })
        adapter = ClosedQuestionsAdapter(eventColors) { clicked: Any? ->
            val answerId = clicked as Int
            // remove returns true only when the id was present, so each click toggles it. With [3]
            // selected, clicking 3 leaves [] and clicking 5 gives [3, 5].
            if (!selectedAnswerIds.remove(answerId)) selectedAnswerIds.add(answerId)
            showAnswers()
        }
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply the bare name adapter is the
            // RecyclerView's own property.
            adapter = this@ClosedQuestionRatingView.adapter
        })
        showAnswers()
    }

    private fun showAnswers() {
        val answers = question?.answers.orEmpty().sortedWith(SortComparator(1)).map {
            val answer = it as AgendaSessionRatingAnswerDomainModel
            if (answer.id in selectedAnswerIds) AgendaSessionRatingAnswerTwo(answer) else AgendaSessionRatingAnswerOne(answer)
        }
        // Writes the adapter's delegated property through its delegate. This needs adapter
        // initialised, which setData does before its first call.
        adapter.questionAnswersDelegate.setValue(adapter, ClosedQuestionsAdapter.delegatedProperties[0], answers)
    }

    override fun getResponse(): AgendaSessionRatingResponseDomainModel? {
        val question = question ?: return null
        // toList copies the selection, so later clicks do not change a response already returned.
        return AgendaSessionRatingResponseDomainModel(-1, question.id, sessionId, null, selectedAnswerIds.toList())
    }
}
