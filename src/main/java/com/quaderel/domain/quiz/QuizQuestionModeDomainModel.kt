package com.quaderel.domain.quiz

/** How a quiz question is answered; code is the number the server and the database use. */
enum class QuizQuestionModeDomainModel(val code: Int) {
    RADIO(0),
    CHECKBOX(1),
    TEXT(2)
}
