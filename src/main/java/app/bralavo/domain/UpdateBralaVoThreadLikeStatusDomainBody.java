/*
 * Immutable value naming a thread by four ids together with the like state to apply. equals covers
 * the ids and the flag, so bodies for the same thread with opposite flags are unequal. hashCode
 * folds the flag in as 1 or 0.
 */
package app.bralavo.domain;

public final class UpdateBralaVoThreadLikeStatusDomainBody {
    public final int eventId;
    public final int componentId;
    public final int channelId;
    public final int threadId;
    /**
     * A primitive boolean, so only true and false are possible and there is no null or unset
     * state.
     */
    public final boolean isLiked;

    public UpdateBralaVoThreadLikeStatusDomainBody(int eventId, int componentId, int channelId, int threadId, boolean isLiked) {
        this.eventId = eventId;
        this.componentId = componentId;
        this.channelId = channelId;
        this.threadId = threadId;
        this.isLiked = isLiked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateBralaVoThreadLikeStatusDomainBody)) {
            return false;
        } else {
            UpdateBralaVoThreadLikeStatusDomainBody updateBralaVoThreadLikeStatusDomainBody = (UpdateBralaVoThreadLikeStatusDomainBody)other;
            if (this.eventId != updateBralaVoThreadLikeStatusDomainBody.eventId) {
                return false;
            } else if (this.componentId != updateBralaVoThreadLikeStatusDomainBody.componentId) {
                return false;
            } else if (this.channelId != updateBralaVoThreadLikeStatusDomainBody.channelId) {
                return false;
            } else if (this.threadId != updateBralaVoThreadLikeStatusDomainBody.threadId) {
                return false;
            } else {
                // The flag is compared last, only after all four ids match.
                return this.isLiked == updateBralaVoThreadLikeStatusDomainBody.isLiked;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.eventId * 31 + this.componentId;
        result = result * 31 + this.channelId;
        result = result * 31 + this.threadId;
        // The flag adds 1 for true and 0 for false, so the liked and unliked bodies for one thread
        // differ by exactly 1 in hash. Example: ids 1,2,3,4 give 986110 when unliked or 986111
        // when liked.
        return result * 31 + (this.isLiked ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "UpdateBralaVoThreadLikeStatusDomainBody(eventId=" + this.eventId + ", componentId=" + this.componentId + ", channelId=" + this.channelId + ", threadId=" + this.threadId + ", isLiked=" + this.isLiked + ')';
    }
}
