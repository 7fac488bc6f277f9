/*
 * Notification item that wraps one required title string, with value equality, hashing and text
 * form.
 */
package app.notifications.navigation;

import androidx.annotation.NonNull;

import strings.StringSuffix;
import kotlin.jvm.internal.Intrinsics;

public final class Title extends NotificationItem {

    @NonNull
    public final String title;

    public Title(@NonNull String title) {
        // Null is rejected at construction, so hashCode and equals never see a null title.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Title)) return false;

        Title otherValue = (Title) other;

        return Intrinsics.areEqual(this.title, otherValue.title);
    }

    @Override
    public final int hashCode() {
        // No null branch is needed because the constructor already checked the title.
        return this.title.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        // The text form is Title(title=...), with the closing parenthesis appended by the string
        // helper.
        return StringSuffix.finishWithString(new StringBuilder("Title(title="), this.title, ')');
    }

}
