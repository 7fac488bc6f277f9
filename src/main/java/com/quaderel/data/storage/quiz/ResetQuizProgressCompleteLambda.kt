/*
 * Maps a finished quiz progress reset's Unit result to true.
 */
package com.quaderel.data.storage.quiz

internal object ResetQuizProgressCompleteLambda : (Unit) -> Boolean {

    override fun invoke(unit: Unit): Boolean {
        return true
    }

}
