/*
 * Fills the folder picker popup list, one row per image folder: a rounded cover image, the folder
 * name, its image count in full-width brackets, and a mark on the selected folder. getView uses
 * the convertView holder pattern, so each row inflates once and is later rebound.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.Folder;
import com.alraren.ruizhidian.comm.BaseAdapter;
import com.alraren.ruizhidian.utils.GlideUtil;

public class FolderPopuAdapter extends BaseAdapter<Folder> {
    /**
     * One rounded-corner transform with radius 4 is built once and reused for every row's cover.
     */
    private GlideUtil.GlideRoundTransform roundTransform = new GlideUtil.GlideRoundTransform(4);

    public FolderPopuAdapter(Context context) {
        super(context);
    }

    /**
     * A null folder counts as 0. A non-null folder must return a non-null image list. For example,
     * 12 images show as "（12）".
     */
    private int countImages(Folder folder) {
        return folder != null ? folder.getImages().size() : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row. Inflating with a null root means the root element's
        // layout_ attributes are not applied.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.folder_popu_item, null);
            holder.logoView = (ImageView) view.findViewById(R.id.logo);
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.countView = (TextView) view.findViewById(R.id.count);
            holder.selectedLogoView = view.findViewById(R.id.seleted_logo);
            // The holder is kept in the view's tag, so recycled rows skip the findViewById
            // lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        GlideUtil.loadRoundImage(getItem(position).getCover().getFilePath(), holder.logoView, R.mipmap.default_1_1, roundTransform);
        holder.titleView.setText(getItem(position).getName());
        holder.countView.setText("（" + countImages(getItem(position)) + "）");
        // Both branches set visibility, so a recycled row never keeps the mark from a previously
        // selected folder.
        if(getItem(position).isSeceted()){
            holder.selectedLogoView.setVisibility(View.VISIBLE);
        }else{
            holder.selectedLogoView.setVisibility(View.GONE);
        }
        return view;
    }



    static class ViewHolder {
        ImageView logoView;
        TextView titleView;
        TextView countView;
        ImageView selectedLogoView;
    }
}
