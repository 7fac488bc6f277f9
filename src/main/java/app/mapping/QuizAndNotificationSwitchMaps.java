/*
 * Builds lookup tables that turn the ordinals of QuizModeDomainModel and NotificationType into
 * case numbers starting at 1, for switch statements over those enums. Each table is sized to its
 * enum's constant count at run time, and any constant left unmapped reads 0.
 */
package app.mapping;

import com.quaderel.domain.notifications.NotificationType;
import com.quaderel.domain.quiz.QuizModeDomainModel;

public abstract class QuizAndNotificationSwitchMaps {
    public static final int[] $SwitchMap$com$quaderel$domain$quiz$QuizModeDomainModel;
    public static final int[] $SwitchMap$com$quaderel$domain$notifications$NotificationType;

    static {
        int[] quizModes = new int[QuizModeDomainModel.values().length];
        // Each entry sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError that leaves only that slot at 0 instead of failing class
        // initialization.
        try {
            quizModes[QuizModeDomainModel.QUIZZES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            quizModes[QuizModeDomainModel.SURVEYS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaderel$domain$quiz$QuizModeDomainModel = quizModes;
        // Example: EVENT reads 1 and EXHIBITOR_UPDATE reads 7, while any NotificationType constant
        // not listed below reads 0.
        int[] notificationTypes = new int[NotificationType.values().length];
        try {
            notificationTypes[NotificationType.EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            notificationTypes[NotificationType.BUSINESS_MATCHING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            notificationTypes[NotificationType.FEED_WALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            notificationTypes[NotificationType.FRIENDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            notificationTypes[NotificationType.USER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            notificationTypes[NotificationType.BOOKING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            notificationTypes[NotificationType.EXHIBITOR_UPDATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaderel$domain$notifications$NotificationType = notificationTypes;
    }
}
