/*
 * Shows a modal wait dialog with an optional message and later closes it. Each show method builds
 * a new dialog from the same layout and stores it in one shared static field, so waitdialog_close
 * dismisses only the most recently shown dialog. The two background variants differ only in style,
 * while waitdialog2 also blocks cancelling and handles the back key itself.
 */
package com.fenraria.streetsport.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

import com.fenraria.streetsport.R;

public class Dialog_WaitMsg {
	/**
	 * Overwritten by every show call, so an earlier dialog that is still showing can no longer be
	 * reached through this field.
	 */
	static Dialog dialog = null;
	static String TAG = "Dialog_WaitMsg";

	/** 有背景的 */
	public static void waitdialog(Context mContext, String msg) {

		try {
			dialog = new Dialog(mContext, R.style.msg_dialog);
			dialog.setContentView(R.layout.dialog_waitmsg);
			dialog.show();

			TextView str_msg = (TextView) dialog.findViewById(R.id.msg_msg);

			// An empty message keeps the layout's default text; a null message throws here after
			// the dialog is already showing, and the catch below only prints it.
			if (!msg.equals("")) {
				str_msg.setText(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/** 无背景的 */
	public static void waitdialog_nobg(Context mContext, String msg) {

		try {
			dialog = new Dialog(mContext, R.style.msg_dialog2);
			dialog.setContentView(R.layout.dialog_waitmsg);
			dialog.show();

			TextView str_msg = (TextView) dialog.findViewById(R.id.msg_msg);

			if (!msg.equals("")) {
				str_msg.setText(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void waitdialog2(final Activity msgActivity, String msg) {

		try {
			dialog = new Dialog(msgActivity, R.style.msg_dialog);
			dialog.setContentView(R.layout.dialog_waitmsg);
			dialog.show();

			TextView str_msg = (TextView) dialog.findViewById(R.id.msg_msg);
			// Unlike the other variants, an empty message here replaces the layout's default text.
			str_msg.setText(msg);

			// With cancelling off, the back key and outside touches do not close the dialog on
			// their own, so the listener below handles back.
			dialog.setCancelable(false);

			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {

					if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
							&& event.getAction() == KeyEvent.ACTION_DOWN) {
						// Closes the dialog this listener is attached to, even if another wait
						// dialog was opened since.
						dialog.dismiss();
					}
					// Returning true for every key event consumes all keys, so keys other than
					// back do nothing while this dialog has focus.
					return true;
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void waitdialog_close() {
		try {
			// Still holds the last dialog after it is dismissed, so a repeated close dismisses
			// that same dialog again.
			if (dialog != null) {
				dialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
