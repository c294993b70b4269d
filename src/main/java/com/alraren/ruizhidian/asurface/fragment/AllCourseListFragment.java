/*
 * Shows the user's course list page by page, with a search box that filters the list and remembers
 * up to five recent search words in shared preferences. Pull-to-refresh and load-more go through
 * loadData to the presenter. Its LiveData results arrive in onListLoaded, which advances pageIndex
 * and either replaces or appends the adapter data according to the refreshing flag. Tapping a
 * course stores pendingBean; on the next onResume, if the user is logged in, the course info is
 * fetched and updateCourseHasDone patches that row. EventBus events from media playback copy the
 * current lecture into the matching row and save that row to the offline cache.
 */
package com.alraren.ruizhidian.asurface.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alraren.ruizhidian.R;
import com.alraren.ruizhidian.asurface.adapter.SearchStudyCourseAdapter;
import com.alraren.ruizhidian.asurface.adapter.StudyCenterAdapter;
import com.alraren.ruizhidian.bean.CourseInfoResponse;
import com.alraren.ruizhidian.bean.StudyCatalogBean;
import com.alraren.ruizhidian.bean.StudyCenterBean;
import com.alraren.ruizhidian.bean.StudyCenterResponse;
import com.alraren.ruizhidian.bean.event.AllCourseEmptyEvent;
import com.alraren.ruizhidian.bean.event.AllCourseRefreshEvent;
import com.alraren.ruizhidian.bean.event.MediaPlaySectionChangedEvent;
import com.alraren.ruizhidian.comm.BaseLoadFragment;
import com.alraren.ruizhidian.db.room.OfflineCacheManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.presenter.StudyCenterPresenter;
import com.alraren.ruizhidian.utils.CourseStudyDataManage;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.alraren.ruizhidian.utils.SoftKeyBoardListener;
import com.alraren.ruizhidian.utils.ToastUtils;
import com.alraren.ruizhidian.view.decoration.TopBottomItemDecoration;
import com.alraren.ruizhidian.view.refresh.CustomSmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部课程， 搜索
 */
public class AllCourseListFragment extends BaseLoadFragment
        implements SearchStudyCourseAdapter.OnRecordItemClickListener, StudyCenterAdapter.OnItemClickListener {

    private StudyCenterPresenter presenter; // 业务处理

    private CustomSmartRefreshLayout refreshLayout;
    private StudyCenterAdapter adapter;

    /**
     * Page to request on the next load-more; onListLoaded sets it to 2 after a refresh and adds
     * one after each load-more.
     */
    private int pageIndex = 1;
    private final int initialPage = 1; // 第一页
    /**
     * Written by each loadData call and read by onListLoaded to choose between replacing and
     * appending the list.
     */
    private boolean refreshing = true; // 是否是刷新
    private EditText searchEdit;
    private TextView searchButton;
    private ImageView clearImage;
    private CardView searchRecordCard;
    private FrameLayout clearRecordLayout;
    private RecyclerView searchRecordList;
    private SearchStudyCourseAdapter searchRecordAdapter;
    private SoftKeyBoardListener keyBoardListener;
    /**
     * Created when the fragment is constructed and bound to that thread's looper; it runs the
     * delayed re-enabling of the search controls.
     */
    private Handler handler = new Handler();
    /**
     * Sent with every page request; empty means the list is unfiltered.
     */
    private String searchKeyword = "";
    /**
     * Last course tapped. It is consumed by onResume and cleared in updateCourseHasDone.
     */
    private StudyCenterBean pendingBean;
    /**
     * Reused across calls and refilled by loadSearchHistory each time.
     */
    private List<String> searchHistory;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_course_list;
    }

    public static AllCourseListFragment newInstance() {
        AllCourseListFragment fragment = new AllCourseListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        searchEdit = view.findViewById(R.id.edit_search);
        searchButton = view.findViewById(R.id.searchTv);
        clearImage = view.findViewById(R.id.clear_image);
        searchRecordCard = view.findViewById(R.id.searchRecordParentRl);
        clearRecordLayout = view.findViewById(R.id.clearSearchRecordFl);
        searchRecordList = view.findViewById(R.id.searchRecordRv);
        keyBoardListener = new SoftKeyBoardListener(getActivity());

        RecyclerView rvCourseList = view.findViewById(R.id.rv_course_list);

        // The listener holds the fragment only weakly; see RefreshLoadMoreListenerImpl.
        refreshLayout.setOnRefreshLoadMoreListener(new RefreshLoadMoreListenerImpl(this));

        presenter = new StudyCenterPresenter(hostContext);
        adapter = new StudyCenterAdapter(getContext());
        rvCourseList.addItemDecoration(new TopBottomItemDecoration(0, 10));
        rvCourseList.setAdapter(adapter);
        adapter.setItemClickListener(this);

        initListeners();
        initSearchRecordAdapter();
        // The first request is issued before the observers below are attached. LiveData still
        // hands an observer its latest value once it becomes active, so an early result is not
        // dropped.
        loadData(true);

        presenter.studyCenter.observe(this, this::onListLoaded);
        presenter.errorResult.observe(this, this::onErrorResponse);
        presenter.courseInfo.observe(this, this::updateCourseHasDone);
        // Required for onMediaPlaySectionChangedEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * 禁用点击
     */
    private void disableClicks() {
        clearImage.setClickable(false);
        searchButton.setClickable(false);
    }

    /**
     * 加载课程列表数据
     *
     * @param isRefresh 是否是刷新
     */
    private void loadData(boolean isRefresh) {
        // Search and clear stay disabled from each request until 800ms after finishRefreshing.
        disableClicks();
        refreshing = isRefresh;
        // A refresh always restarts from page 1, whatever pageIndex holds.
        int page = refreshing ? 1 : pageIndex;
        presenter.loadStudyCenterByType(page, searchKeyword);
    }

    /**
     * 延迟恢复点击
     */
    private void enableClicksDelayed() {
        // Re-enables the controls 800ms later on the handler's looper.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clearImage.setClickable(true);
                searchButton.setClickable(true);
            }
        }, 800);
    }

    /**
     * 保存搜索词
     */
    private void saveSearchWord(String searchWord) {

        // History is kept as a JSON object whose keys are the words, read with "{}" as the
        // default.
        String studyCenterSearchWord = SharedPreferenceUtil.getStringWithDefault("study_center_search_word", "{}");
        try {
            JSONObject jsonObject = new JSONObject(studyCenterSearchWord);
            // Removing and re-adding a word moves it to the end of the key order. The oldest-first
            // trimming below relies on keys keeping insertion order.
            if (jsonObject.has(searchWord)) {
                jsonObject.remove(searchWord);
            }
            jsonObject.put(searchWord, searchWord);

            // Only a brand-new word can push the count past five, and then the first key, the
            // oldest, is dropped. Example: with a,b,c,d,e stored, saving f removes a. Saving c
            // again just moves c to the end and drops nothing.
            if (jsonObject.names().length() > 5) {
                Iterator<String> iterator = jsonObject.keys();
                if (iterator.hasNext()) {
                    jsonObject.remove(iterator.next());
                }
            }
            // Any exception leaves the stored history unchanged.
            SharedPreferenceUtil.putString("study_center_search_word", jsonObject.toString());
        } catch (Exception e) {
        }
    }

    /**
     * 显示搜索记录
     */
    private void showSearchRecord() {
        // The button label is reset to the search text whenever history is shown.
        searchButton.setText(getString(R.string.text_search));
        List<String> searchRecords = loadSearchHistory();
        // With no history, the card keeps whatever visibility it already had.
        if (searchRecords.isEmpty()) {
            return;
        }
        searchRecordCard.setVisibility(View.VISIBLE);
        searchRecordAdapter.replaceItems(searchRecords, true);
    }

    /**
     * 保存到离线缓存
     */
    private void saveToOfflineCache(StudyCenterBean studyCenterBean) {
        // Wraps the single row in a response so the cache manager can store it.
        List<StudyCenterBean> temList = new ArrayList<>();
        temList.add(studyCenterBean);
        StudyCenterResponse centerResponse = new StudyCenterResponse();
        centerResponse.setList(temList);
        OfflineCacheManager.getInstance().saveStudyCenter(centerResponse, false);
    }

    /**
     * 完成刷新
     */
    private void finishRefreshing() {
        // Ends whichever indicator, load-more or refresh, is active, so success and error paths
        // share this one exit.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        enableClicksDelayed();
    }

    /**
     * Static with a weak reference, so the refresh layout's listener does not keep the fragment
     * alive. Each callback does nothing once the fragment has been collected.
     */
    private static class RefreshLoadMoreListenerImpl implements OnRefreshLoadMoreListener {

        private final WeakReference<AllCourseListFragment> fragmentRef;

        public RefreshLoadMoreListenerImpl(AllCourseListFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            if (EmptyUtils.isEmpty(fragmentRef.get())) return;
            // Other subscribers are told about the refresh before page 1 is requested.
            EventBus.getDefault().post(new AllCourseRefreshEvent());
            fragmentRef.get().loadData(true);
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            if (EmptyUtils.isEmpty(fragmentRef.get())) return;
            fragmentRef.get().loadData(false);
        }
    }

    /**
     * 课程列表加载完
     */
    private void onListLoaded(StudyCenterResponse response) {
        finishRefreshing();
        // 更新页码
        pageIndex = refreshing ? initialPage + 1 : pageIndex + 1;
        // The page counter above has already advanced, even when this response is empty.
        if (EmptyUtils.isEmpty(response) || EmptyUtils.isEmpty(response.getList())) {
            if (refreshing) {
                // With no keyword, an empty first page is reported through AllCourseEmptyEvent and
                // the adapter is left as it was. With a keyword, the user gets a toast and the
                // list is cleared.
                if (EmptyUtils.isEmpty(searchKeyword)) {
                    EventBus.getDefault().post(new AllCourseEmptyEvent());
                } else {
                    ToastUtils.showToast(getString(R.string.text_study_search_nodata));
                    adapter.setData(new ArrayList<>());
                }
            }
            // Reached both for an empty first page and for an empty load-more page.
            refreshLayout.setNoMoreData(true);
        } else {
            List<StudyCenterBean> cairses = response.getList();
            if (refreshing) {
                adapter.setData(cairses);
            } else {
                adapter.addData(cairses);
            }
        }
    }

    /**
     * 课程列表加载失败
     */
    private void onErrorResponse(ResponseBean errorResult) {
        // Only stops the indicators. pageIndex and the list stay as they were, so retrying
        // load-more asks for the same page.
        finishRefreshing();
    }

    /**
     * Linear scan returning the first row whose record id equals the argument. It returns null
     * when the adapter is not yet created or nothing matches.
     */
    public StudyCenterBean findCourseByRecordId(String newGoodsId) {
        if (EmptyUtils.isEmpty(adapter)) return null;
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            StudyCenterBean temItem = adapter.getData().get(i);
            if (TextUtils.equals(temItem.getRecordId(), newGoodsId)) {
                return temItem;
            }
        }
        return null;
    }

    public void insertCourse(StudyCenterBean studyCenterBean) {
        adapter.saveRecord(studyCenterBean);
    }

    /**
     * 更新课程的 hasDone
     *
     * @param response response
     */
    private void updateCourseHasDone(CourseInfoResponse response) {
        // Does nothing unless a tapped course is waiting.
        if (response == null || pendingBean == null) {
            return;
        }
        List<StudyCenterBean> data = adapter.getData();
        if (!EmptyUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                // Rows are matched by goods id, and only the first match is updated.
                if (pendingBean.getGoodsId().equals(data.get(i).getGoodsId())) {
                    data.get(i).setHasDone(response.getHasDone());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
        // Cleared whether or not a row matched, so one tap triggers at most one hasDone update.
        pendingBean = null;
    }

    /**
     * 清空搜索词
     */
    private void clearSearchHistory() {
        // Writes an empty JSON object, so the next loadSearchHistory returns an empty list.
        SharedPreferenceUtil.putString("study_center_search_word", "{}");
    }

    private void initListeners() {
        // All four views route their clicks to onClick below.
        clearRecordLayout.setOnClickListener(this); // 清除搜索记录
        searchButton.setOnClickListener(this);
        clearImage.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        // 监听键盘
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; other actions fall through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // 监听焦点
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSearchRecord();
                }
            }
        });
        // 监听搜索框变化
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any way the box becomes empty runs search(""), which drops the keyword and
                // reloads page 1. That includes the clear icon, the cancel button and manual
                // deletion.
                if (s == null) return;
                if (!s.toString().isEmpty()) {
                    clearImage.setVisibility(View.VISIBLE);
                } else {
                    clearImage.setVisibility(View.GONE);
                    // 点击cancel，需要刷新数据
                    search("");
                }
            }
        });

        // 监听软键盘变化，收起时隐藏搜索记录
        keyBoardListener.setKeyBoardListener(new SoftKeyBoardListener.IOnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShown(int height) {
            }

            @Override
            public void onKeyBoardHidden(int height) {
                // History is hidden whenever the soft keyboard closes.
                hideSearchRecord();
            }
        });
    }


    /**
     * 搜索学习中心
     *
     * @param searchWord 搜索词
     */
    private void search(String searchWord) {
        // The keyword must be set before the refresh, because loadData reads it for the request.
        searchKeyword = searchWord;
        if (!EmptyUtils.isEmpty(searchWord)) {
            hideKeyboard();
            saveSearchWord(searchKeyword);
            hideSearchRecord();
            // While a keyword is active the button acts as cancel; onClick tells the two modes
            // apart by this label.
            searchButton.setText(getString(R.string.cancel));
        } else {
            searchButton.setText(getString(R.string.text_search));
        }
        // Triggers the refresh listener, which posts AllCourseRefreshEvent and calls
        // loadData(true).
        refreshLayout.autoRefresh();
    }

    private void initSearchRecordAdapter() {
        searchRecordAdapter = new SearchStudyCourseAdapter(getContext());
        searchRecordList.setAdapter(searchRecordAdapter);
        searchRecordAdapter.setClickListener(this);
    }

    /**
     * 隐藏搜索记录
     */
    private void hideSearchRecord() {
        try {
            // Any exception here is swallowed.
            searchRecordCard.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * 获取搜索词
     */
    private List<String> loadSearchHistory() {
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
        // The same list instance is cleared and refilled on every call.
        searchHistory.clear();
        String studyCenterSearchWord = SharedPreferenceUtil.getStringWithDefault("study_center_search_word", "{}");
        try {
            // 排序反一下
            JSONObject jsonObject = new JSONObject(studyCenterSearchWord);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                // Inserting each key at the front reverses the stored order, so the newest word
                // comes first. Example: stored a,b,c gives [c,b,a]. Unparsable JSON yields an
                // empty list.
                searchHistory.add(0, keys.next());
            }

        } catch (JSONException e) {
        }

        return searchHistory;
    }


    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Hides the keyboard using the window token of the activity's decor view rather than a
        // specific field.
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edit_search:
                showSearchRecord();
                break;
            case R.id.searchTv:
                // A search-labelled button searches the box's current text. A cancel-labelled one
                // empties the box, and the text watcher then runs search("").
                if (this.getString(R.string.text_search).equals(searchButton.getText().toString())) {
                    search(searchEdit.getText().toString());
                } else {
                    searchEdit.setText("");
                }
                break;
            case R.id.clear_image:
                searchEdit.setText("");
                break;
            case R.id.clearSearchRecordFl:
                // Clears the stored words and hides the card in the same tap.
                clearSearchHistory();
                hideSearchRecord();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Detaches the keyboard listener's layout listener.
        keyBoardListener.removeLayoutListener();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because it changes adapter rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaPlaySectionChangedEvent(MediaPlaySectionChangedEvent event) {
        StudyCatalogBean studyCatalogBean = event.getStudyCatalogBean();
        updateCurrentSection(studyCatalogBean);
    }

    /**
     * 更新当前学习到的Section
     *
     * @param studyCatalogBean 目录
     */
    private void updateCurrentSection(StudyCatalogBean studyCatalogBean) {
        if (EmptyUtils.isEmpty(adapter)) return;
        List<StudyCenterBean> studyCenterBeans = adapter.getData();
        int size = studyCenterBeans.size();
        for (int i = 0; i < size; i++) {
            StudyCenterBean studyCenterBean = studyCenterBeans.get(i);
            // The row to update is the one whose record id equals the course package id held by
            // CourseStudyDataManage.
            if (TextUtils.equals(studyCenterBean.getRecordId(),
                    CourseStudyDataManage.getInstance().getCoursePackageId())) {
                // Lecture fields come from the event, and course fields from
                // CourseStudyDataManage. Only the first matching row is updated and cached.
                studyCenterBean.setLectureId(studyCatalogBean.getLectureId());
                studyCenterBean.setLectureName(studyCatalogBean.getLectureName());
                studyCenterBean.setLectureType(studyCatalogBean.getLectureType());
                studyCenterBean.setCourseCoverUrl(CourseStudyDataManage.getInstance().getCoverImage());
                studyCenterBean.setCourseName(CourseStudyDataManage.getInstance().getGoodsCourseName());
                studyCenterBean.setCourseGoodsId(CourseStudyDataManage.getInstance().getCourseGoodsId());
                studyCenterBean.setCourseId(CourseStudyDataManage.getInstance().getCourseId());
                adapter.notifyItemChanged(i);
                saveToOfflineCache(studyCenterBean);
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a tapped course there is nothing to query.
        if (pendingBean == null) return;
        if (!isLoggedIn()) {
            // A logged-out user's pending tap is discarded without a request.
            pendingBean = null;
            return;
        }
        // hassDone需要登录的时候查询
        if (pendingBean.getGoodsType() == 2 || pendingBean.getGoodsType() == 30) {
            presenter.loadCourseInfo("", pendingBean.getGoodsId());
        } else {
            presenter.loadCourseInfo(pendingBean.getGoodsId(), "");
        }
    }

    @Override
    public void onItemClick(int position, StudyCenterBean courseBean) {
        // Only records the course; its hasDone is refreshed on the next onResume.
        this.pendingBean = courseBean;
    }

    @Override
    public void onRecordItemClick(String record) {
        // Setting the text fires the text watcher, which shows the clear icon since the text is
        // non-empty.
        searchEdit.setText(record);
        // Puts the cursor at the end of the filled-in word.
        searchEdit.setSelection(record.length());
        hideSearchRecord();
        hideKeyboard();
        search(record);
    }
}
