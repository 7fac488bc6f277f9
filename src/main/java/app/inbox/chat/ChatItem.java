package app.inbox.chat;

/**
 * One changed part of a chat message row, sent as a change payload so that only that part is rebound.
 */
public abstract class ChatItem {
}
