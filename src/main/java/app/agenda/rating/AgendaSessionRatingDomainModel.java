/*
 * Models one rating question of an agenda session: its kind, title, position, the answers it
 * offers and an optional response. Instances are immutable. copyWithResponse attaches or replaces
 * a response by building a new instance that keeps every other field. Equality and hashing cover
 * all seven fields.
 */
package app.agenda.rating;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AgendaSessionRatingDomainModel {
    public final List answers;
    public final int componentId;
    public final int id;
    public final int order;
    public final AgendaSessionRatingResponseDomainModel response;
    public final String title;
    public final AgendaSessionRatingType type;

    // Copy of the model with the response replaced
    public static AgendaSessionRatingDomainModel copyWithResponse(AgendaSessionRatingDomainModel model, AgendaSessionRatingResponseDomainModel response) {
        int id = model.id;
        int componentId = model.componentId;
        AgendaSessionRatingType type = model.type;
        int order = model.order;
        String title = model.title;
        List answers = model.answers;
        // The answers list reference is passed through, not copied, so the copy and the original
        // share the same list. response may be null.
        return new AgendaSessionRatingDomainModel(id, componentId, type, order, title, answers, response);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgendaSessionRatingDomainModel)) {
            return false;
        }
        AgendaSessionRatingDomainModel other2 = (AgendaSessionRatingDomainModel) other;
        if (this.id != other2.id) {
            return false;
        }
        if (this.componentId != other2.componentId) {
            return false;
        }
        // The three AgendaSessionRatingTypeOption constants do not override equals, so for them
        // this comparison is by identity.
        if (!Intrinsics.areEqual(this.type, other2.type)) {
            return false;
        }
        if (this.order != other2.order) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other2.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.answers, other2.answers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.response, other2.response)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // The constructor guarantees type and title are non-null, so they are hashed directly.
        // answers and response may be null and then contribute 0. Each field is folded in with
        // multiplier 31 in the order id, componentId, type, order, title, answers, response.
        int titleHash = (((((((((this.id * 31) + this.componentId) * 31) + this.type.hashCode()) * 31) + this.order) * 31) + this.title.hashCode()) * 31);
        List answerList = this.answers;
        int answersHash = (titleHash + (answerList == null ? 0 : answerList.hashCode())) * 31;
        AgendaSessionRatingResponseDomainModel responseValue = this.response;
        if (responseValue != null) {
            i = responseValue.hashCode();
        }
        return answersHash + i;
    }

    @Override
    public final String toString() {
        return "AgendaSessionRatingDomainModel(id=" + this.id + ", componentId=" + this.componentId + ", type=" + this.type + ", order=" + this.order + ", title=" + this.title + ", answers=" + this.answers + ", response=" + this.response + ')';
    }

    public AgendaSessionRatingDomainModel(int id, int componentId, AgendaSessionRatingType type, int order, String title, List answers, AgendaSessionRatingResponseDomainModel response) {
        this.id = id;
        this.componentId = componentId;
        // Only type and title are checked for null; answers and response are accepted as null.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.order = order;
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.answers = answers;
        this.response = response;
    }
}
