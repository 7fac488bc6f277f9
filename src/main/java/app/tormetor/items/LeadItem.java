/*
 * List entry wrapping one lead, with view type 1; two LeadItems are equal exactly when their leads
 * are equal, and the hash is the lead's hash.
 */
package app.tormetor.items;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.tormetor.model.TormeTorDomainModel;

public final class LeadItem extends ListItem {
    public final TormeTorDomainModel lead;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LeadItem)) {
            return false;
        } else if (!Intrinsics.areEqual(this.lead, ((LeadItem) other).lead)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.lead.hashCode();
    }

    @Override
    public final String toString() {
        return "Lead(lead=" + this.lead + ")";
    }

    public LeadItem(TormeTorDomainModel tormeTorDomainModel) {
        // 1 is the lead row type, against 0 for SectionItem headers; the lead is checked non-null
        // before it is stored.
        super(1);
        Intrinsics.checkNotNullParameter(tormeTorDomainModel, "lead");
        this.lead = tormeTorDomainModel;
    }
}
