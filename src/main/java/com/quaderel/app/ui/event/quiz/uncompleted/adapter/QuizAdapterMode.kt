package com.quaderel.app.ui.event.quiz.uncompleted.adapter

/** Which quiz list a QuizAdapter binds: the uncompleted one (progress, lock, submit) or the completed one. */
enum class QuizAdapterMode {
    UNCOMPLETED,
    COMPLETED
}
