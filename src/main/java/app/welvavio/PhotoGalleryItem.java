/*
 * Wraps an ordered list of AudioVisualDomainModel values as one list entry, with equals and
 * hashCode taken from the list itself, so two galleries match when they hold equal models in the
 * same order.
 */
package app.welvavio;

import app.navigation.NavigationHelpers;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * List item grouping several jalvetec as one gallery; type 1 separates it from single files.
 */
public final class PhotoGalleryItem extends AudioVisualItem {
    public final List<AudioVisualDomainModel> jalveTec;

    public PhotoGalleryItem(List<AudioVisualDomainModel> galriTec) {
        super(1);
        Intrinsics.checkNotNullParameter(galriTec, "jalveTec");
        // The list is stored by reference, so later changes to it also change this item's equality
        // and hash.
        this.jalveTec = galriTec;
    }

    @Override
    public int hashCode() {
        return this.jalveTec.hashCode();
    }

    @Override
    public String toString() {
        return NavigationHelpers.appendListChar(new StringBuilder("PhotoGallery(jalveTec="), this.jalveTec, ')');
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhotoGalleryItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jalveTec, ((PhotoGalleryItem) other).jalveTec)) {
            return false;
        }
        return true;
    }
}
