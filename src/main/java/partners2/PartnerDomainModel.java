/*
 * Holds one partner record in final fields: an id, a partnersCategoryId, an order, a set of text
 * and contact strings, two flags, profile strings and a picture attachment. Equality, hashing and
 * the text form all cover the same eighteen fields in declaration order, so two instances with
 * equal fields compare equal and hash alike. Only name is required; every other reference field
 * may be null.
 */
package partners2;

import com.quaderel.domain.attachment.AttachmentDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class PartnerDomainModel {

    public final int id;

    public final int partnersCategoryId;

    public final int order;

    public final String name;

    public final String subname;

    public final String description;

    /**
     * forLoggedContact and forLoggedSocialMedia are plain flags here; nothing in this class reads
     * them beyond equals, hashCode and toString.
     */
    public final boolean forLoggedContact;

    public final String phone;

    public final String email;

    public final String www;

    public final boolean forLoggedSocialMedia;

    public final String facebookProfile;

    public final String twitterProfile;

    public final String googleProfile;

    public final String linkedProfile;

    public final String youtubeProfile;

    public final String instagramProfile;

    /**
     * The attachment's own equals and hashCode decide this field's part in equality and hashing.
     */
    public final AttachmentDomainModel pictureAttachment;

    public PartnerDomainModel(int id,
                              int partnersCategoryId,
                              int order,
                              String name,
                              String subname,
                              String description,
                              boolean forLoggedContact,
                              String phone,
                              String email,
                              String www,
                              boolean forLoggedSocialMedia,
                              String facebookProfile,
                              String twitterProfile,
                              String googleProfile,
                              String linkedProfile,
                              String youtubeProfile,
                              String instagramProfile,
                              AttachmentDomainModel pictureAttachment) {
        // name is the only parameter checked for null, which lets hashCode call name.hashCode
        // without a guard; the check throws before any field is set.
        Intrinsics.checkNotNullParameter(name, "name");

        this.id = id;
        this.partnersCategoryId = partnersCategoryId;
        this.order = order;
        this.name = name;
        this.subname = subname;
        this.description = description;
        this.forLoggedContact = forLoggedContact;
        this.phone = phone;
        this.email = email;
        this.www = www;
        this.forLoggedSocialMedia = forLoggedSocialMedia;
        this.facebookProfile = facebookProfile;
        this.twitterProfile = twitterProfile;
        this.googleProfile = googleProfile;
        this.linkedProfile = linkedProfile;
        this.youtubeProfile = youtubeProfile;
        this.instagramProfile = instagramProfile;
        this.pictureAttachment = pictureAttachment;
    }

    /**
     * Keep this list in step with hashCode, because a field that is hashed but not compared would
     * give equal objects different hashes.
     */
    @Override
    public boolean equals(Object other) {
        // The identity test is a shortcut; the class is final, so instanceof also rules out
        // subclasses and keeps equals symmetric.
        if (this == other) return true;
        if (!(other instanceof PartnerDomainModel)) return false;
        if (id != ((PartnerDomainModel) other).id) return false;
        if (partnersCategoryId != ((PartnerDomainModel) other).partnersCategoryId) return false;
        if (order != ((PartnerDomainModel) other).order) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so nullable strings compare without a NullPointerException.
        if (!Intrinsics.areEqual(name, ((PartnerDomainModel) other).name)) return false;
        if (!Intrinsics.areEqual(subname, ((PartnerDomainModel) other).subname)) return false;
        if (!Intrinsics.areEqual(description, ((PartnerDomainModel) other).description)) return false;
        if (forLoggedContact != ((PartnerDomainModel) other).forLoggedContact) return false;
        if (!Intrinsics.areEqual(phone, ((PartnerDomainModel) other).phone)) return false;
        if (!Intrinsics.areEqual(email, ((PartnerDomainModel) other).email)) return false;
        if (!Intrinsics.areEqual(www, ((PartnerDomainModel) other).www)) return false;
        if (forLoggedSocialMedia != ((PartnerDomainModel) other).forLoggedSocialMedia) return false;
        if (!Intrinsics.areEqual(facebookProfile, ((PartnerDomainModel) other).facebookProfile)) return false;
        if (!Intrinsics.areEqual(twitterProfile, ((PartnerDomainModel) other).twitterProfile)) return false;
        if (!Intrinsics.areEqual(googleProfile, ((PartnerDomainModel) other).googleProfile)) return false;
        if (!Intrinsics.areEqual(linkedProfile, ((PartnerDomainModel) other).linkedProfile)) return false;
        if (!Intrinsics.areEqual(youtubeProfile, ((PartnerDomainModel) other).youtubeProfile)) return false;
        if (!Intrinsics.areEqual(instagramProfile, ((PartnerDomainModel) other).instagramProfile)) return false;
        if (!Intrinsics.areEqual(pictureAttachment, ((PartnerDomainModel) other).pictureAttachment)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals with the usual multiply-by-31 scheme.
        // For id 1, partnersCategoryId 2 and order 3, the running value is 1, then 31*1+2 = 33,
        // then 31*33+3 = 1026, before name is mixed in. int overflow simply wraps, which is
        // harmless for a hash.
        int result = id;
        result = 31 * result + partnersCategoryId;
        result = 31 * result + order;
        result = 31 * result + name.hashCode();
        // Null strings contribute 0, so a null subname and a subname whose hash is 0 collide here,
        // which equals still tells apart.
        result = 31 * result + (subname == null ? 0 : subname.hashCode());
        result = 31 * result + (description == null ? 0 : description.hashCode());
        // Booleans add 1 for true and 0 for false.
        result = 31 * result + (forLoggedContact ? 1 : 0);
        result = 31 * result + (phone == null ? 0 : phone.hashCode());
        result = 31 * result + (email == null ? 0 : email.hashCode());
        result = 31 * result + (www == null ? 0 : www.hashCode());
        result = 31 * result + (forLoggedSocialMedia ? 1 : 0);
        result = 31 * result + (facebookProfile == null ? 0 : facebookProfile.hashCode());
        result = 31 * result + (twitterProfile == null ? 0 : twitterProfile.hashCode());
        result = 31 * result + (googleProfile == null ? 0 : googleProfile.hashCode());
        result = 31 * result + (linkedProfile == null ? 0 : linkedProfile.hashCode());
        result = 31 * result + (youtubeProfile == null ? 0 : youtubeProfile.hashCode());
        result = 31 * result + (instagramProfile == null ? 0 : instagramProfile.hashCode());
        result = 31 * result + (pictureAttachment == null ? 0 : pictureAttachment.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; nulls appear as the word null through string
        // concatenation, and the attachment uses its own toString.
        return "PartnerDomainModel("
                + "id=" + id + ", "
                + "partnersCategoryId=" + partnersCategoryId + ", "
                + "order=" + order + ", "
                + "name=" + name + ", "
                + "subname=" + subname + ", "
                + "description=" + description + ", "
                + "forLoggedContact=" + forLoggedContact + ", "
                + "phone=" + phone + ", "
                + "email=" + email + ", "
                + "www=" + www + ", "
                + "forLoggedSocialMedia=" + forLoggedSocialMedia + ", "
                + "facebookProfile=" + facebookProfile + ", "
                + "twitterProfile=" + twitterProfile + ", "
                + "googleProfile=" + googleProfile + ", "
                + "linkedProfile=" + linkedProfile + ", "
                + "youtubeProfile=" + youtubeProfile + ", "
                + "instagramProfile=" + instagramProfile + ", "
                + "pictureAttachment=" + pictureAttachment + ")";
    }
}
