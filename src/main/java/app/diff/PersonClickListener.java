/*
 * Forwards a click on a person row to a one-argument callback, passing the person captured at
 * construction. The mode only changes which null checks run before the call; both branches invoke
 * the same callback with the same person.
 */
package app.diff;

import android.view.View;

import app.helpdesk.HelpDeskPersonViewHolder;

import com.quaderel.domain.common.IPerson;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PersonClickListener implements View.OnClickListener {

    public final int mode;
    public final Function1 onClickListener;
    public final IPerson person;

    public PersonClickListener(Function1 onClickListener, IPerson person, int mode) {
        this.mode = mode;
        this.onClickListener = onClickListener;
        this.person = person;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        Function1 onClickListener = this.onClickListener;
        IPerson person = this.person;
        // Mode 0 checks only the person; every other mode checks the callback as well before
        // invoking it.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(person, "$person");
                onClickListener.invoke(person);
                return;
            default:
                int holderViewType = HelpDeskPersonViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
                Intrinsics.checkNotNullParameter(person, "$person");
                onClickListener.invoke(person);
                return;
        }
    }
}
