/*
 * Shows the packages that belong to a goods item, using the goods id passed in the argument
 * bundle. initView sets up the list spacing, the adapter and the presenter, then requests data
 * right away through loadBelongingList. The presenter answers through onBelongingLoaded, which
 * replaces the adapter's data only when the response holds a non-empty list, and it reports
 * failures through onBelongingError.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.CourseBelongingAdapter;
import com.alraren.ruizhidian.asurface.iview.CourseBelongingView;
import com.alraren.ruizhidian.bean.CourseBelongingBean;
import com.alraren.ruizhidian.bean.CourseBelongingResponse;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.presenter.CourseBelongingPresenter;
import com.alraren.ruizhidian.utils.DeviceUtils;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.view.decoration.VerticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CourseBelongingPackageListFragment extends BaseLoadFragment implements CourseBelongingView {

    private CourseBelongingAdapter packageAdapter;
    private CourseBelongingPresenter belongingPresenter;

    public static CourseBelongingPackageListFragment newInstance(String goodsId) {
        CourseBelongingPackageListFragment fragment = new CourseBelongingPackageListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        RecyclerView rvList = view.findViewById(R.id.rv_list);

        // 设置分隔线
        rvList.addItemDecoration(new VerticalItemDecoration(DeviceUtils.dpToPx(view.getContext(), 14.0F)));

        packageAdapter = new CourseBelongingAdapter(view.getContext(), new ArrayList<>());
        rvList.setAdapter(packageAdapter);

        belongingPresenter = new CourseBelongingPresenter(view.getContext(), this);

        Bundle bundle = getArguments();
        if(EmptyUtils.isNotEmpty(bundle)) {
            // The id is read from the bundle under "goods_id", the same key newInstance writes.
            loadBelongingList(bundle.getString("goods_id"));
        }
    }

    public void loadBelongingList(String courseId) {
        // Calls made before initView has created the presenter, or made with an empty id, are
        // ignored.
        if(EmptyUtils.isEmpty(belongingPresenter) || EmptyUtils.isEmpty(courseId)) {
          return;
        }
        belongingPresenter.loadBelonging(courseId,1);
    }

    @Override
    public void onBelongingLoaded(CourseBelongingResponse courseBelongingResponse) {
        if(EmptyUtils.isEmpty(courseBelongingResponse)) {
            return;
        }
        List<CourseBelongingBean> dataList = courseBelongingResponse.getList();
        // A missing or empty list leaves the rows already shown untouched instead of clearing
        // them.
        if(EmptyUtils.isEmpty(dataList)) {
            return;

        } else {

            if(EmptyUtils.isEmpty(packageAdapter)) {
                return;
            }
            packageAdapter.setData(dataList);
        }
    }

    @Override
    public void onBelongingError(String errorMsg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_belonging_package_list;
    }
}
