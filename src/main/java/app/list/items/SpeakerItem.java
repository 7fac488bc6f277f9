/*
 * List row wrapping one speaker, created with view type 2. Equality, hash and text form all follow
 * the wrapped speaker model.
 */
package app.list.items;

import com.quaderel.domain.speakers.SpeakerDomainModel;

import core.CoreUtils;

public final class SpeakerItem extends ListItem {

    public final SpeakerDomainModel speaker;

    public SpeakerItem(SpeakerDomainModel speakerDomainModel) {
        super(2);
        // Rejecting a null speaker here is what lets hashCode call speaker.hashCode() without a
        // test.
        CoreUtils.checkNotNullParameter(speakerDomainModel, "speaker");
        this.speaker = speakerDomainModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeakerItem)) {
            return false;
        }
        SpeakerItem speakerItem = (SpeakerItem) obj;
        return CoreUtils.areEqual(this.speaker, speakerItem.speaker);
    }

    @Override
    public final int hashCode() {
        return this.speaker.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SpeakerItem(speaker=");
        sb2.append(this.speaker);
        sb2.append(')');
        return sb2.toString();
    }
}
