package com.quaderel.domain.quiz

/** A quiz component's kind: scored quizzes or surveys; mode is the server's name. */
enum class QuizModeDomainModel(val mode: String) {
    QUIZZES("quiz"),
    SURVEYS("survey")
}
