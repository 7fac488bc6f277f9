/*
 * Maps a finished save of quiz responses to true, ignoring Unit.
 */
package com.quaderel.data.storage.quiz

internal object SaveQuizResponsesCompleteLambda : (Unit) -> Boolean {

    override fun invoke(unit: Unit): Boolean {
        return true
    }

}
