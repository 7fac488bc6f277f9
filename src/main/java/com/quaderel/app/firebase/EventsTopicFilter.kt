/*
 * A topic filter that accepts every topic list by always returning true.
 */
package com.quaderel.app.firebase

internal object EventsTopicFilter : (List<String>) -> Boolean {
    override fun invoke(topics: List<String>): Boolean {
        return true
    }
}
