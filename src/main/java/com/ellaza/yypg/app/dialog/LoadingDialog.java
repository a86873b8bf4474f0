/*
 * A Dialog subclass that only hands its context to Dialog.
 */
package com.ellaza.yypg.app.dialog;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
	}
}
