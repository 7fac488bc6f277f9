package com.quaderel.app.firebase

import nq.v_2

internal class SubscribeToTopicCallback(
    private val emitter: v_2<Boolean>
) : (Void?) -> Unit {
    /**
     * The completion value is ignored; the emitter always gets true.
     */
    override fun invoke(p1: Void?) {
        emitter.onSuccess(true)
    }
}
