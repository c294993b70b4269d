/*
 * Shows a region picker that slides up from the bottom. A horizontal top list holds the chosen
 * path of province, city and area, plus a placeholder entry. A vertical bottom list shows the
 * choices for the current level. Picking a bottom item trims the top path back to its selected
 * marker and appends the pick. Below area level it loads the next level from CityRoomManager on a
 * new thread and shows it on the UI thread; at area level it notifies the listener and dismisses.
 * provinceList, cityList and areaList are shared between worker threads and the UI thread, and the
 * loading paths cast the context to AddressAddActivity.
 */
package com.alraren.ruizhidian.view.widget.popu;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.activity.AddressAddActivity;
import com.alraren.ruizhidian.asurface.adapter.address.AddressPopuBottomDaDaAdapter;
import com.alraren.ruizhidian.asurface.adapter.address.AddressPopuTopDaDaAdapter;
import com.alraren.ruizhidian.bean.CityBean;
import com.alraren.ruizhidian.comm.BasePopuWindow;
import com.alraren.ruizhidian.db.room.CityRoomManager;
import com.alraren.ruizhidian.utils.pinyin.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressDaDaPopu extends BasePopuWindow implements View.OnClickListener,
        AddressPopuTopDaDaAdapter.OnItemClickTopListener,
        AddressPopuBottomDaDaAdapter.OnItemClickBottomListener {

    private View contentLayout;
    private RecyclerView topRecyclerView;
    private RecyclerView bottomRecyclerView;

    private AddressPopuTopDaDaAdapter topAdapter;
    private AddressPopuBottomDaDaAdapter bottomAdapter;

    private ImageView closeView;
    private IListener listener;

    /**
     * Caches the choices for each level, which the bottom adapter is given directly or as copies;
     * loadSelectedCities only appends to them, while loadCityList and loadAreaList clear them
     * before refilling.
     */
    private List<CityBean> provinceList = new ArrayList<>();
    private List<CityBean> cityList = new ArrayList<>();
    private List<CityBean> areaList = new ArrayList<>();

    public AddressDaDaPopu(Context context) {
        super(context, R.layout.popu_address_dada);
        contentLayout = contentView.findViewById(R.id.layout_content);
        topRecyclerView = contentView.findViewById(R.id.topView);
        bottomRecyclerView = contentView.findViewById(R.id.bottomView);
        closeView = contentView.findViewById(R.id.close_view);

        // The top list runs horizontally so the chosen path reads as one row of tabs, and the
        // bottom list uses the default vertical layout.
        LinearLayoutManager topManager = new LinearLayoutManager(this.context);
        topManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(topManager);
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));

        topAdapter = new AddressPopuTopDaDaAdapter(this.context);
        bottomAdapter = new AddressPopuBottomDaDaAdapter(this.context);

        // Both adapters report taps back to this popup, through the two onItemClick overloads.
        topAdapter.setOnItemClickListener(this);
        bottomAdapter.setOnItemClickListener(this);

        topRecyclerView.setAdapter(topAdapter);
        bottomRecyclerView.setAdapter(bottomAdapter);

        // onClick dismisses only for the close_view and container ids, so registering
        // contentLayout makes taps on the panel itself do nothing.
        contentView.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * Fills each city's first and second letter fields from the pinyin of the first and second
     * characters of its name, then sorts the list in place by CityBean's own ordering and returns
     * the same list instance.
     */
    private List<CityBean> sortCities(List<CityBean> srcCitys) {
        CharacterParser characterParser = CharacterParser.getInstance();
        CityBean cityBean;
        String pinyin;
        int size = srcCitys.size();
        for (int i = 0; i < size; i++) {
            cityBean = srcCitys.get(i);
            if (TextUtils.isEmpty(cityBean.getAreaDesc()) || cityBean.getAreaDesc().isEmpty()) {
                cityBean.setFirstLetters("#");
            } else {
                // Takes the first letter of the pinyin of the first character, upper-cased;
                // anything outside A to Z, such as a digit, falls back to "#".
                pinyin = characterParser.getPinyin(cityBean.getAreaDesc().substring(0, 1)).substring(0, 1).toUpperCase();
                if (pinyin.matches("[A-Z]")) {
                    cityBean.setFirstLetters(pinyin.toUpperCase());
                } else {
                    cityBean.setFirstLetters("#");
                }
            }

            // A name of one character has no second character, so its second letter becomes "#".
            if (TextUtils.isEmpty(cityBean.getAreaDesc()) || cityBean.getAreaDesc().length() <= 1) {
                cityBean.setSecondLetters("#");
            } else {
                pinyin = characterParser.getPinyin(cityBean.getAreaDesc().substring(1, 2)).substring(0, 1).toUpperCase();
                if (pinyin.matches("[A-Z]")) {
                    cityBean.setSecondLetters(pinyin.toUpperCase());
                } else {
                    cityBean.setSecondLetters("#");
                }
            }
        }
        // An exception thrown while sorting is swallowed, and the list is kept in whatever order
        // it then has.
        try {
            Collections.sort(srcCitys);
        } catch (Exception e) {

        }
        return srcCitys;
    }

    /**
     * Ignores null or empty input, sorts the given list in place, and hands it to the bottom
     * adapter together with the update flag. With isSmoothScroll, it scrolls to every selected
     * item in turn, so when several are selected the last one wins.
     */
    public void updateCities(List<CityBean> cities, boolean update, boolean isSmoothScroll) {
        if (null == cities || cities.isEmpty()) {
            return;
        }
        cities = sortCities(cities);
        bottomAdapter.replaceItems(cities, update);
        if (isSmoothScroll) {
            int itemCount = bottomAdapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                CityBean item = bottomAdapter.getItem(i);
                if (item.isSelect()) {
                    bottomRecyclerView.smoothScrollToPosition(i);
                }
            }
        }
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void showPopup() {
        contentLayout.setVisibility(View.VISIBLE);
        // With fillAfter set, the panel stays where the slide-in animation ends. If the window is
        // not yet active, the show is retried once after 600 ms; new Handler() binds to the
        // calling thread's looper, so this must be called on a looper thread.
        if (((Activity) context).getWindow().isActive()) {
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            Animation actionSheetInAnimation = AnimationUtils.loadAnimation(context, R.anim.role_actionsheet_in);
            actionSheetInAnimation.setFillEnabled(true);
            actionSheetInAnimation.setFillAfter(true);
            contentLayout.startAnimation(actionSheetInAnimation);
        } else {
            new Handler().postDelayed(() -> showAnimated(), 600);
        }
    }

    /**
     * This is the single retry: if the window is still inactive, nothing is shown and nothing is
     * scheduled again.
     */
    private void showAnimated() {
        if (((Activity) context).getWindow().isActive()) {
            showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            Animation actionSheetInAnimation = AnimationUtils.loadAnimation(context, R.anim.role_actionsheet_in);
            actionSheetInAnimation.setFillEnabled(true);
            actionSheetInAnimation.setFillAfter(true);
            contentLayout.startAnimation(actionSheetInAnimation);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_view || view.getId() == R.id.container) {
            dismiss();
        }
    }

    /**
     * Calls the superclass dismiss directly, skipping the animated override below; the
     * out-animation uses it once it has finished.
     */
    public void dismissWindow() {
        super.dismiss();
    }

    /**
     * This is the last step of restoring a selection. A non-empty areaCode shows the area list
     * scrolled to its selected item; otherwise the province list is shown, even when a city was
     * restored.
     */
    private void refreshList(String areaCode) {
        if (!TextUtils.isEmpty(areaCode)) {
            updateCities(areaList, true, true);
        } else {
            updateCities(provinceList, true, false);
        }
        topAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the worker thread started by initSelection. Level by level it queries the choices,
     * marks the first item whose code matches, and posts UI work. Posts run in queue order:
     * provinces, the province tab, cities, the city tab, areas, the area tab, and finally
     * refreshList, which decides the bottom list that stays shown.
     */
    private void loadSelectedCities(String provinceCode, String cityCode, String areaCode) {
        // Appends without clearing, so each call adds the province set again.
        provinceList.addAll(CityRoomManager.getInstance().queryCitiesByParent(CityBean.COUNTRYCODE));
        ((AddressAddActivity) context).runOnUiThread(() -> updateCities(new ArrayList<>(provinceList), false, false));
        if (null == provinceList || provinceList.isEmpty()) {
            return;
        }
        //region 添加省份
        if (!TextUtils.isEmpty(provinceCode)) {
            CityBean provinceSelect = null;
            for (int index = 0; index < provinceList.size(); index ++) {
                CityBean item = provinceList.get(index);
                if (TextUtils.equals(provinceCode, item.getAreaCode())) {
                    item.setSelect(true);
                    provinceSelect = item;
                    break;
                }
            }
            if (null != provinceSelect) {
                // The top list gets a copy so that toggling selection in one adapter does not
                // change the item shown in the other.
                CityBean item = new CityBean();
                item.setAreaCode(provinceSelect.getAreaCode());
                item.setAreaDesc(provinceSelect.getAreaDesc());
                item.setLevel(provinceSelect.getLevel());
                item.setParentAreaCode(provinceSelect.getParentAreaCode());
                ((AddressAddActivity) context).runOnUiThread(() -> topAdapter.addItem(item, false));
            }
        }
        //endregion

        //region 添加城市
        if (!TextUtils.isEmpty(provinceCode)) {
            // The city level is loaded only from provinceCode, and each post hands the adapter a
            // new ArrayList rather than the shared field.
            cityList.addAll(CityRoomManager.getInstance().queryCitiesByParent(provinceCode));
            ((AddressAddActivity) context).runOnUiThread(() -> updateCities(new ArrayList<>(cityList), false, false));
            if (null != cityList && !cityList.isEmpty()) {
                if (!TextUtils.isEmpty(cityCode)) {
                    CityBean citySelect = null;
                    for (int index = 0; index < cityList.size(); index ++) {
                        CityBean item = cityList.get(index);
                        if (!TextUtils.isEmpty(cityCode) && cityCode.equals(item.getAreaCode())) {
                            item.setSelect(true);
                            citySelect = item;
                            break;
                        }
                    }
                    if (null != citySelect) {
                        CityBean item = new CityBean();
                        item.setAreaCode(citySelect.getAreaCode());
                        item.setAreaDesc(citySelect.getAreaDesc());
                        item.setLevel(citySelect.getLevel());
                        item.setParentAreaCode(citySelect.getParentAreaCode());
                        ((AddressAddActivity) context).runOnUiThread(() -> topAdapter.addItem(item, false));
                    }
                }
            }
        }
        //endregion

        //region 选择区
        if (!TextUtils.isEmpty(cityCode)) {
            // The area level depends only on cityCode and is not gated by provinceCode.
            areaList.addAll(CityRoomManager.getInstance().queryCitiesByParent(cityCode));
            ((AddressAddActivity) context).runOnUiThread(() -> updateCities(new ArrayList<>(areaList), false, false));
            if (null != areaList && !areaList.isEmpty()) {
                if (!TextUtils.isEmpty(areaCode)) {
                    CityBean areaSelect = null;
                    for (int index = 0; index < areaList.size(); index ++) {
                        CityBean item = areaList.get(index);
                        if (TextUtils.equals(areaCode, item.getAreaCode())) {
                            item.setSelect(true);
                            areaSelect = item;
                            break;
                        }
                    }
                    if (null != areaSelect) {
                        CityBean item = new CityBean();
                        item.setAreaCode(areaSelect.getAreaCode());
                        item.setAreaDesc(areaSelect.getAreaDesc());
                        item.setLevel(areaSelect.getLevel());
                        item.setParentAreaCode(areaSelect.getParentAreaCode());
                        // Only the area copy is marked selected, so the top marker lands on the
                        // area; with no area match, no restored tab is selected.
                        item.setSelect(true);
                        ((AddressAddActivity) context).runOnUiThread(() -> topAdapter.addItem(item, false));
                    }
                }
            }
        }
        //endregion

        ((AddressAddActivity) context).runOnUiThread(() -> refreshList(areaCode));
    }

    /**
     * 顶部markView，点击事件处理
     */
    @Override
    public void onItemClick(CityBean regionBean, int topPosition) {
        // Taps on the top list are ignored until setListener has been called.
        if (null == listener) {
            return;
        }
        // Marks only the tapped tab as selected.
        int cnt = topAdapter.getItemCount();
        for (int idx = 0; idx < cnt; idx ++) {
            CityBean item = topAdapter.getItem(idx);
            if (idx == topPosition) {
                item.setSelect(true);
            } else {
                item.setSelect(false);
            }
        }
        topAdapter.notifyDataSetChanged();
        // A real tab, one with an area code, shows the list of its own level, scrolled to its
        // selected item. The placeholder has no code, so it shows the level below the tab before
        // it. For example, with top = [province, placeholder], tapping position 1 finds a province
        // at index 0 and shows cityList; a placeholder at position 0 shows the provinces.
        if (!TextUtils.isEmpty(regionBean.getAreaCode())) {
            if (CityBean.PROVINCELEVEL == regionBean.getLevel()) {
                updateCities(provinceList, true, true);
            } else if (CityBean.CITYLEVEL == regionBean.getLevel()) {
                updateCities(cityList, true, true);
            } else if (CityBean.AREALEVEL == regionBean.getLevel()) {
                updateCities(areaList, true, true);
            }
        } else {
            int index = topPosition - 1;
            if (index < 0) {
                updateCities(provinceList, true, true);
                return;
            }
            CityBean currentRegion = topAdapter.getItem(index);
            if (CityBean.PROVINCELEVEL == currentRegion.getLevel()) {
                updateCities(cityList, true, true);
            } else if (CityBean.CITYLEVEL == currentRegion.getLevel()) {
                updateCities(areaList, true, true);
            }
        }
    }

    /**
     * Runs on a worker thread. It queries the cities, then replaces the city list and shows it on
     * the UI thread if the province is still the selected one.
     */
    private void loadCityList(CityRoomManager cityRoomManager, CityBean provinceBean) {
        List<CityBean> cities = cityRoomManager.queryCitiesByParent(provinceBean.getAreaCode());
        ((AddressAddActivity) context).runOnUiThread(() -> {
            // provinceBean is the bottom item that was tapped. If another province was picked
            // meanwhile, the bottom onItemClick cleared this flag, so the results are dropped.
            if (!provinceBean.isSelect()) {
                return;
            }
            cityList.clear();
            cityList.addAll(cities);
            showCityList();
        });
    }

    private void showCityList() {
        updateCities(cityList, true, false);
    }

    /**
     * Unlike loadCityList, this edits areaList on the worker thread and always posts the refresh,
     * without checking that the city is still selected.
     */
    private void loadAreaList(CityRoomManager cityRoomManager, CityBean cityBean) {
        areaList.clear();
        areaList.addAll(cityRoomManager.queryCitiesByParent(cityBean.getAreaCode()));
        ((AddressAddActivity) context).runOnUiThread(() -> showAreaList());
    }

    private void showAreaList() {
        updateCities(areaList, true, false);
    }

    /**
     * 底部item点击回调
     */
    @Override
    public void onItemClick(int position) {
        if (null == listener) {
            return;
        }
        // Selection in the bottom list follows the area code, so only items with the tapped code
        // stay marked.
        CityBean itemBean = bottomAdapter.getItem(position);
        for (int index = 0; index < bottomAdapter.getItemCount(); index ++) {
            CityBean item = bottomAdapter.getItem(index);
            item.setSelect(TextUtils.equals(itemBean.getAreaCode(), item.getAreaCode()));
        }
        bottomAdapter.notifyDataSetChanged();

        if (itemBean.getLevel() == CityBean.PROVINCELEVEL) {
            topRecyclerView.setVisibility(View.VISIBLE);
        }
        bottomRecyclerView.smoothScrollToPosition(position);
        // Removes tabs from the end up to and including the selected tab. With [P, C,
        // placeholder*], picking an area removes only the placeholder, giving [P, C]; after the
        // top tab P* was tapped, picking a new province clears all three.
        for (int index = topAdapter.getItemCount()- 1; index >= 0; index --) {
            CityBean item = topAdapter.getItem(index);
            if (item.isSelect()) {
                topAdapter.removeItem(index, false);
                break;
            } else {
                topAdapter.removeItem(index, false);
            }
        }
        topAdapter.notifyDataSetChanged();
        CityBean item = new CityBean();
        item.setAreaCode(itemBean.getAreaCode());
        item.setAreaDesc(itemBean.getAreaDesc());
        item.setLevel(itemBean.getLevel());
        item.setParentAreaCode(itemBean.getParentAreaCode());
        topAdapter.addItem(item, true);
        // At area level the path is complete: the new last tab is marked selected, the listener is
        // told, and the popup closes.
        if (CityBean.AREALEVEL == itemBean.getLevel()) {
            CityBean areaItem = topAdapter.getItem(topAdapter.getItemCount() - 1);
            areaItem.setSelect(true);
            topAdapter.notifyDataSetChanged();

            if (null != listener) {
                listener.onSelectFinished();
                dismiss();
            }
        } else {
            // Below area level, a selected placeholder tab is appended for the next level.
            CityBean bean = new CityBean();
            if (CityBean.PROVINCELEVEL == itemBean.getLevel()) {
                bean.setAreaDesc("请选择");
            } else if (CityBean.CITYLEVEL == itemBean.getLevel()) {
                bean.setAreaDesc("请选择");
            }
            bean.setSelect(true);
            topAdapter.addItem(bean, true);
            // The singleton is fetched on the UI thread, and the next level is then queried on a
            // new thread.
            CityRoomManager cityRoomManager = CityRoomManager.getInstance();
            if (CityBean.PROVINCELEVEL == itemBean.getLevel()) {
                new Thread(() -> loadCityList(cityRoomManager, itemBean)).start();
            } else if (CityBean.CITYLEVEL == itemBean.getLevel()) {
                new Thread(() -> loadAreaList(cityRoomManager, itemBean)).start();
            }
        }
    }

    /**
     * Plays the slide-out animation. When it ends, the panel is hidden and the real dismissal is
     * posted to the current looper, so the window is removed after the animation callback has
     * returned.
     */
    @Override
    public void dismiss() {
        Animation actionSheetOutAnimation = AnimationUtils.loadAnimation(context, R.anim.role_actionsheet_out);
        actionSheetOutAnimation.setFillEnabled(true);
        actionSheetOutAnimation.setFillAfter(true);
        actionSheetOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentLayout.setVisibility(View.INVISIBLE);
                new Handler().post(() -> dismissWindowSafely());
            }

            // Any exception thrown by dismissWindow is swallowed here.
            private void dismissWindowSafely() {
                try {
                    dismissWindow();
                } catch (Exception e) {

                }
            }
        });
        contentLayout.startAnimation(actionSheetOutAnimation);
    }

    /**
     * Returns the top adapter's items, which can include the placeholder entry, or a new empty
     * list when there are none.
     */
    public List<CityBean> getSelectedCities() {
        if (null == topAdapter || topAdapter.getItemCount() <= 0) {
            return new ArrayList<>();
        }
        return topAdapter.getItems();
    }

    /**
     * Joins the names of all top entries, placeholder included. For [A, B, C] this gives "A\nB\nC"
     * in vertical mode and "ABC" otherwise, trimmed at both ends.
     */
    public String getSelectedText(boolean verticalType) {
        StringBuilder builder = new StringBuilder();
        if (null == topAdapter || topAdapter.getItemCount() <= 0) {
            return builder.toString();
        }
        for (int index = 0; index < topAdapter.getItemCount(); index ++) {
            builder.append(topAdapter.getItem(index).getAreaDesc());
            if (verticalType && index != topAdapter.getItemCount() - 1) {
                builder.append("\n");
            }
        }
        return builder.toString().trim();
    }

    /**
     * With no saved province, a selected placeholder is added at once on the calling thread; the
     * saved path is always loaded on a new thread.
     */
    public void initSelection(String provinceCode, String cityCode, String areaCode) {
        if (TextUtils.isEmpty(provinceCode)) {
            CityBean bean = new CityBean();
            bean.setSelect(true);
            bean.setAreaDesc("请选择");
            topAdapter.addItem(bean, true);
        }
        new Thread(() -> {
            loadSelectedCities(provinceCode, cityCode, areaCode);
        }).start();
    }

    /**
     * Called after an area is picked, right before the popup dismisses itself.
     */
    public interface IListener {
        void onSelectFinished();
    }
}
