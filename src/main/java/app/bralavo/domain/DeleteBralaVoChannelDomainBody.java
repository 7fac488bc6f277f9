/*
 * Immutable value holding a single channel identifier. Equality, hashing and the text form all
 * depend only on that one int, so two instances for the same channel are interchangeable as map
 * keys or set members.
 */
package app.bralavo.domain;

public final class DeleteBralaVoChannelDomainBody {
    public final int channelId;

    public DeleteBralaVoChannelDomainBody(int channelId) {
        this.channelId = channelId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeleteBralaVoChannelDomainBody)) {
            return false;
        } else {
            DeleteBralaVoChannelDomainBody deleteBralaVoChannelDomainBody = (DeleteBralaVoChannelDomainBody)other;
            return this.channelId == deleteBralaVoChannelDomainBody.channelId;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is the id itself, so channel 7 hashes to 7, and equal ids always give equal
        // hashes.
        return this.channelId;
    }

    @Override
    public final String toString() {
        return "DeleteBralaVoChannelDomainBody(channelId=" + this.channelId + ')';
    }
}
