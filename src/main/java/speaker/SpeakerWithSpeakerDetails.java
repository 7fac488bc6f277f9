/*
 * Value object pairing a speaker row with its optional details row, with field-by-field equality
 * and a hash that tolerates missing details but not a missing speaker.
 */
package speaker;

import com.quaderel.data.database.model.speaker.SpeakerDB;
import com.quaderel.data.database.model.speaker.SpeakerDetailsDB;

import java.util.Objects;

public final class SpeakerWithSpeakerDetails {

    public final SpeakerDB speaker;

    public final SpeakerDetailsDB speakerDetails;

    public SpeakerWithSpeakerDetails(SpeakerDB speaker, SpeakerDetailsDB speakerDetailsDB) {
        this.speaker = speaker;
        this.speakerDetails = speakerDetailsDB;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SpeakerWithSpeakerDetails)) {
            return false;
        }
        SpeakerWithSpeakerDetails other = (SpeakerWithSpeakerDetails) object;
        if (!Objects.equals(this.speaker, other.speaker)) {
            return false;
        }
        // Two instances with null details are equal when their speakers are, since Objects.equals
        // treats two nulls as equal.
        return Objects.equals(this.speakerDetails, other.speakerDetails);
    }

    @Override
    public final int hashCode() {
        // speaker must be non-null here, while null details add 0; e.g. a speaker hash of 5 with
        // no details gives 5*31 = 155.
        int result = this.speaker.hashCode() * 31;
        SpeakerDetailsDB speakerDetailsDB = this.speakerDetails;
        return result + (speakerDetailsDB == null ? 0 : speakerDetailsDB.hashCode());
    }

    @Override
    public final String toString() {
        // The label reads SpeakerWithSpeakerDetailsDB, which differs from the class name here.
        return "SpeakerWithSpeakerDetailsDB(speaker=" + this.speaker + ", speakerDetails=" + this.speakerDetails + ")";
    }
}
