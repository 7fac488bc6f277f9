/*
 * Reader UI state wrapping one non-null user. equals, hashCode and toString each depend on that
 * user alone, so states built from equal users are interchangeable.
 */
package app.event.state;

import checkin.QrReaderUIModel;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.user.UserDomainModel;

public final class CheckOutUserSuccess extends QrReaderUIModel {
    public final UserDomainModel user;

    public CheckOutUserSuccess(UserDomainModel user) {
        // Refusing null here lets hashCode dereference user directly.
        Intrinsics.checkParameterIsNotNull(user, "user");
        this.user = user;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckOutUserSuccess)) {
            return false;
        }
        CheckOutUserSuccess checkOutUserSuccess = (CheckOutUserSuccess) other;
        return Intrinsics.areEqual(this.user, checkOutUserSuccess.user);
    }

    @Override
    public final int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public final String toString() {
        return "CheckOutUserSuccess(user=" + this.user + ')';
    }
}
