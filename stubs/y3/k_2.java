package y3;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment under its shipped name. */
public class k_2 extends BottomSheetDialogFragment {
}
