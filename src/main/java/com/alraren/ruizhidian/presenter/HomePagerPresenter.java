/*
 * Builds the home page feed for a fragment. Several server requests run together, and a failed
 * request becomes an empty ResponseBean instead of an error. Their results are zipped into one
 * ordered list of HomeBaseBean sections, and each section's homeType tells the view which layout
 * to use. Signed-in users, marked by a non-empty dka user id, get six requests and three goods
 * sections; guests get four requests and one goods section. loadHomeData is the public entry
 * point: it caches each non-empty list as JSON on an io thread, then hands the list to IHomeView
 * on the main thread.
 */
package com.alraren.ruizhidian.presenter;

import android.text.TextUtils;

import com.alraren.ruizhidian.api.ServerApi;
import com.alraren.ruizhidian.asurface.fragment.HomeFragment;
import com.alraren.ruizhidian.asurface.iview.IHomeView;
import com.alraren.ruizhidian.bean.AdvertInfoBean;
import com.alraren.ruizhidian.bean.AdvertResponse;
import com.alraren.ruizhidian.bean.HomeAllPurchasedGoodsListResponse;
import com.alraren.ruizhidian.bean.HomeBaseBean;
import com.alraren.ruizhidian.bean.HomeGridResponse;
import com.alraren.ruizhidian.bean.HomeMasterResponse;
import com.alraren.ruizhidian.bean.MasterModuleBean;
import com.alraren.ruizhidian.bean.UserInformation;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomePagerPresenter {

    /**
     * Used only to bind the load stream to the fragment lifecycle, so a destroyed fragment stops
     * receiving results.
     */
    private final HomeFragment homeFragment;

    /**
     * Service proxy taken from the NetWorkManager singleton in the constructor; every request in
     * fetchHomeData goes through it.
     */
    private final ServerApi serverApi;

    /**
     * Receives the start, loaded and empty-page callbacks, all of which are made on the main
     * thread.
     */
    private final IHomeView homeView;

    public HomePagerPresenter(HomeFragment homeFragment, IHomeView view) {
        serverApi = NetWorkManager.getInstance().getService(ServerApi.class);
        homeView = view;
        this.homeFragment = homeFragment;
    }

    // ======================== 业务方法（按首页功能分组）========================

    /**
     * 按位置码添加广告模块，HOME_LB 为类型 1，其余为类型 6
     */
    private void addAdverts(ResponseBean<AdvertResponse> advertResponseBean,
                            List<HomeBaseBean> list,
                            String positionCode) {
        // A missing bean or missing data adds nothing. This is how a request that failed, and was
        // replaced by an empty ResponseBean, drops out of the feed.
        if (!EmptyUtils.isNotEmpty(advertResponseBean) || !EmptyUtils.isNotEmpty(advertResponseBean.getData())) {
            return;
        }
        AdvertResponse response = advertResponseBean.getData();
        if (!EmptyUtils.isNotEmpty(response.getInfo())) {
            return;
        }
        List<AdvertInfoBean> info = response.getInfo();
        int size = info.size();

        // Collects matching ads in server order into a fresh AdvertResponse, so the shared
        // response is left untouched and can be scanned again for another position code. Example:
        // codes HOME_LB, HOME_BANNER, HOME_LB give a HOME_LB section of two ads and a HOME_BANNER
        // section of one.
        List<AdvertInfoBean> matched = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            AdvertInfoBean advertInfoBean = info.get(i);

            if (TextUtils.equals(advertInfoBean.getPositionCode(), positionCode)) {
                matched.add(advertInfoBean);
            }

        }
        // When no ad matches, no section is added at all, rather than an empty one.
        if (!matched.isEmpty()) {
            AdvertResponse matchedResponse = new AdvertResponse();

            matchedResponse.setInfo(matched);

            // HOME_LB becomes homeType 1; any other code, HOME_BANNER in this class, becomes 6.
            matchedResponse.setHomeType(TextUtils.equals(positionCode, "HOME_LB") ? 1 : 6);
            list.add(matchedResponse);
        }


    }

    /**
     * 添加宫格模块（类型 2）
     */
    private void addGridSection(
            ResponseBean<HomeGridResponse> homeGridResponseBean,
            List<HomeBaseBean> list
    ) {
        if (!EmptyUtils.isNotEmpty(homeGridResponseBean) || !EmptyUtils.isNotEmpty(homeGridResponseBean.getData())) {
            return;
        }
        HomeGridResponse data = homeGridResponseBean.getData();
        // Unlike the goods sections, a grid whose info is empty is also skipped.
        if (!EmptyUtils.isNotEmpty(data.getInfo())) {
            return;
        }
        // homeType is set on the server object itself, which then goes into the list as it is.
        data.setHomeType(2);
        list.add(data);
    }

    /**
     * 按模块类型映射首页类型后逐个添加
     */
    private void addMasterModules(
            ResponseBean<HomeMasterResponse> homeMasterResponseBean,
            List<HomeBaseBean> list
    ) {
        if (!EmptyUtils.isNotEmpty(homeMasterResponseBean) || !EmptyUtils.isNotEmpty(homeMasterResponseBean.getData())) {
            return;
        }
        HomeMasterResponse data = homeMasterResponseBean.getData();
        List<MasterModuleBean> info = data.getInfo();
        if (!EmptyUtils.isNotEmpty(info)) {
            return;
        }
        // Each module becomes its own section, in server order: moduleType 1 maps to homeType 3, 2
        // to 5 and 3 to 4. Any other moduleType is still added, keeping whatever homeType the bean
        // already holds.
        for (MasterModuleBean masterModuleBean : info) {
            if (masterModuleBean.getModuleType() == 1) {
                masterModuleBean.setHomeType(3);
            } else if (masterModuleBean.getModuleType() == 2) {
                masterModuleBean.setHomeType(5);
            } else if (masterModuleBean.getModuleType() == 3) {
                masterModuleBean.setHomeType(4);
            }
            list.add(masterModuleBean);
        }
    }


    /**
     * 添加商品模块（类型 7）
     */
    private void addPurchasedGoodsType7(ResponseBean<HomeAllPurchasedGoodsListResponse> allPurchasedGoodsListBean,
                                        List<HomeBaseBean> list) {
        // Only the bean and its data are checked; nothing inside the data is inspected before it
        // is added.
        if (!EmptyUtils.isNotEmpty(allPurchasedGoodsListBean)) {
            return;
        }
        HomeAllPurchasedGoodsListResponse response = allPurchasedGoodsListBean.getData();
        if (!EmptyUtils.isNotEmpty(response)) {
            return;
        }

        // homeType is written onto the response object, so passing one object to two of these
        // helpers would add it twice with only the last type.
        response.setHomeType(7);
        list.add(response);
    }

    /**
     * 添加商品模块（类型 8）
     */
    private void addPurchasedGoodsType8(ResponseBean<HomeAllPurchasedGoodsListResponse> allPurchasedGoodsListBean,
                                        List<HomeBaseBean> list) {
        if (!EmptyUtils.isNotEmpty(allPurchasedGoodsListBean)) {
            return;
        }
        HomeAllPurchasedGoodsListResponse response = allPurchasedGoodsListBean.getData();
        if (!EmptyUtils.isNotEmpty(response)) {
            return;
        }

        response.setHomeType(8);
        list.add(response);
    }

    /**
     * 添加商品模块（类型 9）
     */
    private void addPurchasedGoodsType9(ResponseBean<HomeAllPurchasedGoodsListResponse> allPurchasedGoodsListBean,
                                        List<HomeBaseBean> list) {
        if (!EmptyUtils.isNotEmpty(allPurchasedGoodsListBean)) {
            return;
        }
        HomeAllPurchasedGoodsListResponse response = allPurchasedGoodsListBean.getData();
        if (!EmptyUtils.isNotEmpty(response)) {
            return;
        }

        response.setHomeType(9);
        list.add(response);
    }

    // ======================== 页面流程方法 ========================

    /**
     * 拉取并合并首页数据（并发请求 → 组装领域对象）
     */
    private Observable<List<HomeBaseBean>> fetchHomeData() {
        // onErrorReturn on each request keeps one failed call from failing the whole zip; the
        // empty ResponseBean it yields is later skipped by the add helpers.
        Observable<ResponseBean<AdvertResponse>> advertsObs = serverApi
                .getAdvertByModule("HOME", "0", "0")
                .onErrorReturn(throwable -> new ResponseBean<>());

        Observable<ResponseBean<HomeGridResponse>> gridObs = serverApi
                .getHomeVajra()
                .onErrorReturn(throwable -> new ResponseBean<>());

        Observable<ResponseBean<HomeMasterResponse>> masterObs = serverApi
                .getHomeModule(6)
                .onErrorReturn(throwable -> new ResponseBean<>());

        Observable<ResponseBean<HomeAllPurchasedGoodsListResponse>> pagePackBuyObs = serverApi
                .getCourseZoneHome()
                .onErrorReturn(throwable -> new ResponseBean<>());


        // zip waits for every source and passes their values in argument order. The order of
        // sources here must therefore match the builder's parameter order, or responses land in
        // the wrong sections.
        if (!TextUtils.isEmpty(UserInformation.getInstance().getDkaUserId())) {

            return Observable.zip(
                    advertsObs, gridObs, masterObs,
                    serverApi.getHomePagePackBuy().onErrorReturn(throwable -> new ResponseBean<>()),
                    serverApi.getPackBuyHome().onErrorReturn(throwable -> new ResponseBean<>()),
                    pagePackBuyObs,
                    this::buildHomeDataWithUser
            );
        } else {
            // Guests skip the two purchase requests; the course zone result still becomes the
            // homeType 9 section.
            return Observable.zip(
                    advertsObs, gridObs, masterObs, pagePackBuyObs,
                    this::buildHomeDataGuest
            );

        }


    }

    /**
     * The order of calls sets the order on the page: HOME_LB ads, grid, HOME_BANNER ads, goods
     * sections 7, 8 and 9, then master modules. With all data present, homeTypes run 1, 2, 6, 7,
     * 8, 9, followed by the module types 3, 4 or 5.
     */
    private List buildHomeDataWithUser(ResponseBean<AdvertResponse> advertBean,
                                       ResponseBean<HomeGridResponse> gridResponseBean,
                                       ResponseBean<HomeMasterResponse> moduleMasterResponseBean,
                                       ResponseBean<HomeAllPurchasedGoodsListResponse> packBuy,
                                       ResponseBean<HomeAllPurchasedGoodsListResponse> packBuyHome,
                                       ResponseBean<HomeAllPurchasedGoodsListResponse> coursePackBuy) throws Exception {
        List<HomeBaseBean> list = new ArrayList<>();
        addAdverts(advertBean, list, "HOME_LB");

        addGridSection(gridResponseBean, list);

        addAdverts(advertBean, list, "HOME_BANNER");


        addPurchasedGoodsType7(packBuy, list);

        addPurchasedGoodsType8(packBuyHome, list);


        addPurchasedGoodsType9(coursePackBuy, list);


        addMasterModules(moduleMasterResponseBean, list);
        return list;
    }

    /**
     * Same order as the signed-in builder without the 7 and 8 sections, giving 1, 2, 6, 9 and then
     * the modules.
     */
    private List buildHomeDataGuest(ResponseBean<AdvertResponse> advertBean,
                                    ResponseBean<HomeGridResponse> gridResponseBean,
                                    ResponseBean<HomeMasterResponse> moduleMasterResponseBean,
                                    ResponseBean<HomeAllPurchasedGoodsListResponse> packBuy) throws Exception {
        List<HomeBaseBean> list = new ArrayList<>();
        addAdverts(advertBean, list, "HOME_LB");

        addGridSection(gridResponseBean, list);

        addAdverts(advertBean, list, "HOME_BANNER");


        addPurchasedGoodsType9(packBuy, list);
        addMasterModules(moduleMasterResponseBean, list);
        return list;
    }

    /**
     * 写入首页缓存（仅当 list 非空）
     */
    private static void saveHomeCache(List list) throws Exception {
        // An empty list leaves the earlier cache in place, so a load that returns nothing keeps
        // the last stored page.
        if (EmptyUtils.isNotEmpty(list)) {
            Gson gson = new Gson();
            SharedPreferenceUtil.putString("HOME_DATA_INFO", gson.toJson(list));
        }
    }

    /**
     * 无数据且无缓存时通知视图
     */
    private void showEmptyIfNoCache(List list) throws Exception {
        // Reads the cache written by saveHomeCache during this load or an earlier one.
        // onHomeComplete fires only when both the new list and that cache are empty.
        String cache = SharedPreferenceUtil.getString("HOME_DATA_INFO");
        if (EmptyUtils.isEmpty(list) &&
                EmptyUtils.isEmpty(cache)) {
            homeView.onHomeComplete();
        }
    }

    // 加载首页数据，写入缓存后交给视图
    public void loadHomeData() {
        // The requests and the cache write in doOnNext both run on io before the switch to the
        // main thread for view callbacks. doAfterNext runs after onNext has delivered the list, so
        // the empty-page check follows onHomeLoaded.
        fetchHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(homeFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .doOnNext(HomePagerPresenter::saveHomeCache)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext(this::showEmptyIfNoCache)
                .subscribe(new Observer<List<HomeBaseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<HomeBaseBean> list) {
                        // onHomeStart is sent with each result and again from onComplete or
                        // onError, so the view must tolerate repeated calls.
                        homeView.onHomeStart();
                        homeView.onHomeLoaded(list);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        homeView.onHomeStart();
                    }

                    @Override
                    public void onComplete() {

                        homeView.onHomeStart();
                    }
                });


    }
}
