/*
 * Dialog fixed to the library's CustomDialog style; callers supply only a context.
 */
package com.pelvirio.job91.widget;

import android.app.Dialog;
import android.content.Context;

import com.pelvirio.job91library.R;

public class HXDialog extends Dialog {
	public HXDialog(Context context) {
		super(context, R.style.CustomDialog);
	}
}
