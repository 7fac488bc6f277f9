/*
 * Maps a component's quiz deletion Unit result to true, always signalling completion.
 */
package com.quaderel.data.storage.quiz

internal object DeleteQuizzesFromComponentCompleteLambda : (Unit) -> Boolean {

    override fun invoke(unit: Unit): Boolean {
        return true
    }

}
