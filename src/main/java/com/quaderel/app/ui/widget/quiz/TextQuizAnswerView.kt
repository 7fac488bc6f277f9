package com.quaderel.app.ui.widget.quiz

import android.content.Context
import android.graphics.Color
import android.widget.EditText
import android.widget.FrameLayout
import app.quiz.QuizAnswerDomainModel
import app.quiz.QuizResponseDomainModel
import app.quiz3.QuizAnswerListener
import com.quaderel.domain.event.model.EventColorsDomainModel
import io.reactivex.Observable
import support.textChanges

/** A quiz answer given as free text; each edit is reported as a response holding the typed text. */
class TextQuizAnswerView(context: Context) : FrameLayout(context), QuizAnswerListener {

    private val editText = EditText(context)
    private var quizAnswerId = -1

    /** The typed responses, one for each change of the text. */
    val onAnswerTextChangeObservable: Observable<QuizResponseDomainModel> =
        editText.textChanges().map { QuizResponseDomainModel(quizAnswerId, it.editable?.toString() ?: "") }

    init {
        addView(editText)
    }

    fun bind(answer: QuizAnswerDomainModel, response: QuizResponseDomainModel?, colors: EventColorsDomainModel) {
        quizAnswerId = answer.id
        editText.hint = answer.text
        editText.setText(response?.text)
        editText.highlightColor = Color.parseColor(colors.accentColor)
    }

    override fun onAnswerSelected() {
        // An empty field is left as it is: setting "" again would report an edit, and the question would clear its answers anew
        if (editText.text.isNotEmpty()) editText.setText("")
    }

    override fun getQuizAnswerID(): Int {
        if (quizAnswerId == -1) {
            throw IllegalStateException("Quiz Answer ID is not set up.")
        }
        return quizAnswerId
    }
}
