/*
 * Immutable value holding just a channel id. Equality is by that id, and hashCode returns the id
 * unchanged, so channel 12 hashes to 12 and two instances for channel 12 are equal and
 * interchangeable as keys.
 */
package app.bralavo.domain;

public final class IsBralaVoChannelDataLoadedDomainBody {
    public final int channelId;

    public IsBralaVoChannelDataLoadedDomainBody(int channelId) {
        this.channelId = channelId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IsBralaVoChannelDataLoadedDomainBody)) {
            return false;
        } else {
            IsBralaVoChannelDataLoadedDomainBody isBralaVoChannelDataLoadedDomainBody = (IsBralaVoChannelDataLoadedDomainBody)other;
            return this.channelId == isBralaVoChannelDataLoadedDomainBody.channelId;
        }
    }

    @Override
    public final int hashCode() {
        return this.channelId;
    }

    @Override
    public final String toString() {
        return "IsBralaVoChannelDataLoadedDomainBody(channelId=" + this.channelId + ')';
    }
}
