/*
 * Forwards a nested session row's selection change, with that row's session, to the adapter's
 * section listener, doing nothing when none is set.
 */
package com.quaderel.app.ui.widget.session

import app.agenda2.NestedSessionItem

class NestedSessionItemSelectionListener(
    private val adapter: SessionsRecyclerAdapter,
    private val item: NestedSessionItem
) : (Boolean) -> Unit {

    override fun invoke(selected: Boolean) {
        adapter.onSectionClickListener?.invoke(item.session, selected)
    }
}
