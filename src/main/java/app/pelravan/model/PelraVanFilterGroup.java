/*
 * Record of one filter group held in final fields: its two ids, name, question text and display
 * flags, an ordering value and its tag list. equals, hashCode and toString all walk the fields in
 * constructor order, so all three must be kept in step when a field is added.
 */
package app.pelravan.model;

import java.util.ArrayList;
import java.util.List;

import app.navigation.NavigationHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class PelraVanFilterGroup {
    public final List pelraVanFilterTags;
    public final int eventId;
    public final int filterGroupId;
    public final String name;
    public final boolean multiChoice;
    public final String question;
    public final boolean questionVisible;
    public final boolean required;
    public final int order;

    /**
     * Arguments run filterGroupId, eventId, name, question, questionVisible, order, multiChoice,
     * required, tags, which differs from the field declaration order. Name and question are
     * rejected when null, while the tag list is not checked and is kept without copying.
     */
    public PelraVanFilterGroup(int i, int i2, String str, String str2, boolean z, int i3, boolean z2, boolean z3, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "question");
        this.filterGroupId = i;
        this.eventId = i2;
        this.name = str;
        this.question = str2;
        this.questionVisible = z;
        this.order = i3;
        this.multiChoice = z2;
        this.required = z3;
        this.pelraVanFilterTags = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PelraVanFilterGroup)) {
            return false;
        }
        PelraVanFilterGroup pelraVanFilterGroup = (PelraVanFilterGroup) obj;
        if (this.filterGroupId != pelraVanFilterGroup.filterGroupId) {
            return false;
        }
        if (this.eventId != pelraVanFilterGroup.eventId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, pelraVanFilterGroup.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.question, pelraVanFilterGroup.question)) {
            return false;
        }
        if (this.questionVisible != pelraVanFilterGroup.questionVisible) {
            return false;
        }
        if (this.order != pelraVanFilterGroup.order) {
            return false;
        }
        if (this.multiChoice != pelraVanFilterGroup.multiChoice) {
            return false;
        }
        if (this.required != pelraVanFilterGroup.required) {
            return false;
        }
        // For the ArrayList stored here, list equality is element by element in order, so the same
        // tags in another order make two groups unequal.
        return Intrinsics.areEqual(this.pelraVanFilterTags, pelraVanFilterGroup.pelraVanFilterTags);
    }

    @Override
    public final int hashCode() {
        // The seed is ((filterGroupId * 31) + eventId) * 31, then name and question are folded in
        // through NavigationHelpers.scaledHash with factor 31. For id 2 and eventId 5 the seed is
        // (62 + 5) * 31 = 2077.
        int iHashMix = NavigationHelpers.scaledHash(this.question, NavigationHelpers.scaledHash(this.name, ((this.filterGroupId * 31) + this.eventId) * 31, 31), 31);
        int i2 = this.questionVisible ? 1 : 0;
        // Each boolean adds 1 or 0 and each step multiplies by 31 in int arithmetic, which wraps
        // on overflow. The tag list's hash is added last, so a null list makes hashCode throw.
        int i3 = (((iHashMix + i2) * 31) + this.order) * 31;
        int i4 = this.multiChoice ? 1 : 0;
        int i5 = (i3 + i4) * 31;
        int i = this.required ? 1 : 0;
        return this.pelraVanFilterTags.hashCode() + ((i5 + i) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PelraVanFilterGroupDomainModel(id=");
        sb.append(this.filterGroupId);
        sb.append(", eventId=");
        sb.append(this.eventId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", question=");
        sb.append(this.question);
        sb.append(", questionVisible=");
        sb.append(this.questionVisible);
        sb.append(", order=");
        sb.append(this.order);
        sb.append(", multiChoice=");
        sb.append(this.multiChoice);
        sb.append(", required=");
        sb.append(this.required);
        sb.append(", pelraVanFilterTags=");
        return NavigationHelpers.appendListChar(sb, this.pelraVanFilterTags, ')');
    }
}
