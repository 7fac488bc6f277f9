/*
 * Immutable request body naming a post by event, component, session and post id, plus the desired
 * liked state as a boolean. Equality and hashing cover all five fields, and no field is an object,
 * so no null checks are needed.
 */
package app.session.requests;

public final class UpdateAlreNorPostLikeStatusDomainBody {
    public final int componentId;
    public final int eventId;
    public final boolean isLiked;
    public final int postId;
    public final int sessionId;

    public UpdateAlreNorPostLikeStatusDomainBody(int eventId, int componentId, int sessionId, int postId, boolean isLiked) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.sessionId = sessionId;
        this.postId = postId;
        this.isLiked = isLiked;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdateAlreNorPostLikeStatusDomainBody)) {
            return false;
        } else {
            UpdateAlreNorPostLikeStatusDomainBody other = (UpdateAlreNorPostLikeStatusDomainBody)object;
            if (this.eventId != other.eventId) {
                return false;
            } else if (this.componentId != other.componentId) {
                return false;
            } else if (this.sessionId != other.sessionId) {
                return false;
            } else if (this.postId != other.postId) {
                return false;
            } else {
                return this.isLiked == other.isLiked;
            }
        }
    }

    public int hashCode() {
        // The running fold is multiplied by 31 once more before the flag is added, the standard
        // pattern for a trailing field.
        int result = (((this.eventId * 31 + this.componentId) * 31 + this.sessionId) * 31 + this.postId) * 31;
        // isLiked contributes 1 or 0, so liking and unliking the same post produce hashes exactly
        // 1 apart.
        int liked = this.isLiked ? 1 : 0;

        return result + liked;
    }

    public String toString() {
        return "UpdateAlreNorPostLikeStatusDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", sessionId=" + this.sessionId + ", postId=" + this.postId + ", isLiked=" + this.isLiked + ")";
    }
}
