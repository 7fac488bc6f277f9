/*
 * Empty abstract base shared by the event value classes such as QuizDeleted and ChannelsReset.
 */
package app.pusher.event;

public abstract class PusherEvent {
}
