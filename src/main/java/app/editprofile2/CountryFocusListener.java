/*
 * Opens the country field's autocomplete dropdown as soon as the field gains focus, so suggestions
 * appear without typing; losing focus triggers nothing here.
 */
package app.editprofile2;

import android.view.View;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

public final class CountryFocusListener implements View.OnFocusChangeListener {
    public final MaterialAutoCompleteTextView dropdownView;

    public CountryFocusListener(MaterialAutoCompleteTextView dropdownView) {
        this.dropdownView = dropdownView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) dropdownView.showDropDown();
    }
}
