package app.callbacks;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.viamedica.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import partners2.PartnerDomainModel;

/**
 * After a logo failed to load from the offline cache, loads it again from the network
 * (kind 12: a partner's logo in its row).
 */
public final class ImageLoadCallback implements Callback {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final PartnerDomainModel partner;

    public ImageLoadCallback(int kind, RecyclerView.ViewHolder holder, PartnerDomainModel partner) {
        this.kind = kind;
        this.holder = holder;
        this.partner = partner;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Exception e) {
        ImageView imageView = (ImageView) this.holder.itemView.findViewById(R.id.partner_logo_image_view);
        Picasso.get().load(this.partner.pictureAttachment != null ? this.partner.pictureAttachment.url : null).into(imageView);
    }
}
