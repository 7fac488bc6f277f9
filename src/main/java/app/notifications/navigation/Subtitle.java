package app.notifications.navigation;

import androidx.annotation.NonNull;

import app.ui.util.CommonUtils;
import common.Checks;

/**
 * Value item that wraps a non-null subtitle string.
 */
public final class Subtitle extends NotificationItem {

    @NonNull
    public final String subtitle;

    public Subtitle(@NonNull String subtitle) {
        // Rejects a null subtitle up front, which is why hashCode can call subtitle.hashCode()
        // without a null check.
        Checks.checkNotNullParameter(subtitle, "subtitle");
        this.subtitle = subtitle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Subtitle)) return false;

        Subtitle otherValue = (Subtitle) other;

        return Checks.areEqual(this.subtitle, otherValue.subtitle);
    }

    @Override
    public final int hashCode() {
        return this.subtitle.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return CommonUtils.appendStringAndChar(new StringBuilder("Subtitle(subtitle="), this.subtitle, ')');
    }

}
