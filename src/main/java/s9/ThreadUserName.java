/*
 * Immutable ThreadItemState variant that holds a thread author's first and last name; both fields
 * are used for comparing, hashing and printing.
 */
package s9;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadUserName extends ThreadItemState {
    public final String firstName;
    public final String lastName;

    public ThreadUserName(String firstName, String lastName) {
        super();
        // Neither name may be null, which lets equals and hashCode skip null handling.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.firstName = firstName;
        this.lastName = lastName;
    }


    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadUserName)) {
            return false;
        }
        ThreadUserName threadUserName = (ThreadUserName) other;
        return Intrinsics.areEqual(this.firstName, threadUserName.firstName) && Intrinsics.areEqual(this.lastName, threadUserName.lastName);
    }


    @Override // java.lang.Object
    public final int hashCode() {
        // firstName's hash is weighted by 31 before lastName's is added, so first "a" (97) and
        // last "b" (98) hash to 3105, but the reverse pair hashes to 3135.
        return this.lastName.hashCode() + (this.firstName.hashCode() * 31);
    }


    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThreadUserName(firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        return CommonUtils.appendWithSeparator(sb, this.lastName, ')');
    }
}
