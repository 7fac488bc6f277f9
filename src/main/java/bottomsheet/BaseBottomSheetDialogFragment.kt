package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The app's bottom sheets: a Material bottom-sheet dialog that its subclasses fill with their own view. */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
