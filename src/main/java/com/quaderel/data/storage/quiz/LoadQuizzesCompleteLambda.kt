/*
 * Maps a finished quiz load to true, whatever the list holds.
 */
package com.quaderel.data.storage.quiz

internal object LoadQuizzesCompleteLambda : (List<*>) -> Boolean {

    override fun invoke(list: List<*>): Boolean {
        return true
    }

}
