package app.tormetor.items;

import android.view.View;
import android.widget.TextView;

import com.quaderel.domain.tormetor.model.TormeTorDomainModel;
import com.quaderel.viamedica.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A lead's row: the person's name and company, with its edit and delete buttons.
 */
public final class EmptyTormeTorHolder extends RecyclerView.ViewHolder {
    public EmptyTormeTorHolder(View itemView) {
        super(itemView);
    }

    public final void bind(TormeTorDomainModel lead, TormeTorListener listener) {
        ((TextView) itemView.findViewById(R.id.item_lead_scan_name)).setText(lead.getFirstName() + " " + lead.getLastName());
        ((TextView) itemView.findViewById(R.id.item_lead_scan_company)).setText(lead.getCompany());
        // The row opens the lead's card, its buttons edit or delete the lead
        itemView.setOnClickListener(new TormeTorClickListener(listener, lead, 0));
        itemView.findViewById(R.id.item_lead_scan_edit_button).setOnClickListener(new TormeTorClickListener(listener, lead, 1));
        itemView.findViewById(R.id.item_lead_scan_delete_button).setOnClickListener(new TormeTorClickListener(listener, lead, 2));
    }
}
