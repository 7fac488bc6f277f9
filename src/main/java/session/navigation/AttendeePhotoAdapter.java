/*
 * Shows a capped row of person avatars, each bound position showing either the person's avatar
 * image loaded with Picasso or a two-letter initials placeholder. The person list lives in an
 * ObservableListUpdater delegate that starts empty and is written through setPersons. getItemCount
 * and binding read it back through the same property reference.
 */
package session.navigation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.common.IPerson;
import com.quaderel.viamedica.R;
import com.squareup.picasso.Picasso;

import runtime.Checks;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.KProperty;

import app.menu.ObservableListUpdater;

import app.navigation.NavigationHelpers;

import propertyrefs.PropertyReferences;

public final class AttendeePhotoAdapter extends RecyclerView.Adapter {

    /**
     * Property reference used as the key for every delegate read and write of persons; index 0 is
     * its one entry.
     */
    public static final KProperty[] propertyDelegates = {PropertyReferences.mutableProperty(AttendeePhotoAdapter.class, "persons", "getPersons()Ljava/util/List;")};

    public final ObservableListUpdater persons = new ObservableListUpdater(4, EmptyList.INSTANCE, this);

    public final void setPersons(List<IPerson> value) {
        // Writes go through the delegate, which was given this adapter when it was constructed.
        persons.setValue(this, propertyDelegates[0], value);
    }

    /**
     * Upper bound on shown rows; persons beyond it stay in the list but are never bound.
     */
    public int maxVisibleCount = 3;

    @Override
    public int getItemCount() {
        // Takes the smaller of list size and maxVisibleCount: 5 persons give 3 rows, 2 persons
        // give 2, and an empty list gives none.
        return ((List) persons.getValue(this, propertyDelegates[0])).size() < this.maxVisibleCount ?
                ((List) persons.getValue(this, propertyDelegates[0])).size() :
                this.maxVisibleCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserPhotoViewHolder holder2 = (UserPhotoViewHolder) holder;
        Checks.checkNotNullParameter(holder2, "holder");
        IPerson person = (IPerson) ((List) persons.getValue(this, propertyDelegates[0])).get(position);
        Checks.checkNotNullParameter(person, "person");
        View itemView = holder2.itemView;
        AttachmentDomainModel avatarAttachment = person.getAvatarAttachment();
        // Each branch sets both the image and the placeholder view, because a recycled holder may
        // still show the other state from a previous person.
        if (avatarAttachment == null) {
            ImageView imageView = (ImageView) itemView.findViewById(R.id.avatar_image_view);
            Checks.checkNotNullExpressionValue(imageView, "avatar_image_view");
            Checks.hide(imageView);
            // Both names must be non-empty, since charAt(0) throws on an empty string; Anna Berg
            // and anna berg both show AB.
            TextView textView = (TextView) itemView.findViewById(R.id.avatar_placeholder_text_view);
            Checks.checkNotNullExpressionValue(textView, "avatar_placeholder_text_view");
            Checks.show(textView);
            ((TextView) itemView.findViewById(R.id.avatar_placeholder_text_view)).setText(String.format("%s%s", Arrays.copyOf(new Object[]{Character.valueOf(Character.toUpperCase(person.getFirstName().charAt(0))), Character.valueOf(Character.toUpperCase(person.getLastName().charAt(0)))}, 2)));
        } else {
            TextView textView2 = (TextView) itemView.findViewById(R.id.avatar_placeholder_text_view);
            Checks.checkNotNullExpressionValue(textView2, "avatar_placeholder_text_view");
            Checks.hide(textView2);
            ImageView imageView2 = (ImageView) itemView.findViewById(R.id.avatar_image_view);
            Checks.checkNotNullExpressionValue(imageView2, "avatar_image_view");
            Checks.show(imageView2);
            // Picasso.get() returns the shared singleton, so no per-adapter setup is needed.
            Picasso picasso = Picasso.get();
            Checks.checkNotNullExpressionValue(picasso, "get()");
            ImageView target = (ImageView) itemView.findViewById(R.id.avatar_image_view);
            Checks.checkNotNullExpressionValue(target, "avatar_image_view");
            UiExtensionsKt.loadAvatar(picasso, avatarAttachment.url, target);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkNotNullParameter(parent, "parent");
        View inflate = NavigationHelpers.inflate(parent, R.layout.item_user_photo, parent, false, "from(parent.context).inf\u2026ser_photo, parent, false)");
        return new UserPhotoViewHolder(inflate);
    }

}
