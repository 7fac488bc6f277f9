/*
 * Maps a quiz deletion's Unit result to true, so completion always reads as success.
 */
package com.quaderel.data.storage.quiz

internal object DeleteQuizCompleteLambda : (Unit) -> Boolean {

    override fun invoke(unit: Unit): Boolean {
        return true
    }

}
