/*
 * Serves as a Single source for two push-notification setup tasks, chosen by kind. Kind 0
 * subscribes to one messaging topic per event id and then succeeds with true. Any other kind
 * passes the emitter to AuthorizationViewModel, which sends the registration token.
 */
package com.quaderel.app.ui.global.authorize;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;


import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import comparators.EventIdComparator;

public final class AuthorizationAfterSubscriber implements SingleOnSubscribe {

    public AuthorizationAfterSubscriber(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    public final int kind;
    public final Object argument;
    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (kind){
            case 0:
                // For kind 0 the argument must be a list whose elements are Numbers; any other
                // element type throws ClassCastException in the loop.
                List eventIds = (List) argument;

                Iterable eventIdsToSubscribe = CollectionsKt.sortedWith(eventIds, EventIdComparator.INSTANCE);
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                Iterator iterator = eventIdsToSubscribe.iterator();

                // Each event has its own push topic
                while(iterator.hasNext()) {
                    // Example: id 42 becomes the topic event-42. intValue narrows wider numbers,
                    // such as a long, to an int.
                    String topic = "event-" + ((Number) iterator.next()).intValue();
                    messaging.subscribeToTopic(topic);
                }

                // Success is emitted right after the subscribe requests are issued, without
                // waiting on the Tasks that subscribeToTopic returns.
                emitter.onSuccess(Boolean.TRUE);
                return;
            default:
                AuthorizationViewModel.acceptSendFcmRegistrationToken((AuthorizationViewModel) argument,
                    emitter);
                return;
        }

    }
}
