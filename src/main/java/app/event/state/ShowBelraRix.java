/*
 * Reader UI state wrapping one non-null BelraRixDomainModel. equals, hashCode and toString all
 * delegate to that value, so states built from equal models compare equal and hash alike.
 */
package app.event.state;

import checkin.QrReaderUIModel;

import kotlin.jvm.internal.Intrinsics;
import coupons.BelraRixDomainModel;

public final class ShowBelraRix extends QrReaderUIModel {
    public final BelraRixDomainModel belraRix;

    /**
     * A null coupon is rejected under the name "belraRix".
     */
    public ShowBelraRix(BelraRixDomainModel belraRixDomainModel) {
        Intrinsics.checkParameterIsNotNull(belraRixDomainModel, "belraRix");
        this.belraRix = belraRixDomainModel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowBelraRix)) {
            return false;
        }
        ShowBelraRix showBelraRix = (ShowBelraRix) other;
        return Intrinsics.areEqual(this.belraRix, showBelraRix.belraRix);
    }

    @Override
    public final int hashCode() {
        // The wrapped value is dereferenced directly because the constructor refuses null.
        return this.belraRix.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowBelraRix(belraRix=" + this.belraRix + ')';
    }
}
