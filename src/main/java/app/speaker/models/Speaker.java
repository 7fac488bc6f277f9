/*
 * List entry of type 1 wrapping a non-null SpeakerDomainModel; equals, hashCode and toString all
 * delegate to that model.
 */
package app.speaker.models;

import com.quaderel.domain.speakers.SpeakerDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class Speaker extends ListItem {
    public final SpeakerDomainModel speaker;

    public Speaker(SpeakerDomainModel speaker) {
        super(1);
        // Java requires the superclass call first, so the null check on speaker runs after the
        // type is already set; a null still fails construction.
        Intrinsics.checkNotNullParameter(speaker, "speaker");
        this.speaker = speaker;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Speaker)) {
            return false;
        } else {
            Speaker other = (Speaker)object;
            return Intrinsics.areEqual(this.speaker, other.speaker);
        }
    }

    public int hashCode() {
        return this.speaker.hashCode();
    }

    public String toString() {
        return "Speaker(speaker=" + this.speaker + ")";
    }
}
