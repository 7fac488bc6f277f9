/*
 * Holds one agenda session as a value that cannot change after construction, apart from the
 * schedule flag, and exposes it to the filter code through its tags. The path tag answers the
 * plain filter methods, and both tags answer getFilterIdForCategory. getDistinctSpeakers turns the
 * speaker categories into one sorted speaker list. equals, hashCode and toString each cover all
 * twenty-five fields in the same order, including the parent session and the nested session list,
 * so comparing or hashing a session also walks those related sessions.
 */
package app.agenda2;

import app.agenda.tickets.AgendaSessionTicketDomainModel;
import com.quaderel.domain.agenda.AgendaTagDomainModel;
import com.quaderel.domain.speakers.SpeakerDomainModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.speaker.models.SpeakerCategoryDomainModel;
import app.filter.CategoryFilterable;
import app.filter.Filterable;
import app.navigation.NavigationHelpers;
import app.pelravan.dao.RoomQueryHelpers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements both filter interfaces: the single-category methods below always use pathTag, while
 * the category-aware one can also use placeTag.
 */
public final class AgendaSessionDomainModel implements Filterable, CategoryFilterable {
    /**
     * Not null-checked by the constructor, but getFilterColor, getFilterId, getFilterName,
     * category 11111 and hashCode all dereference it, so it must be non-null.
     */
    public final AgendaTagDomainModel pathTag;
    /**
     * Same precondition as pathTag: category 22222 and hashCode read it without a null check.
     */
    public final AgendaTagDomainModel placeTag;

    /**
     * Only name, description and the three lists are checked for null; the remaining reference
     * arguments are stored as given, so fields such as registration, qrCode or videoCallUrl may be
     * null, and equals, hashCode and toString handle that.
     */
    public AgendaSessionDomainModel(int i, int i2, String str, String str2, long j, long j2, int i3, String str3, String str4, Boolean bool, Integer num, boolean z, boolean z2, String str5, List<AgendaSessionTicketDomainModel> list, List<SpeakerCategoryDomainModel> list2, AgendaSessionDomainModel agendaSessionDomainModel, List<AgendaSessionDomainModel> list3, AgendaTagDomainModel agendaTagDomainModel, AgendaTagDomainModel agendaTagDomainModel2, CalendarDay calendarDay, boolean z3, Boolean bool2, String str6, boolean z4) {
        List<AgendaSessionTicketDomainModel> list4 = list;
        List<SpeakerCategoryDomainModel> list5 = list2;
        List<AgendaSessionDomainModel> list6 = list3;
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "description");
        Intrinsics.checkNotNullParameter(list4, "tickets");
        Intrinsics.checkNotNullParameter(list5, "speakerCategories");
        Intrinsics.checkNotNullParameter(list6, "nestedAgendaSessions");
        this.sessionId = i;
        this.agendaComponentId = i2;
        this.name = str;
        this.description = str2;
        this.dateStartTimestamp = j;
        this.dateEndTimestamp = j2;
        this.order = i3;
        this.formattedStartTime = str3;
        this.formattedEndTime = str4;
        this.registration = bool;
        this.registrationLimit = num;
        this.nfc = z;
        this.alreNorEnabled = z2;
        this.qrCode = str5;
        this.tickets = list4;
        this.speakerCategories = list5;
        this.parentAgendaSession = agendaSessionDomainModel;
        this.nestedAgendaSessions = list6;
        this.pathTag = agendaTagDomainModel;
        this.placeTag = agendaTagDomainModel2;
        this.day = calendarDay;
        this.agendaRatingOn = z3;
        this.isInMySchedule = bool2;
        this.videoCallUrl = str6;
        this.attendButtonHidden = z4;
    }

    public final int agendaComponentId;
    public final boolean agendaRatingOn;
    public final boolean attendButtonHidden;
    public final CalendarDay day;
    public final String description;
    public final long dateEndTimestamp;
    public final long dateStartTimestamp;
    public final int order;
    public final Boolean registration;
    public final String formattedStartTime;
    public final String formattedEndTime;
    public final Integer registrationLimit;
    public final String name;
    public final String qrCode;
    public final int sessionId;
    public final String videoCallUrl;
    public final boolean nfc;
    public final List<AgendaSessionTicketDomainModel> tickets;
    /**
     * The one non-final field, so it can change after construction; since equals and hashCode
     * include it, changing it changes the session's equality and hash, and a session already
     * stored in a hash-based collection would no longer be found under its new hash.
     */
    public Boolean isInMySchedule;
    public final boolean alreNorEnabled;
    /**
     * Raw list whose elements getDistinctSpeakers casts to SpeakerCategoryDomainModel; categories
     * with visibleOnList false are left out of that speaker list.
     */
    public final List speakerCategories;
    /**
     * Parent and nested sessions take part in equals, hashCode and toString, so each of those
     * calls also processes the related sessions; a null parent hashes as 0 and compares equal only
     * to another null parent.
     */
    public final AgendaSessionDomainModel parentAgendaSession;
    public final List nestedAgendaSessions;

    // Category 11111 filters by the path tag, 22222 by the place tag.
    public final String getFilterIdForCategory(int i) {
        String str;
        // Example: with pathTag id 7 and placeTag id 9, category 11111 gives "7" and 22222 gives
        // "9"; any other number, such as 0, throws IllegalArgumentException rather than returning
        // a fallback.
        if (i == 11111) {
            str = String.valueOf(this.pathTag.id);
        } else if (i == 22222) {
            str = String.valueOf(this.placeTag.id);
        } else {
            throw new IllegalArgumentException("Unknown agenda session filter category type!");
        }
        return str;
    }

    /**
     * Builds the list in three passes: keep categories marked visibleOnList, flatten their
     * speakers in category order, then keep the first speaker seen for each id. Example: visible
     * categories [s1 order 2, s2 order 1] and [s1, s4 order 1] plus a hidden [s3] give [s1, s2,
     * s1, s4], then [s1, s2, s4], then s2, s4, s1; the tie between s2 and s4 keeps their
     * first-seen order because the sort is stable. With no visible categories the result is empty.
     */
    public final List<SpeakerDomainModel> getDistinctSpeakers() {
        Collection<SpeakerCategoryDomainModel> collection = this.speakerCategories;
        Collection arrayList = new ArrayList();
        for (Object next : collection) {
            if (((SpeakerCategoryDomainModel) next).visibleOnList) {
                arrayList.add(next);
            }
        }
        Collection arrayList2 = new ArrayList();
        Iterator it = ((List) arrayList).iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll(arrayList2, ((SpeakerCategoryDomainModel) it.next()).speakers);
        }
        HashSet hashSet = new HashSet();
        Collection arrayList3 = new ArrayList();
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            // HashSet.add returns false for an id already seen, so later copies of a speaker are
            // dropped, whatever category they came from.
            if (hashSet.add(((SpeakerDomainModel) next2).getId())) {
                arrayList3.add(next2);
            }
        }
        // Sorting happens after de-duplication, so the comparator never sees the same speaker
        // twice.
        // Speakers go by their order (as SortComparator kind 16 sorts them).
        return CollectionsKt.sortedWith((List) arrayList3, (first, second) -> Integer.compare(((SpeakerDomainModel) first).order, ((SpeakerDomainModel) second).order));
    }

    /**
     * Field-by-field comparison in constructor order; reference fields go through
     * Intrinsics.areEqual, so two nulls compare equal, and lists compare by contents, so sessions
     * holding equal but separate ticket lists are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgendaSessionDomainModel)) {
            return false;
        }
        AgendaSessionDomainModel agendaSessionDomainModel = (AgendaSessionDomainModel) obj;
        if (this.sessionId != agendaSessionDomainModel.sessionId) {
            return false;
        }
        if (this.agendaComponentId != agendaSessionDomainModel.agendaComponentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, agendaSessionDomainModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, agendaSessionDomainModel.description)) {
            return false;
        }
        if (this.dateStartTimestamp != agendaSessionDomainModel.dateStartTimestamp) {
            return false;
        }
        if (this.dateEndTimestamp != agendaSessionDomainModel.dateEndTimestamp) {
            return false;
        }
        if (this.order != agendaSessionDomainModel.order) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedStartTime, agendaSessionDomainModel.formattedStartTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedEndTime, agendaSessionDomainModel.formattedEndTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registration, agendaSessionDomainModel.registration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.registrationLimit, agendaSessionDomainModel.registrationLimit)) {
            return false;
        }
        if (this.nfc != agendaSessionDomainModel.nfc) {
            return false;
        }
        if (this.alreNorEnabled != agendaSessionDomainModel.alreNorEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qrCode, agendaSessionDomainModel.qrCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tickets, agendaSessionDomainModel.tickets)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.speakerCategories, agendaSessionDomainModel.speakerCategories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parentAgendaSession, agendaSessionDomainModel.parentAgendaSession)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nestedAgendaSessions, agendaSessionDomainModel.nestedAgendaSessions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pathTag, agendaSessionDomainModel.pathTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeTag, agendaSessionDomainModel.placeTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.day, agendaSessionDomainModel.day)) {
            return false;
        }
        if (this.agendaRatingOn != agendaSessionDomainModel.agendaRatingOn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isInMySchedule, agendaSessionDomainModel.isInMySchedule)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoCallUrl, agendaSessionDomainModel.videoCallUrl)) {
            return false;
        }
        if (this.attendButtonHidden != agendaSessionDomainModel.attendButtonHidden) {
            return false;
        }
        return true;
    }

    /**
     * getFilterColor, getFilterId and getFilterName all read pathTag, so the plain filter answers
     * match category 11111 of getFilterIdForCategory.
     */
    @Override
    public final String getFilterColor() {
        return this.pathTag.hex;
    }

    @Override
    public final String getFilterId() {
        return String.valueOf(this.pathTag.id);
    }

    @Override
    public final String getFilterName() {
        return this.pathTag.name;
    }

    /**
     * Combines the fields with a multiply-by-31 chain in the same order as equals, so equal
     * sessions hash equally. The seed for the name step is (sessionId * 31 + agendaComponentId) *
     * 31; for example, ids 1 and 2 give 1023. Nullable fields add 0 when null, booleans add 1 or
     * 0, and pathTag, placeTag and day are read without null checks.
     */
    @Override
    public final int hashCode() {
        int hashMix = NavigationHelpers.scaledHash(this.name, ((this.sessionId * 31) + this.agendaComponentId) * 31, 31);
        int hashMix2 = NavigationHelpers.scaledHash(this.description, hashMix, 31);
        long j = this.dateStartTimestamp;
        // Each long is folded as value ^ (value >>> 32), the same as Long.hashCode, so its high
        // and low halves both count.
        long j2 = this.dateEndTimestamp;
        int hashMix3 = NavigationHelpers.scaledHash(this.formattedEndTime, NavigationHelpers.scaledHash(this.formattedStartTime, ((((((hashMix2 + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + this.order) * 31), 31), 31);
        Boolean bool = this.registration;
        int i = 0;
        int hashCode = (hashMix3 + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer num = this.registrationLimit;
        if (num != null) {
            i = num.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        boolean z = this.nfc;
        int i3 = 1;
        int i4 = (i2 + (z ? 1 : 0)) * 31;
        boolean z2 = this.alreNorEnabled;
        int i5 = (i4 + (z2 ? 1 : 0)) * 31;
        String str = this.qrCode;
        int combineListHash = RoomQueryHelpers.combineListHash(this.speakerCategories, RoomQueryHelpers.combineListHash(this.tickets, (i5 + (str == null ? 0 : str.hashCode())) * 31, 31), 31);
        AgendaSessionDomainModel agendaSessionDomainModel = this.parentAgendaSession;
        // Hashing the parent and nested sessions recurses into their own hashCode.
        int hashCode2 = ((((RoomQueryHelpers.combineListHash(this.nestedAgendaSessions, (combineListHash + (agendaSessionDomainModel == null ? 0 : agendaSessionDomainModel.hashCode())) * 31, 31) + this.pathTag.hashCode()) * 31) + this.placeTag.hashCode()) * 31 + this.day.hashCode()) * 31;
        boolean z3 = this.agendaRatingOn;
        int i6 = (hashCode2 + (z3 ? 1 : 0)) * 31;
        Boolean bool2 = this.isInMySchedule;
        int hashCode3 = (i6 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        String str2 = this.videoCallUrl;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        boolean z4 = this.attendButtonHidden;
        if (!z4) {
            i3 = 0;
        }
        return hashCode4 + i3;
    }

    /**
     * Prints the fields in the equals order; sessionId appears under the label id, and the parent
     * and nested sessions print their own full toString inside this one.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AgendaSessionDomainModel(id=");
        sb.append(this.sessionId);
        sb.append(", agendaComponentId=");
        sb.append(this.agendaComponentId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", dateStartTimestamp=");
        sb.append(this.dateStartTimestamp);
        sb.append(", dateEndTimestamp=");
        sb.append(this.dateEndTimestamp);
        sb.append(", order=");
        sb.append(this.order);
        sb.append(", formattedStartTime=");
        sb.append(this.formattedStartTime);
        sb.append(", formattedEndTime=");
        sb.append(this.formattedEndTime);
        sb.append(", registration=");
        sb.append(this.registration);
        sb.append(", registrationLimit=");
        sb.append(this.registrationLimit);
        sb.append(", nfc=");
        sb.append(this.nfc);
        sb.append(", alreNorEnabled=");
        sb.append(this.alreNorEnabled);
        sb.append(", qrCode=");
        sb.append(this.qrCode);
        sb.append(", tickets=");
        sb.append(this.tickets);
        sb.append(", speakerCategories=");
        sb.append(this.speakerCategories);
        sb.append(", parentAgendaSession=");
        sb.append(this.parentAgendaSession);
        sb.append(", nestedAgendaSessions=");
        sb.append(this.nestedAgendaSessions);
        sb.append(", pathTag=");
        sb.append(this.pathTag);
        sb.append(", placeTag=");
        sb.append(this.placeTag);
        sb.append(", day=");
        sb.append(this.day);
        sb.append(", agendaRatingOn=");
        sb.append(this.agendaRatingOn);
        sb.append(", isInMySchedule=");
        sb.append(this.isInMySchedule);
        sb.append(", videoCallUrl=");
        sb.append(this.videoCallUrl);
        sb.append(", attendButtonHidden=");
        return NavigationHelpers.appendBooleanChar(sb, this.attendButtonHidden, ')');
    }
}
