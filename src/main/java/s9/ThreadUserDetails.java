/*
 * Immutable ThreadItemState variant that holds a thread author's position and company, both
 * optional; equality, hash and string form use both fields.
 */
package s9;

import app.ui.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadUserDetails extends ThreadItemState {
    public final String position;
    public final String company;

    /**
     * Neither argument is checked, so either or both may be null.
     */
    public ThreadUserDetails(String position, String company) {
        super();
        this.position = position;
        this.company = company;
    }


    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadUserDetails)) {
            return false;
        }
        ThreadUserDetails threadUserDetails = (ThreadUserDetails) other;
        // areEqual is null-aware, so two nulls in the same field count as equal.
        return Intrinsics.areEqual(this.position, threadUserDetails.position) && Intrinsics.areEqual(this.company, threadUserDetails.company);
    }


    @Override // java.lang.Object
    public final int hashCode() {
        String position = this.position;
        int companyHash = 0;
        // Each null field contributes 0. So position hash*31 + company hash gives 0 when both are
        // null, and just the company's hash when only position is null.
        int hashCode = (position == null ? 0 : position.hashCode()) * 31;
        String company = this.company;
        if (company != null) {
            companyHash = company.hashCode();
        }
        return hashCode + companyHash;
    }


    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThreadUserDetails(position=");
        sb.append(this.position);
        sb.append(", company=");
        return CommonUtils.appendWithSeparator(sb, this.company, ')');
    }
}
