/*
 * Immutable speaker category holding an id, sort order, title, two visibility flags and its list
 * of speakers. Equality and hashing cover every field, including the whole speaker list, so two
 * categories that differ in any speaker are unequal. The list is stored as passed, not copied.
 */
package app.speaker.models;

import com.quaderel.domain.speakers.SpeakerDomainModel;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SpeakerCategoryDomainModel {
    public final int id;
    public final int order;
    public final List<SpeakerDomainModel> speakers;
    public final String title;
    public final boolean visibleInDetails;
    public final boolean visibleOnList;

    /**
     * Parameter order (id, order, title, speakers, visibleOnList, visibleInDetails) differs from
     * the order used by equals, hashCode and toString, so both ints and both booleans must be
     * passed by position with care.
     */
    public SpeakerCategoryDomainModel(int id, int order, String title, List<SpeakerDomainModel> speakers, boolean visibleOnList, boolean visibleInDetails) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(speakers, "speakers");
        this.id = id;
        this.title = title;
        this.order = order;
        this.visibleOnList = visibleOnList;
        this.visibleInDetails = visibleInDetails;
        this.speakers = speakers;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SpeakerCategoryDomainModel)) {
            return false;
        } else {
            SpeakerCategoryDomainModel other = (SpeakerCategoryDomainModel)object;
            if (this.id != other.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (this.order != other.order) {
                return false;
            } else if (this.visibleOnList != other.visibleOnList) {
                return false;
            } else if (this.visibleInDetails != other.visibleInDetails) {
                return false;
            } else {
                // List equality is element by element in order, so the same speakers in a
                // different order make the categories unequal.
                return Intrinsics.areEqual(this.speakers, other.speakers);
            }
        }
    }

    public int hashCode() {
        int result = this.id;
        // Booleans count as 1 or 0, and title is hashed between id and order.
        result = (((result * 31 + this.title.hashCode()) * 31 + this.order) * 31 + (this.visibleOnList ? 1 : 0)) * 31 + (this.visibleInDetails ? 1 : 0);
        return result * 31 + this.speakers.hashCode();
    }

    public String toString() {
        return "SpeakerCategoryDomainModel(id=" + this.id + ", title=" + this.title + ", order=" + this.order + ", visibleOnList=" + this.visibleOnList + ", visibleInDetails=" + this.visibleInDetails + ", speakers=" + this.speakers + ")";
    }
}
