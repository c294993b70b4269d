/*
 * Shows a list of photo folders in a popup over an anchor and reports the tapped folder to a
 * listener. setFolders fills the FolderPopuAdapter and marks the first folder as selected. A tap
 * on an item closes the popup, passes that folder on and moves the selected mark to it.
 * showBelowAnchor pushes the list panel down by the anchor's screen y before showing it. A
 * listener has to be set through setListener or setFolderListener before any tap, because the tap
 * handler calls it without a null check.
 */
package com.alraren.ruizhidian.view.widget.popu;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.FolderPopuAdapter;
import com.alraren.ruizhidian.bean.Folder;
import com.alraren.ruizhidian.comm.BasePopuWindow;
import com.alraren.ruizhidian.utils.DeviceUtils;

import java.util.List;

/**
 * 相册选择器popu
 */

public class FolderPopu extends BasePopuWindow {

    private  IListener listener;

    private View contentLayout;

    private ListView listView;

    private List<Folder> folders;

    private FolderPopuAdapter adapter;

    public  FolderPopu(Context context) {

        super(context, R.layout.folder_popu);
        this.listener = listener;
        listView = contentView.findViewById(R.id.listview);
        contentLayout = contentView.findViewById(R.id.layout_content);
        // Taps on the root view around the list panel close the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopu();
            }
        });
        adapter = new FolderPopuAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The listener gets adapter.getItem(i) before the selection flags are updated, so
                // that folder still carries its old flag; after the loop only index i has
                // setSeceted(true).
                closePopu();
                listener.onFolderSelected(adapter.getItem(i));
                for (int j = 0; j < adapter.getCount(); j++) {
                    Folder folder = adapter.getItem(j);
                    folder.setSeceted(i == j);
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    public FolderPopuAdapter getAdapter() {
        return adapter;
    }

    public List<Folder> getFolders() {
        return folders;
    }

    /**
     * Returns {screen x, screen y, width, height}. Width and height come from measuring with
     * UNSPECIFIED specs, which is the size the view asks for with no parent limit and can differ
     * from its laid-out size.
     */
    public int[] getLocationAndSize(View mAnchor) {
        int[] result = new int[4];

        int[] location = new int[2];
        mAnchor.getLocationOnScreen(location);
        result[0] = location[0];
        result[1] = location[1];

        mAnchor.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        result[2] = mAnchor.getMeasuredWidth();
        result[3] = mAnchor.getMeasuredHeight();

        return result;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty list is stored but never given to the adapter, so the adapter keeps whatever
     * items it had; otherwise the first folder is marked selected before display.
     */
    public void setFolders(List<Folder> folders) {
        this.folders = folders;
        if (folders != null && !folders.isEmpty()) {
            folders.get(0).setSeceted(true);
            adapter.setItems(folders);
        }
    }

    public void setFolderListener(IListener listener) {
        this.listener = listener;
    }

    public void showBelowAnchor(final View anchor, int paddingLeft) {
        int[] anchorLoc = getLocationAndSize(anchor);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // Example: an anchor top at screen y 300, with dpToPx returning 6 for 2 dp, gives a top
        // margin of 306.
        layoutParams.topMargin = anchorLoc[1] + DeviceUtils.dpToPx(context, 2.0F);
        contentLayout.setLayoutParams(layoutParams);
        // If the window lacks focus, the show is retried once after animDuration ms, and then at
        // the top of the decor view rather than as a drop-down; if the window is still inactive,
        // nothing is shown.
        if (((Activity) context).getWindow().isActive()) {
            showAsDropDown(anchor, 0, 0);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (((Activity) context).getWindow().isActive()) {
                        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.TOP, 0, 0);
                    }
                }
            }, animDuration);
        }

    }

    /**
     * ※关闭弹层※
     */
    public void closePopu() {
       super.dismiss();
    }

    /**
     * 监听器
     */
    public interface IListener {

        /**
         * 选中相册
         *
         * @param selectedFolder 相册
         */
        void onFolderSelected(Folder selectedFolder);
    }
}
