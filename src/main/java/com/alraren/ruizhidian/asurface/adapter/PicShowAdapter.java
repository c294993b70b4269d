/*
 * A ViewPager adapter for viewing images from URL or path strings. Each page is a zoomable
 * ScaleView plus a scrollable text view. A tap on the image reports that page's index through
 * OnPicShowListener. The adapter copies the given strings into its own list, and POSITION_NONE
 * makes notifyDataSetChanged rebuild every page. currentPosition records the position of the most
 * recently instantiated page.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.view.picshowview.ScaleView;
import com.alraren.ruizhidian.view.picshowview.ScaleViewAttacher;

import java.util.ArrayList;

public class PicShowAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> urls;
    private OnPicShowListener listener;
    /**
     * Set only in instantiateItem, so it holds the last page the pager created, not a selection
     * reported by the pager.
     */
    private int currentPosition;
    private boolean isNetUrl;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public PicShowAdapter(Context context, ArrayList<String> urls, boolean isNetUrl) {
        this.context = context;
        this.isNetUrl = isNetUrl;
        setUrls(urls);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Creates the backing list on first use; a null argument leaves it empty.
     */
    private void setUrls(ArrayList<String> urls) {
        if (this.urls == null) {
            this.urls = new ArrayList<String>();
        }
        if (urls != null && urls.size() >= 0) {
            this.urls.clear();
            this.urls.addAll(urls);
        }
    }

    public void setOnPicShowListener(OnPicShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ViewPager viewPager = (ViewPager) container;
        viewPager.removeView((View) object);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object instantiateItem(View container, final int position) {
        View mCurrentView = null;
        try {
            mCurrentView = inflater.inflate(R.layout.item_pic_show, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mCurrentView == null) {
            return new View(context);
        }
        //查看图片
        ScaleView img = (ScaleView) mCurrentView.findViewById(R.id.div_img);
        // FIT_CENTER shows the whole image scaled to fit inside the page.
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);

        TextView contentView = mCurrentView.findViewById(R.id.content_view);
        // Installs a new ScrollingMovementMethod so long text scrolls within the view.
        contentView.setMovementMethod(null);
        contentView.setMovementMethod(new ScrollingMovementMethod());

        currentPosition = position;
        // An empty string skips loading, leaving the image blank.
        if (!TextUtils.isEmpty(urls.get(position))) {
            GlideUtil.loadImage(urls.get(position), img, R.mipmap.default_1_1);
        }
        ((ViewPager) container).addView(mCurrentView, 0);
        // 点击图片时回调其位置
        img.setTag(position);
        // The page index is stored as the view's tag and read back on tap. The listener field is
        // read at tap time, so a listener set after pages exist still receives taps.
        img.setOnViewTapListener(new ScaleViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                Integer tag = (Integer) view.getTag();
                if (listener != null) {
                    listener.onPicTapped(tag);
                }
            }
        });
        return mCurrentView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Treating every page as changed forces the pager to rebuild pages after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnPicShowListener {
        void onPicTapped(int position);
    }
}
