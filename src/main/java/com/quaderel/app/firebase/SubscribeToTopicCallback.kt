/*
 * Completes the given Single with true once the callback fires, and ignores the callback's
 * argument.
 */
package com.quaderel.app.firebase

import io.reactivex.SingleEmitter

internal class SubscribeToTopicCallback(
    private val emitter: SingleEmitter<Boolean>
) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        emitter.onSuccess(true)
    }
}
