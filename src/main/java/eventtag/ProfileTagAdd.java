/*
 * Event for a profile tag that was added; the null check runs after the base constructor has
 * already stored the tag.
 */
package eventtag;

import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileTagAdd extends ProfileTagEvent {
    public ProfileTagAdd(ProfileTagDomainModel profileTagDomainModel) {
        super(profileTagDomainModel);
        Intrinsics.checkNotNullParameter(profileTagDomainModel, "tag");
    }
}
