package com.quaderel.app.ui.event.forms.inputs;

import java.util.Map;

/** A tap on a linked substring of the field's text opens the link (the entry's value). */
final class CustomFormInformationInput$updateClickableSpans$1$clickableCollapsedSubstrings$1$1 extends OpenLinkOnTap {

    CustomFormInformationInput$updateClickableSpans$1$clickableCollapsedSubstrings$1$1(CustomFormInformationInput input, Map.Entry<String, String> link) {
        super(input, link);
    }
}
