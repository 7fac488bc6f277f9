/*
 * Holds one RecyclerView row and writes a title into its title_text_view.
 */
package app.fragment;

import android.view.View;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.viamedica.R;

import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

    public TitleViewHolder(View itemView) {
        super(itemView);
    }


    /**
     * Looks the TextView up on every call instead of caching it; a null title is rejected by the
     * Kotlin parameter check before any view is touched.
     */
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ((TextView) this.itemView.findViewById(R.id.title_text_view)).setText(title);
    }
}
