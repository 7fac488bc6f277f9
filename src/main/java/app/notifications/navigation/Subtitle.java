/*
 * Notification item that wraps one required subtitle string, with value equality, hashing and text
 * form.
 */
package app.notifications.navigation;

import androidx.annotation.NonNull;

import strings.StringSuffix;
import kotlin.jvm.internal.Intrinsics;

public final class Subtitle extends NotificationItem {

    @NonNull
    public final String subtitle;

    public Subtitle(@NonNull String subtitle) {
        // Null is rejected up front, which is why hashCode has no null branch.
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.subtitle = subtitle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Subtitle)) return false;

        Subtitle otherValue = (Subtitle) other;

        return Intrinsics.areEqual(this.subtitle, otherValue.subtitle);
    }

    @Override
    public final int hashCode() {
        // Safe to call directly because the constructor guarantees the string is non-null.
        return this.subtitle.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        // The text form is Subtitle(subtitle=...), with the closing parenthesis appended by the
        // string helper.
        return StringSuffix.finishWithString(new StringBuilder("Subtitle(subtitle="), this.subtitle, ')');
    }

}
