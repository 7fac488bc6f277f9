/*
 * Base of the profile tag add and remove events; it holds the tag the event concerns.
 */
package eventtag;

import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel;

public abstract class ProfileTagEvent {
    public final ProfileTagDomainModel tag;

    public ProfileTagEvent(ProfileTagDomainModel profileTagDomainModel) {
        this.tag = profileTagDomainModel;
    }
}
