/*
 * Immutable model of one social media news item: ids, text fields, a type, a creation time, an
 * optional remote URL, a channel id and an optional image attachment. The constructor only checks
 * title, message and uuid for null. equals and hashCode cover all nine fields in declaration
 * order, and toString prints them in the same order.
 */
package app.socialmedia;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.NavigationHelpers;
import app.ui.util.CommonUtils;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.socialmedia.SocialMediaNewsType;

public final class SocialMediaNewsModel {

    public final int newsId;
    public final String title;
    public final String message;
    public final String uuid;
    public final SocialMediaNewsType type;
    public final long createdAt;
    public final String remoteUrl;
    public final int channelId;
    public final AttachmentDomainModel image;

    public SocialMediaNewsModel(
        int newsId,
        String title,
        String message,
        String uuid,
        SocialMediaNewsType type,
        long createdAt,
        String remoteUrl,
        int channelId,
        AttachmentDomainModel attachmentDomainModel
    ) {
        // Only these three strings go through the checks; type, remoteUrl and
        // attachmentDomainModel are stored as given and may be null.
        CommonUtils.checkNotNullPairs(
            title, "title",
            message, "message",
            uuid, "uuid"
        );

        this.newsId = newsId;
        this.title = title;
        this.message = message;
        this.uuid = uuid;
        this.type = type;
        this.createdAt = createdAt;
        this.remoteUrl = remoteUrl;
        this.channelId = channelId;
        this.image = attachmentDomainModel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SocialMediaNewsModel)) {
            return false;
        }
        SocialMediaNewsModel socialMediaNewsModel = (SocialMediaNewsModel) obj;
        
        // Fields are compared in declaration order, so the first mismatch returns early without
        // checking the rest.
        if (newsId != socialMediaNewsModel.newsId) {
            return false;
        }
        if (!Intrinsics.areEqual(title, socialMediaNewsModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, socialMediaNewsModel.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(uuid, socialMediaNewsModel.uuid)) {
            return false;
        }
        // type is compared by reference with != rather than by equals.
        if (type != socialMediaNewsModel.type) {
            return false;
        }
        if (createdAt != socialMediaNewsModel.createdAt) {
            return false;
        }
        // remoteUrl and image go through Intrinsics.areEqual, which accepts null on either side.
        if (!Intrinsics.areEqual(remoteUrl, socialMediaNewsModel.remoteUrl)) {
            return false;
        }
        if (channelId != socialMediaNewsModel.channelId) {
            return false;
        }
        if (!Intrinsics.areEqual(image, socialMediaNewsModel.image)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a 31-multiplier chain seeded with newsId; each helper call folds one of the
        // three checked strings into the running value.
        int hashCode = newsId * 31;
        int titleHash = NavigationHelpers.scaledHash(title, hashCode, 31);
        int messageHash = NavigationHelpers.scaledHash(message, titleHash, 31);
        int uuidHash = NavigationHelpers.scaledHash(uuid, messageHash, 31);
        // type.hashCode is called without a null check, so hashing requires a non-null type even
        // though the constructor does not enforce one.
        int typeHash = (type.hashCode() + uuidHash) * 31;
        
        // createdAt is folded to an int by XORing its high and low halves: createdAt = 2^32 + 5
        // gives (2^32 + 5) ^ 1 = 2^32 + 4, which truncates to 4. A null remoteUrl counts as 0.
        hashCode = (((typeHash + (int) (createdAt ^ createdAt >>> 32)) * 31
            + (remoteUrl == null ? 0 : remoteUrl.hashCode())) * 31 + channelId) * 31;
        
        // A null image adds 0, which matches equals treating two null images as equal.
        return hashCode + (image != null ? image.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // StringBuilder.append writes null fields as the text null, so a missing remoteUrl or
        // image still prints.
        StringBuilder sb = new StringBuilder("SocialMediaNewsDomainModel(id=");
        sb.append(newsId);
        sb.append(", title=");
        sb.append(title);
        sb.append(", message=");
        sb.append(message);
        sb.append(", uuid=");
        sb.append(uuid);
        sb.append(", type=");
        sb.append(type);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(", remoteUrl=");
        sb.append(remoteUrl);
        sb.append(", channelId=");
        sb.append(channelId);
        sb.append(", image=");
        sb.append(image);
        sb.append(')');
        
        return sb.toString();
    }
}
