/*
 * Builder collects a layout id, a gravity and flags, and create passes the Builder to the private
 * constructor, which configures everything at once. That constructor makes a title-less dialog,
 * inflates the layout as its content, gives the window a transparent background, and then sets the
 * window's gravity, size, animation and keyboard mode. Builder changes made after create do not
 * reach a dialog already made. getView looks views up inside the inflated content.
 */
package valvilix.pelvirio.com.framelib.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog around a custom layout, built with {@link Builder}: where it sits on the screen,
 * whether it fills the width or height, whether it slides in from the bottom and whether the
 * keyboard opens with it.
 */
public class AlertDialog extends Dialog {

    /**
     * Kept so getView searches only the inflated layout.
     */
    private final View contentView;

    private AlertDialog(Context context, Builder builder) {
        super(context);
        // requestWindowFeature has to run before setContentView installs the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's layout_ attributes are dropped; the window width,
        // height and gravity set below decide its size and place.
        contentView = LayoutInflater.from(context).inflate(builder.layoutId, null);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own background visible,
            // without the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = builder.gravity;
            params.width = builder.fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = builder.fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            // Writing the attributes back applies the gravity and size to the window.
            window.setAttributes(params);
            if (builder.fullWidth || builder.fullHeight) {
                // Clearing the decor view's padding removes the gap it would leave around a
                // full-width or full-height dialog.
                window.getDecorView().setPadding(0, 0, 0, 0);
            }
            if (builder.fromBottom) {
                // Uses the platform's input-method animation, which slides in from and out to the
                // bottom.
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
            if (builder.showSoftInput) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else {
                // Without showSoftInput, the keyboard stays hidden even when the layout holds a
                // focused text field.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }

    /**
     * A view of the content layout, by id.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The unchecked cast means a wrong T surfaces as a ClassCastException where the caller
        // assigns it; a missing id returns null.
        return (T) contentView.findViewById(viewId);
    }

    public static class Builder {
        private final Context context;
        /**
         * Must be set before create, since inflating the default 0 fails.
         */
        private int layoutId;
        /**
         * Centred unless setGrivity changes it.
         */
        private int gravity = Gravity.CENTER;
        private boolean showSoftInput;
        private boolean fromBottom;
        private boolean fullWidth;
        private boolean fullHeight;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setGrivity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setShowSoftInput(boolean showSoftInput) {
            this.showSoftInput = showSoftInput;
            return this;
        }

        /**
         * Slide in from, and out to, the bottom of the screen.
         */
        public Builder formButtom(boolean fromBottom) {
            this.fromBottom = fromBottom;
            return this;
        }

        public Builder fullWidth() {
            this.fullWidth = true;
            return this;
        }

        public Builder fullHeight() {
            this.fullHeight = true;
            return this;
        }

        public AlertDialog create() {
            return new AlertDialog(context, this);
        }

        /**
         * Creates and shows the dialog in one step, returning it so the caller can reach its views
         * and dismiss it.
         */
        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
