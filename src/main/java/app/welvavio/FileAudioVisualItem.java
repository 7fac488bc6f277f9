/*
 * Wraps a single AudioVisualDomainModel as a list entry of item type 0; equality and hashing are
 * delegated entirely to the wrapped model.
 */
package app.welvavio;

import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class FileAudioVisualItem extends AudioVisualItem {
    public final AudioVisualDomainModel audioVisual;

    public FileAudioVisualItem(AudioVisualDomainModel audioVisual2) {
        // Type 0 marks single files, while PhotoGalleryItem passes 1.
        super(0);
        // The null check comes after super(0) because Java requires the superclass call first.
        Intrinsics.checkNotNullParameter(audioVisual2, "audioVisual");
        this.audioVisual = audioVisual2;
    }

    @Override
    public int hashCode() {
        return this.audioVisual.hashCode();
    }

    @Override
    public String toString() {
        return "File(audioVisual=" + this.audioVisual + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileAudioVisualItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioVisual, ((FileAudioVisualItem) other).audioVisual)) {
            return false;
        }
        return true;
    }
}
