/*
 * One class serving two roles, chosen by the kind value fixed at construction. As an androidx
 * Function it converts database rows into domain models. As a Firebase ComponentFactory it
 * supplies executors, transport factories, the installations instance or a newly built i6.b_2 from
 * a component container. apply and create each switch on kind separately, so the same number
 * selects unrelated branches in the two methods. Any kind with no case falls to the default branch
 * of whichever method is called.
 */
package app.mapper;

import androidx.arch.core.util.Function;

import com.google.firebase.components.Lazy;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import android.content.Context;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.quaderel.data.database.model.privario.PrivaRioPhotoDB;
import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.socialmedia.SocialMediaNewsType;
import com.quaderel.domain.user.UserDomainModel;

import app.db.AttachmentDb;
import app.privario.PrivaRioDomainModel;
import app.elroro.PhotoWithUser;
import app.socialmedia.SocialMediaNewsModel;
import app.socialmedia.model.SocialMediaNewsWithTitle;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.components.ComponentContainer;

public final class ComponentFactory implements Function, com.google.firebase.components.ComponentFactory {

    /**
     * Branch selector read by both methods: apply has cases 0 and 1 plus a default, and create has
     * cases 0 through 7 plus a default.
     */
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object from) {
        switch (kind) {
            case 0:
                // The input is cast to the type that the chosen branch expects. If kind and input
                // type disagree, this throws ClassCastException before any mapping happens.
                List items = (List) from;
                return DataModelMapper.INSTANCE.toDomainPeopleListItems(items);
            case 1:
                PhotoWithUser photoWithUser = (PhotoWithUser) from;
                Intrinsics.checkNotNullParameter(photoWithUser, "photoWithUser");

                PrivaRioPhotoDB photoDB = photoWithUser.photo;

                int id = photoDB.id;
                long timestamp = photoDB.createdAtTimestamp;
                int likesCounter = photoDB.likesCounter;
                AttachmentDomainModel attachment = DataModelMapper.INSTANCE.toDomainAttachment(photoDB.imageAttachment);
                Intrinsics.checkNotNull(attachment);
                UserDomainModel user = DataModelMapper.INSTANCE.toDomainUserBasic(photoWithUser.user);
                boolean isLiked = photoDB.isLiked;
                boolean isReported = photoDB.isReported;
                // The constructor order differs from the read order: the liked and reported flags
                // come before the attachment and the user.
                return new PrivaRioDomainModel(id, timestamp, likesCounter, isLiked, isReported, attachment, user);
            default:
                SocialMediaNewsWithTitle newsWithTitle = (SocialMediaNewsWithTitle) from;
                Intrinsics.checkNotNullParameter(newsWithTitle, "newsWithTitle");

                SocialMediaNewsDB newsDB = newsWithTitle.news;

                int id1 = newsDB.id;
                String title = newsDB.title;
                String message = newsDB.message;
                String uuid = newsDB.uuid;
                // The stored type value is turned into the SocialMediaNewsType enum through its
                // companion's fromValue lookup.
                SocialMediaNewsType type = SocialMediaNewsType.Companion.fromValue(newsDB.type);

                // The image stays null when the row has no attachment. Otherwise every attachment
                // field, including both thumbnail URLs and the size, goes into a new
                // AttachmentDomainModel.
                AttachmentDomainModel image = null;
                AttachmentDb attachmentDB = newsDB.image;
                if (attachmentDB != null) {
                    image = new AttachmentDomainModel(attachmentDB.attachmentId, attachmentDB.fileUrl, attachmentDB.thumbnail200Url, attachmentDB.thumbnail750Url, attachmentDB.contentType, attachmentDB.height, attachmentDB.width, attachmentDB.size);
                }

                int channelId = newsDB.channelId;
                String remoteUrl = newsDB.remoteUrl;
                long createdAt = newsDB.createdAt;

                // The argument order here is createdAt, remoteUrl, channelId and then image, which
                // is not the order in which the values were read.
                return new SocialMediaNewsModel(id1, title, message, uuid, type, createdAt, remoteUrl, channelId, image);
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (kind) {
            case 0:
                // Kinds 0, 1 and 2 return the values obtained from ExecutorsRegistrar's lazy
                // fields a, c and b, in that order. Kind 3 returns the shared UiExecutor.
                return ExecutorsRegistrar.a.get();
            case 1:
                return ExecutorsRegistrar.c.get();
            case 2:
                return ExecutorsRegistrar.b.get();
            case 3:
                Lazy executors = ExecutorsRegistrar.a;
                return UiExecutor.INSTANCE;
            case 4:
                // TransportRuntime.getInstance needs the runtime initialized first, so each
                // transport branch initializes it with the container's Context before building a
                // factory. Kind 4 targets the legacy CCT destination, while kinds 5 and 6 both
                // target CCTDestination.INSTANCE.
                TransportRuntime.initialize(container.get(Context.class));
                return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
            case 5:
                TransportRuntime.initialize(container.get(Context.class));
                return TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE);
            case 6:
                TransportRuntime.initialize(container.get(Context.class));
                return TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE);
            case 7:
                // Returns the installations instance for the FirebaseApp resolved from the same
                // container.
                return FirebaseInstallations.getInstance(container.get(FirebaseApp.class));
            default:
                // The default branch collects every component registered as i6.a_2 into a set. It
                // passes that set, with the shared i6.c_2, to a new i6.b_2.
                Set versions = container.setOf(i6.a_2.class);
                i6.c_2 extension = i6.c_2.d;
                // lazily created shared instance, double-checked under the class lock
                if (extension == null) {

                    synchronized (i6.c_2.class) {
                        // Reading the field again inside the lock means a thread that waited while
                        // another thread created the instance reuses it instead of making a second
                        // one.
                        extension = i6.c_2.d;
                        if (extension == null) {
                            extension = new i6.c_2(0);
                            i6.c_2.d = extension;
                        }
                    }
                }
                return new i6.b_2(versions, extension);
        }
    }
}
