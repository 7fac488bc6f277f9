/*
 * Immutable value object carrying what is needed to set up the interactive map's shapes: the
 * location list, an optional background image, the viewport width and height, an optional location
 * id to preselect, the display metrics and fixed zoom bounds. The equals, hashCode and toString
 * methods cover every field, so two bodies built from equal inputs compare equal and hash alike.
 */
package interactivemap;

import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.attachment.AttachmentDomainModel;

import java.util.List;

public final class InitializeMapShapesBody {

    public final List locations;
    public final AttachmentDomainModel backgroundImage;
    public final int viewPortWidth;
    public final int viewPortHeight;
    public final Integer locationIdToSelect;
    public final DisplayMetrics displayMetrics;
    public final float minScaleMultiplier;
    public final float maxScaleMultiplier;

    /**
     * The constructor checks only locations and displayMetrics for null and fails fast on them.
     * backgroundImage and locationIdToSelect may be null, and equals and hashCode handle that.
     */
    public InitializeMapShapesBody(int viewPortWidth, int viewPortHeight, DisplayMetrics displayMetrics, AttachmentDomainModel backgroundImage, Integer locationIdToSelect, List locations) {
        Intrinsics.checkNotNullParameter(locations, "locations");
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        this.locations = locations;
        this.backgroundImage = backgroundImage;
        this.viewPortWidth = viewPortWidth;
        this.viewPortHeight = viewPortHeight;
        this.locationIdToSelect = locationIdToSelect;
        this.displayMetrics = displayMetrics;
        // The scale multipliers are not constructor parameters: every instance gets 0.9 and 10.0,
        // so they never make two instances differ even though equals and hashCode include them.
        this.minScaleMultiplier = 0.9F;
        this.maxScaleMultiplier = 10.0F;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InitializeMapShapesBody)) return false;
        InitializeMapShapesBody other = (InitializeMapShapesBody) o;
        List otherLocations = other.locations;
        // Intrinsics.areEqual is null-safe: two nulls match, a single null does not, and otherwise
        // equals decides.
        if (!Intrinsics.areEqual(this.locations, otherLocations)) return false;
        if (!Intrinsics.areEqual(this.backgroundImage, other.backgroundImage)) return false;
        if (this.viewPortWidth != other.viewPortWidth) return false;
        if (this.viewPortHeight != other.viewPortHeight) return false;
        if (!Intrinsics.areEqual(this.locationIdToSelect, other.locationIdToSelect)) return false;
        if (!Intrinsics.areEqual(this.displayMetrics, other.displayMetrics)) return false;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which keeps
        // equals consistent with the floatToIntBits values used in hashCode.
        if (Float.compare(this.minScaleMultiplier, other.minScaleMultiplier) != 0) return false;
        return Float.compare(this.maxScaleMultiplier, other.maxScaleMultiplier) == 0;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order: each step multiplies the running total by 31 and
        // adds the next field's hash. A null background or location id adds 0, and int overflow
        // simply wraps.
        int locationsHash = this.locations.hashCode() * 31;
        AttachmentDomainModel background = this.backgroundImage;
        int viewPortWidthHash = (((locationsHash + (background == null ? 0 : background.hashCode())) * 31 + this.viewPortWidth) * 31 + this.viewPortHeight) * 31;
        Integer locationId = this.locationIdToSelect;
        int locationIdHash = (viewPortWidthHash + (locationId != null ? locationId.hashCode() : 0)) * 31;
        int metricsHash = (this.displayMetrics.hashCode() + locationIdHash) * 31;
        int minScaleHash = (Float.floatToIntBits(this.minScaleMultiplier) + metricsHash) * 31;
        return Float.floatToIntBits(this.maxScaleMultiplier) + minScaleHash;
    }

    @Override
    public String toString() {
        return "InitializeInteractiveMapShapesBody(locations=" + this.locations + ", backgroundImage=" + this.backgroundImage + ", viewPortWidth=" + this.viewPortWidth + ", viewPortHeight=" + this.viewPortHeight + ", locationIdToSelect=" + this.locationIdToSelect + ", displayMetrics=" + this.displayMetrics + ", minScaleMultiplier=" + this.minScaleMultiplier + ", maxScaleMultiplier=" + this.maxScaleMultiplier + ")";
    }
}
