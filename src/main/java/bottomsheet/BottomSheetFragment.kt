package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheet menus: its dialog is a BottomSheetDialog, which the menus expand once shown.
 */
abstract class BottomSheetFragment : BottomSheetDialogFragment()
