/*
 * Bottom popup for picking a child's age from grids of age chips; it reports the chosen AgeBean to
 * a listener. The constructor builds three age lists with buildAges and titles them with
 * formatAgeRange. It loads them into the second, third and fourth of four three-column
 * HomePopuAdapter grids; the first grid gets no items there. A chip tap runs applyAgeSelection,
 * which sets or clears flags across the grids and stores selectedAge, then calls dismiss. dismiss
 * waits 300 ms and hands off to notifyListener, which performs the real close and the listener
 * call together.
 */
package com.alraren.ruizhidian.view.widget.popu;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.HomePopuAdapter;
import com.alraren.ruizhidian.bean.AgeBean;
import com.alraren.ruizhidian.comm.BasePopuWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页年龄筛选popu
 */
public class HomeAgePopu extends BasePopuWindow implements View.OnClickListener, HomePopuAdapter.OnItemClickListener {
    private  IListener listener;
    private View contentLayout;

    private TextView titleFirstView;
    private TextView titleSecondView;
    private TextView titleThirdView;
    private TextView titleFourthView;
    private RecyclerView recycleFirstView;
    private RecyclerView recycleSecondView;
    private RecyclerView recycleThirdView;
    private RecyclerView recycleFourthView;
    private HomePopuAdapter adapterFirst;
    private HomePopuAdapter adapterSecond;
    private HomePopuAdapter adapterThird;
    private HomePopuAdapter adapterFourth;

    private List<AgeBean> allAges;
    private List<AgeBean> agesFirst;
    private List<AgeBean> agesSecond;
    private List<AgeBean> agesThird;

    /**
     * Set only inside applyAgeSelection, to the item whose age matched. It stays null until then,
     * so getSelectedAge falls back to 6 and the listener can be handed null.
     */
    private AgeBean selectedAge;

    public HomeAgePopu(Context context,int currentAge, IListener listener) {
        super(context, R.layout.popu_home);
        this.listener = listener;
        contentLayout = contentView.findViewById(R.id.layout_content);

        titleFirstView = contentView.findViewById(R.id.title_first_view);

        titleSecondView = contentView.findViewById(R.id.title_second_view);

        titleThirdView = contentView.findViewById(R.id.title_third_view);

        titleFourthView = contentView.findViewById(R.id.title_fourth_view);
        recycleFirstView = contentView.findViewById(R.id.recycle_first_view);

        recycleSecondView = contentView.findViewById(R.id.recycle_second_view);

        recycleThirdView = contentView.findViewById(R.id.recycle_third_view);

        recycleFourthView = contentView.findViewById(R.id.recycle_fourth_view);

        recycleFirstView.setLayoutManager(new GridLayoutManager(this.context,3));
        recycleSecondView.setLayoutManager(new GridLayoutManager(this.context,3));
        recycleThirdView.setLayoutManager(new GridLayoutManager(this.context,3));
        recycleFourthView.setLayoutManager(new GridLayoutManager(this.context,3));

        adapterFirst = new HomePopuAdapter(this.context);
        adapterSecond = new HomePopuAdapter(this.context);
        adapterThird = new HomePopuAdapter(this.context);
        adapterFourth = new HomePopuAdapter(this.context);

        adapterFirst.setOnItemClickListener(this);
        adapterSecond.setOnItemClickListener(this);
        adapterThird.setOnItemClickListener(this);
        adapterFourth.setOnItemClickListener(this);

        recycleFirstView.setAdapter(adapterFirst);
        recycleSecondView.setAdapter(adapterSecond);
        recycleThirdView.setAdapter(adapterThird);
        recycleFourthView.setAdapter(adapterFourth);

        // The end is exclusive, so this list holds age 6 alone, the next 7 to 12 and the last 13
        // to 18. The age equal to currentAge starts out flagged as selected in its list.
        agesFirst = buildAges(6, 7, currentAge);

        // A one-item list formats to an empty string, so this title ends up blank, while the later
        // lists give "7-12岁" and "13-18岁".
        titleSecondView.setText(formatAgeRange(agesFirst));

        adapterSecond.replaceItems(agesFirst, true);

        agesSecond = buildAges(7, 13, currentAge);

        titleThirdView.setText(formatAgeRange(agesSecond));

        adapterThird.replaceItems(agesSecond, true);

        agesThird = buildAges(13, 19, currentAge);

        titleFourthView.setText(formatAgeRange(agesThird));

        adapterFourth.replaceItems(agesThird, true);


        contentView.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
    }

    /**
     * Builds one AgeBean per integer in [start, end); when start >= end the list is empty.
     */
    private List<AgeBean> buildAges(int start, int end, int currentAge) {

        List<AgeBean> ages = new ArrayList<>();
        for (int i = start; i < end; i++) {

            AgeBean ageBean = new AgeBean();

            ageBean.setAge(i);

            if (currentAge == i) {
                ageBean.setSelect(true);
            }

            ages.add(ageBean);
        }

        return ages;
    }

    /**
     * Returns "first-last岁" from the first and last items, so ages 7 to 12 give "7-12岁". Null,
     * empty and single-item lists all give "".
     */
    private String formatAgeRange(List<AgeBean> categories) {

        if (categories != null && !categories.isEmpty()) {

            StringBuilder stringBuilder = new StringBuilder();

            if (categories.size() == 1) {
                return "";
            }

            return stringBuilder.append(categories.get(0).getAge())
                    .append("-")
                    .append(categories.get(categories.size() - 1).getAge())
                    .append("岁")
                    .toString()
                    .trim();
        }

        return "";
    }


    /**
     * Runs 300 ms after dismiss. If the activity window is no longer active by then, the popup
     * stays open and the listener is not called.
     */
    private void  notifyListener() {
        if (((Activity) context).getWindow().isActive()) {
            super.dismiss();
            if (listener != null) {
                listener.onAgeSelected(selectedAge);
            }
        }
    }

    /**
     * The four blocks decide which grid gets select=true in setAdapterSelection and set the other
     * three to false; the adapters are distinct, so only one block runs. The final loop then flags
     * the given adapter's items by age value. selectedAge changes only if that adapter holds an
     * item with that age; otherwise it keeps its previous value.
     */
    private void applyAgeSelection(HomePopuAdapter adapter, int age) {
        if (adapter == adapterFirst) {
            setAdapterSelection(adapterFirst, age, true);
            setAdapterSelection(adapterSecond, age, false);
            setAdapterSelection(adapterThird, age, false);
            setAdapterSelection(adapterFourth, age, false);
        } else if (adapter == adapterSecond) {
            setAdapterSelection(adapterFirst, age, false);
            setAdapterSelection(adapterSecond, age, true);
            setAdapterSelection(adapterThird, age, false);
            setAdapterSelection(adapterFourth, age, false);
        }

        if (adapter == adapterThird) {
            setAdapterSelection(adapterFirst, age, false);
            setAdapterSelection(adapterSecond, age, false);
            setAdapterSelection(adapterThird, age, true);
            setAdapterSelection(adapterFourth, age, false);
        }

        if (adapter == adapterFourth) {
            setAdapterSelection(adapterFirst, age, false);
            setAdapterSelection(adapterSecond, age, false);
            setAdapterSelection(adapterThird, age, false);
            setAdapterSelection(adapterFourth, age, true);
        }

        // Example: tapping age 9 in the third grid flags 9, clears 7, 8, 10, 11 and 12 there, and
        // stores the age-9 bean as selectedAge.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            AgeBean ageBean = adapter.getItem(i);
            if (ageBean.getAge() == age) {
                ageBean.setSelect(true);
                selectedAge = ageBean;
            } else {
                ageBean.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void setAdapterSelection(HomePopuAdapter adapter, int age, boolean select) {

        for (int i = 0; i < adapter.getItemCount(); i++) {
            AgeBean ageBean = adapter.getItem(i);
            if (i == age) {
                ageBean.setSelect(select);
            } else {
                ageBean.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(HomePopuAdapter homePopuAdapter, int position) {
        // The tapped item's age, not its position, drives the selection.
        AgeBean ageBean = homePopuAdapter.getItem(position);
        applyAgeSelection(homePopuAdapter, ageBean.getAge());
        dismiss();
    }

    @Override
    public void dismiss() {
        // This does not close the popup itself; the close and the listener call both happen in
        // notifyListener 300 ms later on the thread that created this Handler.
        new Handler().postDelayed(()->notifyListener(),300);
    }

    public int getSelectedAge() {
        return selectedAge != null ? selectedAge.getAge() : 6;
    }

    /**
     * Sends an age to the grid whose range covers it: 0 to the first, 1 to 6 to the second, 7 to
     * 12 to the third and 13 to 18 to the fourth. Any other value, such as a negative one or 19
     * and up, runs applyAgeSelection on all four grids in turn.
     */
    public void selectAge(int currentAge) {
        if (currentAge == 0) {
            applyAgeSelection(adapterFirst, currentAge);
        } else if (1 <= currentAge && currentAge < 7) {
            applyAgeSelection(adapterSecond, currentAge);
        } else if (7 <= currentAge && currentAge < 13) {
            applyAgeSelection(adapterThird, currentAge);
        } else if (13 <= currentAge && currentAge < 19) {
            applyAgeSelection(adapterFourth, currentAge);
        } else {
            applyAgeSelection(adapterFirst, currentAge);
            applyAgeSelection(adapterSecond, currentAge);
            applyAgeSelection(adapterThird, currentAge);
            applyAgeSelection(adapterFourth, currentAge);
        }

    }

    /**
     * 设置监听器
     * @param listener 监听
     */
    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * When the window is inactive this shows nothing, and there is no delayed retry.
     */
    public void showAtBottom() {
        if (((Activity) context).getWindow().isActive()) {
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View view) {

        // Taps inside the content panel hit the empty layout_content case, so they do not close
        // the popup; only the container id triggers dismiss.
        switch (view.getId()){

            case R.id.layout_content:

                break;

            case R.id.container:
                dismiss();
                break;

        }


    }

    /**
     * 监听器
     */
    public interface IListener {


        void onAgeSelected(AgeBean age);
    }
}
