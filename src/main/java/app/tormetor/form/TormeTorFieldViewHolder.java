/*
 * Row holder for one form field that keeps the two text watchers for its question and id boxes,
 * along with its bound position.
 */
package app.tormetor.form;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.domain.forms.model.TormeTorFormFieldType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TormeTorFieldViewHolder extends RecyclerView.ViewHolder {

    public static final int viewType = 0;

    public FieldTextWatcher questionWatcher;
    public FieldTextWatcher idWatcher;
    /**
     * -1 until bound.
     */
    public int position = -1;

    /**
     * Fixed order of the selectable field types, so index 0 is TEXT, 1 is STARS and 2 is CHECKBOX.
     */
    public final List types = CollectionsKt.listOf(TormeTorFormFieldType.TEXT, TormeTorFormFieldType.STARS, TormeTorFormFieldType.CHECKBOX);

    public TormeTorFieldViewHolder(View view) {
        super(view);
    }
}
