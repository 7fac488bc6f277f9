package com.quaderel.app.firebase

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single

/** The app's push topics: one "event-<id>" topic for each stored event. */
object FirebaseMessagingManager {

    /** Subscribes to the topic of each event; emits true once every subscription has succeeded. */
    fun subscribeToTopics(eventIds: List<Int>): Single<Boolean> = Single.create { emitter ->
        val subscriptions = eventIds.map { FirebaseMessaging.getInstance().subscribeToTopic("event-$it") }
        Tasks.whenAll(subscriptions)
            .addOnSuccessListener(SubscribeToTopicCallback(emitter))
            .addOnFailureListener { emitter.tryOnError(it) }
    }
}
