/*
 * Value object pairing a speaker row with a category row and a SpeakerOrder. equals compares all
 * three fields with Objects.equals; hashCode combines the same three fields, so equal objects hash
 * alike.
 */
package speaker;

import com.quaderel.data.database.model.speaker.SpeakerCategoryDB;
import com.quaderel.data.database.model.speaker.SpeakerDB;

import java.util.Objects;

public final class SpeakerCategoryWithSpeakers {

    public final SpeakerDB speaker;

    public final SpeakerCategoryDB speakerCategory;

    public final SpeakerOrder speakerOrder;

    public SpeakerCategoryWithSpeakers(SpeakerDB speaker, SpeakerCategoryDB speakerCategoryDB, SpeakerOrder speakerOrder) {
        this.speaker = speaker;
        this.speakerCategory = speakerCategoryDB;
        this.speakerOrder = speakerOrder;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SpeakerCategoryWithSpeakers)) {
            return false;
        }
        SpeakerCategoryWithSpeakers other = (SpeakerCategoryWithSpeakers) object;
        if (!Objects.equals(this.speaker, other.speaker)) {
            return false;
        }
        if (!Objects.equals(this.speakerCategory, other.speakerCategory)) {
            return false;
        }
        return Objects.equals(this.speakerOrder, other.speakerOrder);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this reads every field directly, so all three must be non-null; e.g.
        // speaker hash 1, category hash 2 and order 3 give (1*31+2)*31+3 = 1026.
        int result = this.speaker.hashCode() * 31;
        result = (result + this.speakerCategory.hashCode()) * 31;
        // Adding the raw order matches speakerOrder.hashCode(), since SpeakerOrder hashes to its
        // order.
        return result + this.speakerOrder.order;
    }

    @Override
    public final String toString() {

        // The text uses the labels SpeakerCategoryWithSpeakersDB and speakerCategoryDB, which
        // differ from the class and field names here.
        return "SpeakerCategoryWithSpeakersDB(speaker=" + this.speaker + ", speakerCategoryDB=" + this.speakerCategory + ", speakerOrder=" + this.speakerOrder + ")";
    }
}
