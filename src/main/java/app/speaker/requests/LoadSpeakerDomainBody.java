/*
 * Request value naming one speaker by its string id. equals uses Objects.equals on the id while
 * hashCode calls its hashCode directly; both agree for any non-null id, which the @NonNull
 * constructor parameter expects.
 */
package app.speaker.requests;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class LoadSpeakerDomainBody {

    @NonNull public final String speakerId;

    public LoadSpeakerDomainBody(@NonNull String speakerId) {
        this.speakerId = speakerId;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadSpeakerDomainBody)) return false;

        LoadSpeakerDomainBody that = (LoadSpeakerDomainBody) o;

        if (!Objects.equals(speakerId, that.speakerId)) return false;

        return true;
    }

    @Override public int hashCode() {
        return speakerId.hashCode();
    }

    @Override public String toString() {
        return "LoadSpeakerDomainBody(" + "speakerId=" + speakerId + ")";
    }
}
