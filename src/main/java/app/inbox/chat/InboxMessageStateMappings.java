/*
 * Builds, once when the class loads, a lookup from InboxMessageState ordinals to switch case
 * numbers: PENDING gives 1, NOT_SENT 2, SENT 3, and any other state stays 0.
 */
package app.inbox.chat;

import com.quaderel.domain.inbox.InboxMessageState;

public abstract class InboxMessageStateMappings {
    public static final int[] $SwitchMap$com$quaderel$domain$inbox$InboxMessageState;

    static {
        int[] iArr = new int[InboxMessageState.values().length];
        // Each NoSuchFieldError catch lets class initialization go on if that constant is missing
        // from the enum at run time.
        try {
            iArr[InboxMessageState.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[InboxMessageState.NOT_SENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[InboxMessageState.SENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaderel$domain$inbox$InboxMessageState = iArr;
    }
}
