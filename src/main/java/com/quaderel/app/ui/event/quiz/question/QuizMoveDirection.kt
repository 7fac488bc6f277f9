package com.quaderel.app.ui.event.quiz.question

/** Which way the quiz moves after the current question's responses are saved. */
enum class QuizMoveDirection {
    NEXT,
    PREVIOUS
}
