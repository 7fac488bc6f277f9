/*
 * Two distinct instances of one field-less class, told apart only by identity.
 */
package pridabex;

public final class ModerationState extends DiscussionPopup {
    public static final ModerationState waitingForModeration = new ModerationState();
    public static final ModerationState moderationCleared = new ModerationState();
}
