/*
 * Notification item that wraps one possibly null icon URL string and is compared, hashed and
 * printed by that value alone.
 */
package app.notifications.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import strings.StringSuffix;
import kotlin.jvm.internal.Intrinsics;

public final class IconUrl extends NotificationItem {

    /**
     * May be null, and equals, hashCode and toString each handle that case.
     */
    @Nullable
    public final String iconUrl;

    public IconUrl(@Nullable String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IconUrl)) return false;

        IconUrl otherValue = (IconUrl) other;

        // Null-aware comparison, so two instances whose URLs are both null count as equal.
        return Intrinsics.areEqual(this.iconUrl, otherValue.iconUrl);
    }

    @Override
    public final int hashCode() {
        // A null URL hashes to 0, so equal instances, including two nulls, share a hash.
        return this.iconUrl == null ? 0 : this.iconUrl.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        return StringSuffix.finishWithString(new StringBuilder("IconUrl(iconUrl="), this.iconUrl, ')');
    }

}
