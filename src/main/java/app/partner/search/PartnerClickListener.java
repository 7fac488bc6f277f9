/*
 * Click handler for a partner row that holds a callback and one partner, and on click passes that
 * partner to the callback. The kind value picks between two branches. The branches differ only in
 * the parameter names their null checks report, and both invoke the callback with the stored
 * partner.
 */
package app.partner.search;

import android.view.View;

import app.partners.ui.EmptyViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import partners2.PartnerDomainModel;

public final class PartnerClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 listener;
    public final PartnerDomainModel partner;

    public PartnerClickListener(Function1 function1, PartnerDomainModel partner, int kind) {
        this.kind = kind;
        this.listener = function1;
        this.partner = partner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.listener;
                PartnerDomainModel partnerDomainModel = this.partner;
                // Both null checks throw before the callback runs if either stored reference is
                // null.
                Intrinsics.checkNotNullParameter(function1, "$onClickListener");
                Intrinsics.checkNotNullParameter(partnerDomainModel, "$partner");
                function1.invoke(partnerDomainModel);
                return;
            default:
                int i = EmptyViewHolder.viewType;
                Function1 function12 = this.listener;
                PartnerDomainModel partnerDomainModel2 = this.partner;
                Intrinsics.checkNotNullParameter(function12, "$onPartnerClickListener");
                Intrinsics.checkNotNullParameter(partnerDomainModel2, "$partner");
                function12.invoke(partnerDomainModel2);
                return;
        }
    }
}
