/* Stand-in for the login base SDK's account field: an edit box and its account-list option in a row. */
package com.welvaren.base.plugin.base.login.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvaren.base.plugin.base.utils.DimenUtil;

public class AccountInputView {

	public final LinearLayout contentLayout;
	public final EditText inputEdit;
	public final ImageView optionView;

	public AccountInputView(Context context) {
		contentLayout = new LinearLayout(context);
		contentLayout.setGravity(Gravity.CENTER_VERTICAL);
		inputEdit = new EditText(context);
		inputEdit.setSingleLine();
		inputEdit.setBackground(null);
		contentLayout.addView(inputEdit, new LinearLayout.LayoutParams(0, DimenUtil.dp(context, 40), 1));
		optionView = new ImageView(context);
		contentLayout.addView(optionView, new LinearLayout.LayoutParams(DimenUtil.dp(context, 30), DimenUtil.dp(context, 30)));
	}

	public void setOptionEnabled(boolean enabled) {
		optionView.setEnabled(enabled);
	}
}
