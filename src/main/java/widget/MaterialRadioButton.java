/*
 * Radio button that can tint its button with colors taken from the Material theme. The constructor
 * wraps the context in a theme overlay, applies any explicit button tint from the styled
 * attributes, and records whether theme colors were requested. onAttachedToWindow then applies the
 * theme tint only if no other tint is set. The theme tint list is built on first use and cached in
 * tintList.
 */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import attrs.Styleable;

import com.google.android.material.R;

import material.UriFactory;

import theme.ThemeOverlay;

import util.StyledAttributes;

public final class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Four state sets, matched by index to the four colors built in
     * getMaterialThemeColorsTintList.
     */
    public static final int[][] STATE_LIST;
    public ColorStateList tintList;
    /**
     * Whether theme coloring is requested, read from attribute index 1 and changed by
     * setUseMaterialThemeColors.
     */
    public boolean materialThemeColors;

    static {
        STATE_LIST = new int[][] { {
            16842910, 16842912
        }, {
            16842910, -16842912
        }, {
            -16842910, 16842912
        }, {
            -16842910, -16842912
        }
        };
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // The super call receives the overlay-wrapped context, so the attribute reads below use
        // getContext() and not the original context.
        super(ThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle,
                com.quaderel.viamedica.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet,
                R.attr.radioButtonStyle);
        Context context2 = this.getContext();
        TypedArray typedArray = StyledAttributes.obtain(context2, attributeSet, Styleable.MATERIAL_RADIO_BUTTON, R.attr.radioButtonStyle,
                com.quaderel.viamedica.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 holds an optional tint. When present it becomes the button tint, which later
        // stops onAttachedToWindow from replacing it.
        if (typedArray.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, UriFactory.g(context2, typedArray, 0));
        }
        this.materialThemeColors = typedArray.getBoolean(1, false);
        // Recycled only after both reads, because the TypedArray must not be used afterwards.
        typedArray.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so later calls return the same list even if theme attributes
        // change.
        if (this.tintList == null) {
            int[] colorControlNormal = new int[4];
            int colorControlHighlight = UriFactory.f(this, R.attr.colorControlActivated);
            int floatingActionButtonStyle = UriFactory.f(this, com.quaderel.viamedica.R.attr.colorOnSurface);
            int floatingActionButtonLargeStyle = UriFactory.f(this, com.quaderel.viamedica.R.attr.colorSurface);
            // Entry 0 combines colorControlActivated at 1.0f with colorSurface. Entries 1 to 3 use
            // colorOnSurface at 0.54f, 0.38f and 0.38f, each with colorSurface.
            colorControlNormal[0] = UriFactory.p(1.0f, floatingActionButtonLargeStyle, colorControlHighlight);
            colorControlNormal[1] = UriFactory.p(0.54f, floatingActionButtonLargeStyle, floatingActionButtonStyle);
            colorControlNormal[2] = UriFactory.p(0.38f, floatingActionButtonLargeStyle, floatingActionButtonStyle);
            colorControlNormal[3] = UriFactory.p(0.38f, floatingActionButtonLargeStyle, floatingActionButtonStyle);
            this.tintList = new ColorStateList(STATE_LIST, colorControlNormal);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors apply only while no tint is present, so an explicit attribute tint takes
        // precedence.
        if (this.materialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.materialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
        } else {
            // Turning theme colors off clears the button tint entirely, including a tint that came
            // from attributes.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
