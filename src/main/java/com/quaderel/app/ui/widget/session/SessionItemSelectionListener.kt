package com.quaderel.app.ui.widget.session

import app.agenda2.SessionItem

class SessionItemSelectionListener(
    private val adapter: SessionsRecyclerAdapter,
    private val item: SessionItem
) : (Boolean) -> Unit {

    /**
     * Forwards the toggle together with the bound session. Nothing happens while the adapter has
     * no listener.
     */
    override fun invoke(selected: Boolean) {
        adapter.onSectionClickListener?.invoke(item.session, selected)
    }
}
