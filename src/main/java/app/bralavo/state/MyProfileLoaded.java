/*
 * BralaVoState wrapping one UserDomainModel, whose equality, hash and text depend only on that
 * user.
 */
package app.bralavo.state;

import com.quaderel.domain.user.UserDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class MyProfileLoaded extends BralaVoState {

    public final UserDomainModel user;

    public MyProfileLoaded(UserDomainModel user) {
        super();
        this.user = user;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MyProfileLoaded)) return false;
        MyProfileLoaded that = (MyProfileLoaded) obj;
        if (!Intrinsics.areEqual(user, that.user)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The user must be non-null for this call, because its own hash is returned unchanged.
        return user.hashCode();
    }

    @Override
    public String toString() {
        return "MyProfileLoaded(user=" + user + ")";
    }
}
