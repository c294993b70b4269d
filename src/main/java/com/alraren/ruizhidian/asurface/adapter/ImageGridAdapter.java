/*
 * Backs an adapter-view grid of picked pictures. A PicShowAddBean entry is drawn as an add button,
 * and every other entry as an image loaded from its file path. getView reuses convert views
 * through a ViewHolder kept in the view's tag. Checkmark taps forward the row position to a
 * registered listener.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.PicShowAddBean;
import com.alraren.ruizhidian.bean.PicShowBean;
import com.alraren.ruizhidian.comm.BaseAdapter;
import com.alraren.ruizhidian.utils.GlideUtil;

import java.io.File;

public class ImageGridAdapter extends BaseAdapter<PicShowBean> {

	private OnImageGridAdapterClickListener listener;

	public ImageGridAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		// Views are inflated and looked up only when no recycled view is passed in; otherwise the
		// holder stored in that view's tag is reused.
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.list_item_image, parent, false);
			holder.image = view.findViewById(R.id.image);
			holder.checkmark = view.findViewById(R.id.checkmark);
			holder.mask = view.findViewById(R.id.mask);
			holder.addBtn = view.findViewById(R.id.add_btn);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// The add entry hides the image and checkmark and shows the add button; every other entry
		// reverses all three, so reused views switch cleanly between the two kinds.
		if (getItem(position) instanceof PicShowAddBean) {
			holder.image.setVisibility(View.GONE);
			holder.checkmark.setVisibility(View.GONE);
			holder.addBtn.setVisibility(View.VISIBLE);
		} else {
			holder.image.setVisibility(View.VISIBLE);
			holder.checkmark.setVisibility(View.VISIBLE);
			holder.addBtn.setVisibility(View.GONE);
			File file = new File(getItem(position).getFilePath());
			// Loads through GlideUtil only when the file still exists on disk; a missing file sets
			// the default placeholder directly.
			if (file.exists()) {
				GlideUtil.loadImage(getItem(position).getFilePath(), holder.image, R.mipmap.default_1_1);
			} else {
				holder.image.setImageResource(R.mipmap.default_1_1);
			}
		}
		if (getItem(position).isSelected()) {
			holder.mask.setVisibility(View.GONE);
		} else {
			holder.mask.setVisibility(View.GONE);
		}
		holder.checkmark.setSelected(getItem(position).isSelected());
		holder.checkmark.setVisibility(View.GONE);
		// The position tag is rewritten on every call, so a recycled checkmark reports the row it
		// now shows.
		holder.checkmark.setTag(position);
		holder.checkmark.setOnClickListener(this::onCheckmarkClick);
		return view;
	}

	/** 勾选图片 */
	private void onCheckmarkClick(View view) {
		// Relies on the position tag written in getView for this same view.
		int position = (int) view.getTag();
		listener.onItemCheck(position);
	}

	/**
	 * Keeps the looked-up child views so reused rows skip findViewById.
	 */
	static class ViewHolder {
		ImageView image;
		ImageView checkmark;
		View mask;
		TextView addBtn;
	}

	public void setOnImageGridAdapterClickListener(OnImageGridAdapterClickListener listener) {
		this.listener = listener;
	}

	public interface OnImageGridAdapterClickListener {
		void onItemCheck(int position);
	}

}
