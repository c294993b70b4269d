/*
 * Confirmation dialog fragment with a title, subtitle, content and up to two buttons, all
 * configured through its Builder. initView copies the builder's values into the layout, and a
 * button press calls the matching listener and then dismisses. A button whose text is empty is
 * hidden.
 */
package com.alraren.ruizhidian.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.alraren.ruizhidian.EducationApplication;
import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.comm.BaseDialogFragment;
import com.alraren.ruizhidian.comm.IOnDialogLeftButtonListener;
import com.alraren.ruizhidian.comm.IOnDialogRightButtonListener;
import com.alraren.ruizhidian.utils.EmptyUtils;

/**
 * @description: info confirm dialog
 */
public class InfoConfirmDialog extends BaseDialogFragment {
	private TextView subtitleView;
	private TextView contentTextView;
	private TextView confirmButton;
	private Builder dialogBuilder;

	public static class Builder extends BaseBuilder<Builder, InfoConfirmDialog> {

		private String title;
		private String subtitle;
		private String content;
		private String leftButtonText;
		/**
		 * A non-empty default, so the confirm button is shown unless the caller sets its text to
		 * empty.
		 */
		private String rightButtonText = "确认";
		private IOnDialogLeftButtonListener<InfoConfirmDialog> leftButtonListener;
		private IOnDialogRightButtonListener<InfoConfirmDialog> rightButtonListener;

		public Builder setSubtitle(String subtitle) {
			this.subtitle = subtitle;
			return this;
		}

		/**
		 * The string is resolved at once through the application's resources, so the builder keeps
		 * only the text.
		 */
		public Builder setTitleResId(@StringRes int titleResId) {
			title = EducationApplication.getInstance().getResources().getString(titleResId);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		@Override
		public Builder self() {
			return this;
		}

		@Override
		public InfoConfirmDialog build() {
			return new InfoConfirmDialog(this);
		}

		public Builder setContentResId(@StringRes int contentResId) {
			content = EducationApplication.getInstance().getResources().getString(contentResId);
			return this;
		}

		/**
		 * Turns each literal backslash-n pair into a real line break, so "a\\nb" shows as two
		 * lines. Text set through setContentResId is not converted.
		 */
		public Builder setContent(String content) {
			this.content = content;

			if (this.content != null) {
				this.content = this.content.replace("\\n", "\n");
			}
			return this;
		}

		public Builder setLeftButtonText(String leftButtonText) {
			this.leftButtonText = leftButtonText;
			return this;
		}

		public Builder setLeftButtonListener(
				IOnDialogLeftButtonListener<InfoConfirmDialog> leftButtonListener) {
			this.leftButtonListener = leftButtonListener;
			return this;
		}

		public Builder setRightButtonListener(
				IOnDialogRightButtonListener<InfoConfirmDialog> rightButtonListener) {
			this.rightButtonListener = rightButtonListener;
			return this;
		}

		public Builder setRightButtonText(String rightButtonText) {
			this.rightButtonText = rightButtonText;
			return this;
		}

	}

	/**
	 * The listener gets the dialog before it is dismissed. The dialog closes even when no listener
	 * is set.
	 */
	private void onRightButtonClicked(View v) {
		if (dialogBuilder.rightButtonListener != null) {
			dialogBuilder.rightButtonListener.onRightButtonClick(v, this);
		}
		dismiss();
	}

	private void onLeftButtonClicked(View v) {
		if (dialogBuilder.leftButtonListener != null) {
			dialogBuilder.leftButtonListener.onLeftButtonClick(v, this);
		}
		dismiss();
	}


	@Override
	protected void initView(View root, Bundle savedInstanceState) {
		if (EmptyUtils.isEmpty(dialogBuilder)) return;
		subtitleView = root.findViewById(R.id.infoConfirmSubtitle);
		contentTextView = root.findViewById(R.id.infoConfirmContent);
		TextView cancelButton = root.findViewById(R.id.tvCancel);
		TextView titleView = root.findViewById(R.id.infoConfirmTitle);
		titleView.setText(dialogBuilder.title);
		subtitleView.setText(dialogBuilder.subtitle);
		contentTextView.setText(dialogBuilder.content);
		confirmButton = root.findViewById(R.id.tvConfirm);
		// An empty left text hides the cancel button, which leaves a single-button dialog.
		if (EmptyUtils.isEmpty(dialogBuilder.leftButtonText)) {
			cancelButton.setVisibility(View.GONE);
		} else {
			cancelButton.setText(dialogBuilder.leftButtonText);
		}

		if (EmptyUtils.isEmpty(dialogBuilder.rightButtonText)) {
			confirmButton.setVisibility(View.GONE);
		} else {
			confirmButton.setText(dialogBuilder.rightButtonText);
		}

		confirmButton.setOnClickListener(this::onRightButtonClicked);
		cancelButton.setOnClickListener(this::onLeftButtonClicked);

	}

	/**
	 * Fragments are recreated through a public no-argument constructor. This one gives a default
	 * Builder, so dialogBuilder is never null.
	 */
	public InfoConfirmDialog() {
		this(new Builder());
	}

	private InfoConfirmDialog(Builder builder) {
		super(builder);
		dialogBuilder = builder;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_info_confirm;
	}
}
