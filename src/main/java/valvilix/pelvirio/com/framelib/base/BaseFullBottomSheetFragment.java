/*
 * Adjusts the dialog each time the fragment starts, after super.onStart. It first asks for the
 * soft keyboard and window resizing when isShowSoftInput is true. It then finds the design
 * library's bottom-sheet view and forces its behavior to the expanded state, skipping the
 * collapsed state so that dragging it down hides it instead of stopping part-way.
 */
package valvilix.pelvirio.com.framelib.base;

import android.app.Dialog;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A bottom sheet that opens fully expanded (never half-way), and with the keyboard up when
 * {@link #isShowSoftInput()} says so. Subclasses supply the view in onCreateView.
 */
public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment {

    protected boolean isShowSoftInput() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // With no dialog there is nothing to adjust.
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null && isShowSoftInput()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // The sheet is found by the design library's own id; if it is absent, the sheet keeps its
        // default behavior.
        View sheet = dialog.findViewById(android.support.design.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
