package com.quaderel.app.ui.event.forms.inputs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A tap on a linked substring of the field's text opens the link (the entry's value). */
abstract class OpenLinkOnTap implements Function0<Unit> {

    private final View input;
    private final Map.Entry<String, String> link;

    OpenLinkOnTap(View input, Map.Entry<String, String> link) {
        this.input = input;
        this.link = link;
    }

    @Override
    public Unit invoke() {
        input.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getValue())));
        return Unit.INSTANCE;
    }
}
