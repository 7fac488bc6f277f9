package forms;

import android.view.View;

import com.quaderel.app.ui.event.forms.inputs.CustomFormCheckboxInput;
import com.quaderel.app.ui.event.forms.inputs.CustomFormInformationInput;
import com.quaderel.viamedica.R;

/**
 * The "read more" link of a collapsible form field: a click shows the field's full text and hides
 * the link. Variant 0 is a checkbox input, any other an information input.
 */
public final class CustomFormReadMoreClickListener implements View.OnClickListener {
    public final Object input;
    public final int variant;

    public CustomFormReadMoreClickListener(Object input, int variant) {
        this.input = input;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        if (variant == 0) {
            CustomFormCheckboxInput checkboxInput = (CustomFormCheckboxInput) input;
            checkboxInput.findCachedViewById(R.id.custom_form_checkbox_collapsed_text).setVisibility(View.VISIBLE);
            checkboxInput.findCachedViewById(R.id.custom_form_checkbox_read_more).setVisibility(View.GONE);
        } else {
            CustomFormInformationInput informationInput = (CustomFormInformationInput) input;
            informationInput.findCachedViewById(R.id.custom_form_information_collapsed_text).setVisibility(View.VISIBLE);
            informationInput.findCachedViewById(R.id.custom_form_information_read_more).setVisibility(View.GONE);
        }
    }
}
