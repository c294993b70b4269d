/*
 * A ViewPager adapter that pages through local pictures. It inflates one ScaleView page per
 * PicShowBean and loads the bean's file path with Glide. The adapter copies the constructor's
 * beans into its own list. getItemPosition returns POSITION_NONE, so notifyDataSetChanged makes
 * the pager rebuild every page.
 */
package com.alraren.ruizhidian.asurface.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.bean.PicShowBean;
import com.alraren.ruizhidian.utils.GlideUtil;
import com.alraren.ruizhidian.view.picshowview.ScaleView;

import java.util.ArrayList;

public class PicEditAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<PicShowBean> pics;

    public PicEditAdapter(Context context, ArrayList<PicShowBean> pics) {
        this.context = context;
        setPics(pics);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Creates the backing list on first use. A null argument leaves it empty, so getCount returns
     * 0.
     */
    private void setPics(ArrayList<PicShowBean> pics) {
        if (this.pics == null) {
            this.pics = new ArrayList<PicShowBean>();
        }
        if (pics != null && pics.size() >= 0) {
            this.pics.clear();
            this.pics.addAll(pics);
        }
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ViewPager viewPager = (ViewPager) container;
        viewPager.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public Object instantiateItem(View container, final int position) {
        // If inflation throws, the error is logged and a plain View is returned in place of the
        // page.
        View mCurrentView = null;
        try {
            mCurrentView = inflater.inflate(R.layout.item_pic_edit, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mCurrentView == null) {
            return new View(context);
        }
        //查看图片
        ScaleView img = (ScaleView) mCurrentView.findViewById(R.id.div_img);
        PicShowBean bean = pics.get(position);
        GlideUtil.loadImage(bean.getFilePath(), img, R.mipmap.default_1_1);
        ((ViewPager) container).addView(mCurrentView, 0);
        // The page is added at index 0 of the pager, and the same view is returned as the key that
        // isViewFromObject compares.
        return mCurrentView;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
