package c4;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder under its shipped name. */
public class b_2 extends MaterialAlertDialogBuilder {

    public b_2(Context context) {
        super(context);
    }
}
