// Stand-in for QMUI 1.x's QMUIDialogAction (not served): one action button of a QMUIDialog, its
// text, its style (ACTION_PROP_NEGATIVE shows it in red) and the listener called when it is tapped.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    public static final int ACTION_PROP_NEGATIVE = 2;

    final CharSequence mText;
    final int mProp;
    final ActionListener mListener;

    QMUIDialogAction(CharSequence text, int prop, ActionListener listener) {
        mText = text;
        mProp = prop;
        mListener = listener;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
