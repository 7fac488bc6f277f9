package event.tags.domain;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Domain body for updating the tags of the user for an event.
 */
public final class UpdateUserEventTagsDomainBody {

    /**
     * This id is used to update the tags associated with a user attending this event.
     */
    public final int eventId;

    /**
     * A list of the tags to update.
     */
    public final List tags;

    /**
     * The list reference is kept as passed, so later changes by the caller show up in equals,
     * hashCode and toString.
     */
    public UpdateUserEventTagsDomainBody(int eventId, ArrayList tags) {
        this.eventId = eventId;
        this.tags = tags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateUserEventTagsDomainBody)) return false;

        UpdateUserEventTagsDomainBody updateUserEventTagsDomainBody = (UpdateUserEventTagsDomainBody) other;

        if (eventId != updateUserEventTagsDomainBody.eventId) return false;
        // Two null lists count as equal; otherwise List.equals needs the same tags in the same
        // order.
        if (!Intrinsics.areEqual(tags, updateUserEventTagsDomainBody.tags)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;

        result = 31 * result + eventId;
        // Example: eventId 2 with an empty list gives 31 * 2 + 1 = 63, since an empty List hashes
        // to 1.
        result = 31 * result + tags.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("UpdateUserEventTagsDomainBody(eventId=");
        sb.append(eventId);
        sb.append(", tags=");
        sb.append(tags);
        sb.append(')');

        return sb.toString();
    }
}
