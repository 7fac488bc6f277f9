/*
 * Final-field value holder for one exhibitor: identity, ordering, texts, contact details, social
 * profiles, pictures, related lists, video links and a sold-out flag. The constructor stores all
 * 28 arguments by reference, with no checks or copies. equals compares those same 28 fields one by
 * one and returns false at the first mismatch, and hashCode folds the same fields in the same
 * order, so equal models always hash alike. toString prints every field by name. Changing the
 * field set means changing the constructor, equals, hashCode and toString together to keep them
 * consistent.
 */
package app.exhibitor.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.quaderel.domain.attachment.AttachmentDomainModel;

import java.util.List;
import java.util.Objects;

public final class ExhibitorDomainModel {

    /**
     * id, uuid, eventComponentId and order all take part in equality, so two models with the same
     * uuid but a different order value are unequal.
     */
    public final int id;
    @NonNull public final String uuid;
    public final int eventComponentId;
    public final boolean vip;
    public final int order;

    @NonNull public final String name;
    @NonNull public final String subname;
    @NonNull public final String description;

    public final boolean forLoggedContact;
    @NonNull public final String phone;
    @NonNull public final String email;
    @NonNull public final String www;

    public final boolean forLoggedSocialMedia;
    /**
     * The social profile strings may be null; equals treats two nulls as a match through
     * Objects.equals, and hashCode counts a null as 0.
     */
    @Nullable public final String facebookProfile;
    @Nullable public final String twitterProfile;
    @Nullable public final String googleProfile;
    @Nullable public final String linkedProfile;
    @Nullable public final String youtubeProfile;
    @Nullable public final String instagramProfile;

    /**
     * Either picture may be null; equality then relies on the attachment type's own equals and
     * hashCode.
     */
    @Nullable public final AttachmentDomainModel pictureAttachment;
    @Nullable public final AttachmentDomainModel vipPictureAttachment;

    /**
     * The raw lists are compared with List.equals, which matches elements pairwise in order, so
     * the same tags in a different order make two models unequal.
     */
    @NonNull public final List contactListItems;
    @NonNull public final List tags;
    @NonNull public final List interactiveMapLocations;
    @Nullable public final String videoCallUrl;
    @Nullable public final String promotionVideoUrl;
    @NonNull public final List attachments;
    /**
     * Boxed Boolean with three states: true, false, or null for unknown; null equals only null and
     * hashes to 0.
     */
    @Nullable public final Boolean soldOut;

    public ExhibitorDomainModel(int id, @NonNull String uuid, int eventComponentId,
        boolean vip, int order, @NonNull String name, @NonNull String subname,
        @NonNull String description, boolean forLoggedContact, @NonNull String phone,
        @NonNull String email, @NonNull String www, boolean forLoggedSocialMedia,
        @Nullable String facebookProfile, @Nullable String twitterProfile,
        @Nullable String googleProfile, @Nullable String linkedProfile,
        @Nullable String youtubeProfile, @Nullable String instagramProfile,
        @Nullable AttachmentDomainModel pictureAttachment,
        @Nullable AttachmentDomainModel vipPictureAttachment,
        @NonNull List contactListItems,
        @NonNull List tags,
        @NonNull List interactiveMapLocations,
        @Nullable String videoCallUrl, @Nullable String promotionVideoUrl,
        @NonNull List attachments, @Nullable Boolean soldOut) {
        this.id = id;
        this.uuid = uuid;
        this.eventComponentId = eventComponentId;
        this.vip = vip;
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
        this.vipPictureAttachment = vipPictureAttachment;
        this.contactListItems = contactListItems;
        this.tags = tags;
        this.interactiveMapLocations = interactiveMapLocations;
        this.videoCallUrl = videoCallUrl;
        this.promotionVideoUrl = promotionVideoUrl;
        this.attachments = attachments;
        this.soldOut = soldOut;
    }

    /**
     * The class is final, so the instanceof test cannot admit a subclass and equality stays
     * symmetric.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExhibitorDomainModel)) return false;

        ExhibitorDomainModel that = (ExhibitorDomainModel) o;

        // Primitives and booleans are compared with != and non-null strings with equals; a single
        // differing field ends the comparison.
        if (id != that.id) return false;
        if (!uuid.equals(that.uuid)) return false;
        if (eventComponentId != that.eventComponentId) return false;
        if (vip != that.vip) return false;
        if (order != that.order) return false;
        if (!name.equals(that.name)) return false;
        if (!subname.equals(that.subname)) return false;
        if (!description.equals(that.description)) return false;
        if (forLoggedContact != that.forLoggedContact) return false;
        if (!phone.equals(that.phone)) return false;
        if (!email.equals(that.email)) return false;
        if (!www.equals(that.www)) return false;
        if (forLoggedSocialMedia != that.forLoggedSocialMedia) return false;
        // Objects.equals is used only for the @Nullable fields, since it returns true when both
        // sides are null.
        if (!Objects.equals(facebookProfile, that.facebookProfile)) return false;
        if (!Objects.equals(twitterProfile, that.twitterProfile)) return false;
        if (!Objects.equals(googleProfile, that.googleProfile)) return false;
        if (!Objects.equals(linkedProfile, that.linkedProfile)) return false;
        if (!Objects.equals(youtubeProfile, that.youtubeProfile)) return false;
        if (!Objects.equals(instagramProfile, that.instagramProfile)) return false;
        if (!Objects.equals(pictureAttachment, that.pictureAttachment)) return false;
        if (!Objects.equals(vipPictureAttachment, that.vipPictureAttachment)) return false;
        // The three non-null lists are compared by calling equals on this side directly.
        if (!contactListItems.equals(that.contactListItems)) return false;
        if (!tags.equals(that.tags)) return false;
        if (!interactiveMapLocations.equals(that.interactiveMapLocations)) return false;
        if (!Objects.equals(videoCallUrl, that.videoCallUrl)) return false;
        if (!Objects.equals(promotionVideoUrl, that.promotionVideoUrl)) return false;
        if (!attachments.equals(that.attachments)) return false;
        if (!Objects.equals(soldOut, that.soldOut)) return false;

        return true;
    }

    /**
     * Uses the usual multiply-by-31 fold: each step is result = 31 * result + fieldHash, with
     * booleans as 1 or 0 and nulls as 0. For id 7 and uuid "ab" (hash 3105) the first steps give
     * 31 * 7 + 3105 = 3322, then eventComponentId 2 gives 31 * 3322 + 2 = 102984. Int overflow
     * simply wraps, which is harmless for hashing.
     */
    @Override public int hashCode() {
        int result = id;
        result = 31 * result + uuid.hashCode();
        result = 31 * result + eventComponentId;
        result = 31 * result + (vip ? 1 : 0);
        result = 31 * result + order;
        result = 31 * result + name.hashCode();
        result = 31 * result + subname.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + (forLoggedContact ? 1 : 0);
        result = 31 * result + phone.hashCode();
        result = 31 * result + email.hashCode();
        result = 31 * result + www.hashCode();
        result = 31 * result + (forLoggedSocialMedia ? 1 : 0);
        result = 31 * result + (facebookProfile != null ? facebookProfile.hashCode() : 0);
        result = 31 * result + (twitterProfile != null ? twitterProfile.hashCode() : 0);
        result = 31 * result + (googleProfile != null ? googleProfile.hashCode() : 0);
        result = 31 * result + (linkedProfile != null ? linkedProfile.hashCode() : 0);
        result = 31 * result + (youtubeProfile != null ? youtubeProfile.hashCode() : 0);
        result = 31 * result + (instagramProfile != null ? instagramProfile.hashCode() : 0);
        result = 31 * result + (pictureAttachment != null ? pictureAttachment.hashCode() : 0);
        // Same step as the lines around it, wrapped only for width.
        result =
            31 * result + (vipPictureAttachment != null ? vipPictureAttachment.hashCode() : 0);
        result = 31 * result + contactListItems.hashCode();
        result = 31 * result + tags.hashCode();
        result = 31 * result + interactiveMapLocations.hashCode();
        result = 31 * result + (videoCallUrl != null ? videoCallUrl.hashCode() : 0);
        result = 31 * result + (promotionVideoUrl != null ? promotionVideoUrl.hashCode() : 0);
        result = 31 * result + attachments.hashCode();
        result = 31 * result + (soldOut != null ? soldOut.hashCode() : 0);
        return result;
    }

    /**
     * Every field is printed, including phone, email and the lists through their own toString;
     * nullable fields print as null.
     */
    @Override public String toString() {
        return "ExhibitorDomainModel(" + "id=" + id + ", " + "uuid=" + uuid + ", "
            + "eventComponentId=" + eventComponentId + ", " + "vip=" + vip + ", " + "order="
            + order + ", " + "name=" + name + ", " + "subname=" + subname + ", " + "description="
            + description + ", " + "forLoggedContact=" + forLoggedContact + ", " + "phone=" + phone
            + ", " + "email=" + email + ", " + "www=" + www + ", " + "forLoggedSocialMedia="
            + forLoggedSocialMedia + ", " + "facebookProfile=" + facebookProfile + ", "
            + "twitterProfile=" + twitterProfile + ", " + "googleProfile" + "=" + googleProfile
            + ", " + "linkedProfile=" + linkedProfile + ", " + "youtubeProfile" + "="
            + youtubeProfile + ", " + "instagramProfile=" + instagramProfile + ", "
            + "pictureAttachment=" + pictureAttachment + ", " + "vipPictureAttachment="
            + vipPictureAttachment + ", " + "contactListItems=" + contactListItems + ", "
            + "tags=" + tags + ", " + "interactiveMapLocations=" + interactiveMapLocations + ", "
            + "videoCallUrl=" + videoCallUrl + ", " + "promotionVideoUrl=" + promotionVideoUrl
            + ", " + "attachments=" + attachments + ", " + "soldOut" + "=" + soldOut + ")";
    }
}
