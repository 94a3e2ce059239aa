/*
 * Adds nothing to RadioButton. Only the XML constructor exists, so it can be inflated from a
 * layout but not built in code without attributes.
 */
package com.fenraria.streetsport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A radio button that stands alone in its own layout (a tab of the news categories); its page
 * checks and unchecks it.
 */
public class MyRadioButton extends RadioButton {
	public MyRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
