/*
 * Fetches the city list from the address service, caches it in the local Room store and tells a
 * CityView whether the download worked. loadCities builds an Rx chain that unwraps the response
 * and applies the inherited schedulers and lifecycle binding. Results go to onCityResponse and
 * errors to onCityError, and the Disposable is kept in the inherited disposables collection. On
 * success the response goes to a new background thread, which tags each entry with its level and
 * replaces the whole cached set. The view is told at once that the cities are ready, so it can
 * hear this before the cache write ends.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.AddressModel;
import com.alraren.ruizhidian.asurface.iview.CityView;
import com.alraren.ruizhidian.bean.CityBean;
import com.alraren.ruizhidian.bean.CityResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.db.room.CityRoomManager;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;
import com.alraren.ruizhidian.utils.EmptyUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CityPresenter extends BasePresenter {

    private CityView cityView;

    public CityPresenter(Context context, CityView cityView) {
        super(context);
        this.cityView = cityView;
    }

    private void saveCityResponse(CityResponse cityResponse) {
        if (EmptyUtils.isEmpty(cityResponse)) return;
        // The database work runs off the calling thread, and nothing from cacheCities, result or
        // exception, reaches the view.
        new Thread(() -> cacheCities(cityResponse)).start();
    }

    /**
     * A failed bean and a null bean both end in onCityError: a failure passes the server message
     * and a null bean passes an empty string.
     */
    private void onCityResponse(ResponseBean<CityResponse> responseBean) throws Exception {
        if (responseBean != null) {
            if (responseBean.isSuccess() && responseBean.getData() != null) {
                saveCityResponse(responseBean.getData());
                if (cityView != null)
                    cityView.onCitiesReady();
            } else {
                if (cityView != null)
                    cityView.onCityError(responseBean.getMsg());
            }
        } else {
            if (cityView != null)
                cityView.onCityError("");
        }
    }

    private void onCityError(Throwable throwable) throws Exception {
        if (cityView != null)
            cityView.onCityError("");
    }

    /**
     * Merges the four lists in the order country, province, city, area into one list and stamps
     * each non-empty entry with the level constant of its list. Null or empty lists are skipped.
     * Entries that EmptyUtils treats as empty are still added, but without a level.
     */
    private static void cacheCities(CityResponse cityResponse) {
        List<CityBean> cityBeans = new ArrayList<>();
        List<CityBean> list = cityResponse.getCountryList();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                CityBean cityBean = list.get(i);
                if (EmptyUtils.isNotEmpty(cityBean))
                    cityBean.setLevel(CityBean.COUNTRYLEVEL);
            }
            cityBeans.addAll(list);
        }
        list = cityResponse.getProvinceList();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                CityBean cityBean = list.get(i);
                if (EmptyUtils.isNotEmpty(cityBean))
                    cityBean.setLevel(CityBean.PROVINCELEVEL);
            }
            cityBeans.addAll(list);
        }
        list = cityResponse.getCityList();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                CityBean cityBean = list.get(i);
                if (EmptyUtils.isNotEmpty(cityBean))
                    cityBean.setLevel(CityBean.CITYLEVEL);
            }
            cityBeans.addAll(list);
        }
        list = cityResponse.getAreaList();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                CityBean cityBean = list.get(i);
                if (EmptyUtils.isNotEmpty(cityBean))
                    cityBean.setLevel(CityBean.AREALEVEL);
            }
            cityBeans.addAll(list);
        }
        // Clearing before adding leaves the cache holding only the latest response, so entries
        // don't pile up across repeated loads.
        CityRoomManager.getInstance()
                .clearCities();
        CityRoomManager.getInstance()
                .addCities(cityBeans);
    }

    //加载城市列表
    public void loadCities() {
        Disposable disposable = NetWorkManager.getInstance().getService(AddressModel.class)
                .getCityList()
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(this::onCityResponse, this::onCityError);
        disposables.add(disposable);
    }
}
