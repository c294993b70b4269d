/*
 * Starts checkout for course goods: it gathers the items to pay for, asks PreCoursePresenter for
 * related pre-goods, and opens PayNotGiftActivity with the combined list. buyGoodsList loads
 * shop-cart items through AllPurchasedViewModel, joins their ids, requests pre-goods with type 4,
 * then appends any results before paying with purchase extras. buyCoursePackageByChannel requests
 * a package's pre-goods with type 3 and pays for the package plus at most one pre-goods item. Each
 * path gets its results through LiveData observed on the context, so the context must also be a
 * LifecycleOwner or the cast throws.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.alraren.ruizhidian.asurface.activity.PayNotGiftActivity;
import com.alraren.ruizhidian.asurface.impl.PerCourseViewImpl;
import com.alraren.ruizhidian.bean.CoursePackageDetailResponse;
import com.alraren.ruizhidian.bean.PreCourseBean;
import com.alraren.ruizhidian.bean.ShopBusBean;
import com.alraren.ruizhidian.presenter.PreCoursePresenter;
import com.alraren.ruizhidian.viewModel.AllPurchasedViewModel;

import java.util.ArrayList;
import java.util.List;

public class CourseGoodsBuyHelper {

    /**
     * Entry point for buying a list of goods. The observer runs each time shopBusList emits, and
     * each emission starts a new pre-goods request.
     */
    public static void buyGoodsList(String channelId, Context context, String goodsIdStr, long orderChannelId, ArrayList<String> addPurchase, int isGiftPackBuyMaterial, int gradeId, String packBuyId) {
        AllPurchasedViewModel allPurchasedViewModel = new AllPurchasedViewModel();
        allPurchasedViewModel.fetchShopBusList(goodsIdStr);
        allPurchasedViewModel.shopBusList.observe((LifecycleOwner) context,
                shopBusBeans -> fetchPreGoodsAndPay(context, channelId, orderChannelId, addPurchase, isGiftPackBuyMaterial, gradeId, packBuyId, shopBusBeans));
    }


    public static void buyCoursePackage(Context context, CoursePackageDetailResponse info, long orderChannelId) {
        // An empty channel id is passed on to the pay intent.
        buyCoursePackageByChannel("", context, info, orderChannelId);
    }

    public static void buyCoursePackageByChannel(String channelId, Context context, CoursePackageDetailResponse info, long orderChannelId) {
        // The observer is registered before the request, so the presenter's result reaches
        // onPreGoodsLoaded.
        MutableLiveData<Object> preGoodsData = new MutableLiveData<>();
        preGoodsData.observe((LifecycleOwner) context, object -> {
            onPreGoodsLoaded(channelId, context, info, orderChannelId, object);
        });
        PerCourseViewImpl perCourseView = new PerCourseViewImpl(context);
        PreCoursePresenter preCoursePresenter = new PreCoursePresenter(context, perCourseView);
        preCoursePresenter.loadPreCourses(info.getGoodsId(), 3, preGoodsData);
    }

    private static void onPreGoodsLoaded(String channel, Context context, CoursePackageDetailResponse coursePackageDetailResponse, long orderId, Object object) {
        PreCourseBean.PreGoodsListBean preGoodsListBeansBean = null;
        // Any other payload, including null, leaves the bean null, and the emptiness check then
        // ends the flow without opening payment.
        if (object instanceof PreCourseBean.PreGoodsListBean) {
            preGoodsListBeansBean = (PreCourseBean.PreGoodsListBean) object;
        }
        boolean isObjEmpty = EmptyUtils.isEmpty(preGoodsListBeansBean);
        if (isObjEmpty) {
            return;
        }

        startPayActivity(channel, context, coursePackageDetailResponse, preGoodsListBeansBean, orderId);
    }


    private static void startPayActivity(String channel, Context context, CoursePackageDetailResponse coursePackageDetailResponse, PreCourseBean.PreGoodsListBean preGoodsListBeansBean, long orderId) {
        // Items are added in a fixed order, package first and then its pre-goods item, giving
        // [package, pre-goods], or just [package] when the pre-goods has no id.
        ArrayList<ShopBusBean> shopBusBeans = new ArrayList<>();


        if (EmptyUtils.isNotEmpty(coursePackageDetailResponse)) {
            ShopBusBean shopBusBean = new ShopBusBean();
            shopBusBean.setGoodsId(coursePackageDetailResponse.getGoodsId());
            shopBusBean.setCoverImgUrl(coursePackageDetailResponse.getCoverUrl());
            shopBusBean.setGoodsTitle(coursePackageDetailResponse.getGoodsName());
            shopBusBean.setGoodsType(coursePackageDetailResponse.getGoodsType());
            shopBusBean.setGoodsPrice(coursePackageDetailResponse.getDiscountPrice());
            shopBusBean.setOrgPrice(coursePackageDetailResponse.getPrice());
            shopBusBean.setGiftGoodsList(coursePackageDetailResponse.getGiftGoodsList());

            shopBusBeans.add(shopBusBean);
        }

        // A pre-goods bean without a goods id is left out of the payment list.
        if (EmptyUtils.isNotEmpty(preGoodsListBeansBean) && EmptyUtils.isNotEmpty(preGoodsListBeansBean.getGoodsId())) {
            ShopBusBean preShopBusBean = new ShopBusBean();
            preShopBusBean.setGoodsId(preGoodsListBeansBean.getGoodsId());
            preShopBusBean.setCoverImgUrl(preGoodsListBeansBean.getCoverImgUrl());
            preShopBusBean.setGoodsTitle(preGoodsListBeansBean.getGoodsName());
            preShopBusBean.setGoodsType(preGoodsListBeansBean.getGoodsType());
            preShopBusBean.setGoodsPrice(preGoodsListBeansBean.getDiscountPrice());
            preShopBusBean.setOrgPrice(preGoodsListBeansBean.getPrice());
            preShopBusBean.setGiftGoodsList(preGoodsListBeansBean.getGiftGoodsList());

            shopBusBeans.add(preShopBusBean);

        }

        // No activity is started when neither source produced an item.
        if (!shopBusBeans.isEmpty()) {
            context.startActivity(PayNotGiftActivity.buildIntentWithChannel(channel, context, shopBusBeans, orderId));

        }

    }

    private static void startPayWithGoodsList(ArrayList<ShopBusBean> shopBusBeans, Context context,
                                              String channel,
                                              long orderId,
                                              ArrayList<String> addPurchase,
                                              int isGiftPackBuyMaterial,
                                              int gradeId,
                                              String packBuyId, Object object) {
        // Only an ArrayList payload adds pre-goods; any other value still opens payment with the
        // shop-cart items alone. Elements are cast to PreGoodsListBean as they are read.
        if (object instanceof ArrayList) {
            for (PreCourseBean.PreGoodsListBean preGoodsListBean : (List<PreCourseBean.PreGoodsListBean>) object) {
                ShopBusBean shopBusBean = new ShopBusBean();
                shopBusBean.setGoodsId(preGoodsListBean.getGoodsId());
                shopBusBean.setCoverImgUrl(preGoodsListBean.getCoverImgUrl());
                shopBusBean.setGoodsTitle(preGoodsListBean.getGoodsName());
                shopBusBean.setGoodsType(preGoodsListBean.getGoodsType());
                shopBusBean.setGoodsPrice(preGoodsListBean.getDiscountPrice());
                shopBusBean.setOrgPrice(preGoodsListBean.getPrice());
                shopBusBean.setGiftGoodsList(preGoodsListBean.getGiftGoodsList());

                shopBusBeans.add(shopBusBean);
            }
        }
        // The purchase extras are forwarded unchanged, so the pay screen gets the same addPurchase
        // list, gift-pack flag, grade id and pack id that buyGoodsList received.
        context.startActivity(PayNotGiftActivity.buildIntentWithPurchase(channel, context, shopBusBeans, orderId, addPurchase, isGiftPackBuyMaterial, gradeId, packBuyId));

    }

    private static void fetchPreGoodsAndPay(Context context, String source, long orderId, ArrayList<String> addPurchase, int isGiftPackBuyMaterial, int gradeId, String packBuyId, List<ShopBusBean> list) {
        ArrayList<ShopBusBean> shopBusBeans = new ArrayList<>();

        StringBuilder goodsLists = new StringBuilder();
        // Returning on an empty list also keeps the separator trim below from running on an empty
        // builder, where length minus one would be -1.
        if (list.isEmpty()) {
            return;
        }
        // Builds an id string with a trailing bar: ids a and b give "a|b|", which the substring
        // then trims to "a|b".
        for (int i = 0; i < list.size(); i++) {
            ShopBusBean shopBusBean = list.get(i);
            shopBusBeans.add(shopBusBean);
            goodsLists.append(shopBusBean.getGoodsId()).append("|");

        }
        String preGoodsIds = goodsLists.substring(0, goodsLists.length() - 1);
        MutableLiveData<Object> preGoodsData = new MutableLiveData<>();
        // The copied list is captured here, so the pre-goods results are appended to it when they
        // arrive.
        preGoodsData.observe((LifecycleOwner) context, object -> {
            startPayWithGoodsList(shopBusBeans, context, source, orderId, addPurchase, isGiftPackBuyMaterial, gradeId, packBuyId, object);
        });

        PerCourseViewImpl perCourseView = new PerCourseViewImpl(context);
        PreCoursePresenter preCoursePresenter = new PreCoursePresenter(context, perCourseView);
        preCoursePresenter.loadPreCourses(preGoodsIds, 4, preGoodsData);
    }

}
