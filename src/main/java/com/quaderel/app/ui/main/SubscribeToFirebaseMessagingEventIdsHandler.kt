/*
 * Subscribes to messaging topics for the given event ids in ascending order, so for example [7, 2,
 * 5] becomes [2, 5, 7].
 */
package com.quaderel.app.ui.main

import com.quaderel.app.firebase.FirebaseMessagingManager
import io.reactivex.Single

object SubscribeToFirebaseMessagingEventIdsHandler : ((List<Int>) -> Single<Boolean>) {

    override fun invoke(eventIds: List<Int>): Single<Boolean> = FirebaseMessagingManager.subscribeToTopics(
        eventIds.sortedWith(naturalOrder())
    )

}
