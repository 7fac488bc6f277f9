/*
 * Connects the Pusher client on initializePusher and keeps two sets of channel subscriptions, one
 * for the event and one for the logged-in user. Each set lives in its own CompositeDisposable, so
 * either can be dropped alone. Event messages are parsed from JSON, mapped by eventMappers and
 * posted to pusherLiveData, while event_updated reloads the event into
 * eventWithComponentsLiveData. User messages only start inbox or friends refreshes whose results
 * are dropped. Each subscribe method clears its own set first, so a repeat call replaces rather
 * than adds.
 */
package com.quaderel.app.ui.pusher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.domain.inbox.GetInboxThreadUseCase
import app.domain.inbox.GetInboxThreadsUseCase
import app.domain.inbox.GetInboxThreadsDomainBody
import app.event.domain.EventWithComponentsDomainModel
import app.event.domain.LoadEventDomainBody
import app.event.usecase.EventSearchUseCase
import app.friends.ObserveFriendsListUseCase
import app.pusher.event.AlreNorDeleted
import app.pusher.event.AlreNorUpdated
import app.pusher.event.BralaVoChannelDeleted
import app.pusher.event.BralaVoChannelsUpdated
import app.pusher.event.BralaVoCommentDeleted
import app.pusher.event.BralaVoCommentsUpdated
import app.pusher.event.BralaVoThreadDeleted
import app.pusher.event.BralaVoThreadsUpdated
import app.pusher.event.ChannelsReset
import app.pusher.event.ComponentUpdated
import app.pusher.event.PusherChannelManager
import app.pusher.event.PusherEvent
import app.pusher.event.QuizDeleted
import app.pusher.event.QuizzesUpdated
import app.pusher.event.SessionsReset
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase
import com.quaderel.domain.storage.StorageRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import pusherconfiguration.PusherConfigurationUseCase

/**
 * Realtime updates (Pusher): the event channel `event-<id>` feeds [pusherLiveData] with the
 * screens' update events and reloads the event on event_updated; the user channel `user-<id>`
 * refreshes the inbox and the friends list.
 */
class PusherViewModel(
    private val storageRepository: StorageRepository,
    private val pusherChannelManager: PusherChannelManager,
    private val gson: Gson,
    private val getInboxThreadsUseCase: GetInboxThreadsUseCase,
    private val getInboxThreadUseCase: GetInboxThreadUseCase,
    private val pusherConfigurationUseCase: PusherConfigurationUseCase,
    private val observeFriendsListUseCase: ObserveFriendsListUseCase,
    private val updateMyFriendsUseCase: UpdateMyFriendsUseCase,
    private val eventSearchUseCase: EventSearchUseCase
) : ViewModel() {

    /**
     * Filled with postValue from subscription callbacks, so it may be set from any thread; as with
     * any LiveData, values posted in quick succession may reach observers as only the last one.
     */
    val pusherLiveData = MutableLiveData<PusherEvent>()
    val eventWithComponentsLiveData = MutableLiveData<EventWithComponentsDomainModel>()

    /**
     * Holds the event channel subscriptions and any reload started by event_updated, so switching
     * events cancels both.
     */
    private val eventScopedSubscriptions = CompositeDisposable()
    /**
     * Holds the user channel subscriptions and every refresh they start through keep.
     */
    private val userScopedSubscriptions = CompositeDisposable()

    fun initializePusher() {
        pusherChannelManager.pusher.connect()
    }

    fun subscribePusherToEventMessages(eventId: Int) {
        // Clearing first means a second call, say for event 42 after event 7, leaves only the
        // event-42 subscriptions: thirteen mapped names plus event_updated, fourteen in all.
        disposeEventScopedSubscriptions()
        val channel = "event-$eventId"
        for ((eventName, mapper) in eventMappers) {
            eventScopedSubscriptions.add(
                pusherChannelManager.subscribe(channel, eventName)
                    .subscribe({ data -> pusherLiveData.postValue(mapper(parse(data))) }, {})
            )
        }
        // The payload of event_updated is not read; any message reloads the event with the id
        // captured at subscription time.
        eventScopedSubscriptions.add(
            pusherChannelManager.subscribe(channel, "event_updated").subscribe({ reloadEvent(eventId) }, {})
        )
    }

    fun disposeEventScopedSubscriptions() {
        // clear, unlike dispose, leaves the container usable for the next
        // subscribePusherToEventMessages call; unsubscribeMatching is then given the prefix every
        // event channel name here begins with.
        eventScopedSubscriptions.clear()
        pusherChannelManager.unsubscribeMatching("event-")
    }

    fun subscribePusherToUserMessages() {
        // Without a logged-in user the method returns before clearing, so any user subscriptions
        // already running stay in place.
        val userId = storageRepository.currentLoggedInUserId ?: return
        disposeUserScopedSubscriptions()
        val channel = "user-$userId"
        userScopedSubscriptions.add(
            pusherChannelManager.subscribe(channel, "inbox_message").subscribe({
                // The message body is ignored; each inbox message refetches the thread list with
                // these fixed arguments, and keep ties the call to the user scope so clearing that
                // scope cancels it.
                keep(getInboxThreadsUseCase.getThreads(GetInboxThreadsDomainBody(null, false)).subscribe({}, {}))
            }, {})
        )
        userScopedSubscriptions.add(
            pusherChannelManager.subscribe(channel, "friends_updated").subscribe({
                keep(updateMyFriendsUseCase.execute().subscribe({}, {}))
            }, {})
        )
    }

    fun disposeUserScopedSubscriptions() {
        userScopedSubscriptions.clear()
        pusherChannelManager.unsubscribeMatching("user-")
    }

    /**
     * dispose, unlike clear, also makes both containers dispose at once any subscription added to
     * them later.
     */
    override fun onCleared() {
        eventScopedSubscriptions.dispose()
        userScopedSubscriptions.dispose()
        super.onCleared()
    }

    private fun reloadEvent(eventId: Int) {
        eventScopedSubscriptions.add(
            eventSearchUseCase.searchEvents(LoadEventDomainBody(eventId, true))
                .subscribe({ eventWithComponentsLiveData.postValue(it as EventWithComponentsDomainModel) }, {})
        )
    }

    private fun keep(disposable: Disposable) {
        userScopedSubscriptions.add(disposable)
    }

    /**
     * Gson returns null for an empty body, which becomes an empty object, so every field read from
     * it falls back to 0.
     */
    private fun parse(data: String): JsonObject = gson.fromJson(data, JsonObject::class.java) ?: JsonObject()

    private companion object {
        // A missing or JSON-null key reads as 0: for {"component_id":7}, feed_wall_channel_deleted
        // becomes BralaVoChannelDeleted(7, 0).
        fun JsonObject.int(key: String): Int = get(key)?.takeIf { !it.isJsonNull }?.asInt ?: 0

        /** The realtime events of an event channel and the update each one becomes. */
        val eventMappers: List<Pair<String, (JsonObject) -> PusherEvent>> = listOf(
            "feed_wall_channels_updated" to { d -> BralaVoChannelsUpdated(d.int("component_id")) },
            "feed_wall_channel_deleted" to { d -> BralaVoChannelDeleted(d.int("component_id"), d.int("channel_id")) },
            "feed_wall_threads_updated" to { d -> BralaVoThreadsUpdated(d.int("component_id"), d.int("channel_id")) },
            "feed_wall_thread_deleted" to { d ->
                BralaVoThreadDeleted(d.int("component_id"), d.int("channel_id"), d.int("thread_id"))
            },
            "feed_wall_comments_updated" to { d ->
                BralaVoCommentsUpdated(d.int("component_id"), d.int("channel_id"), d.int("thread_id"))
            },
            "feed_wall_comment_deleted" to { d ->
                BralaVoCommentDeleted(d.int("component_id"), d.int("channel_id"), d.int("thread_id"), d.int("comment_id"))
            },
            "agenda_discussion_updated" to { d -> AlreNorUpdated(d.int("component_id"), d.int("session_id")) },
            "agenda_discussion_deleted" to { d -> AlreNorDeleted(d.int("component_id"), d.int("session_id")) },
            "survey_quizzes_updated" to { d -> QuizzesUpdated(d.int("component_id")) },
            "survey_quiz_deleted" to { d -> QuizDeleted(d.int("component_id"), d.int("quiz_id")) },
            "agenda_sessions_reset" to { _ -> SessionsReset.INSTANCE },
            "feed_wall_channels_reset" to { _ -> ChannelsReset.INSTANCE },
            "component_updated" to { d -> ComponentUpdated(d.int("component_id"), d.int("item_id")) }
        )
    }
}
