/*
 * Runs cart requests through BusModel and reports to two views: add, update and count results go
 * to addView, while list and remove results go to managerView. Add and update call the same
 * addToCart endpoint. Add sends an empty second argument, and update sends the caller's
 * shopcartGoodsRelatItemStr. The count given to either is never sent; it is captured by the lambda
 * and returned through onBusAdded along with the goods id. Each subscription joins the inherited
 * disposables.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.BusModel;
import com.alraren.ruizhidian.asurface.iview.BusAddView;
import com.alraren.ruizhidian.asurface.iview.BusManagerVew;
import com.alraren.ruizhidian.bean.BusCountResponse;
import com.alraren.ruizhidian.bean.BusResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.IApiConfig;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

public class BusPresenter extends BasePresenter {

    private BusAddView addView;
    private BusManagerVew managerView;

    public BusPresenter(Context context, BusAddView addView, BusManagerVew managerVew) {
        super(context);
        this.addView = addView;
        this.managerView = managerVew;
    }

    /**
     * The second request argument is an empty string here; updateCart is the method in this file
     * that fills it.
     */
    public void addToCart(String goodsId,int count){
        disposables.add(NetWorkManager.getInstance().getService(BusModel.class)
                .addToCart(goodsId,"")
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(pojoResponseBean -> handleAddResponse(goodsId,count,pojoResponseBean), throwable -> handleAddError(throwable)));
    }

    public void updateCart(String goodsId,int count,String shopcartGoodsRelatItemStr){
        disposables.add(NetWorkManager.getInstance().getService(BusModel.class)
                .addToCart(goodsId,shopcartGoodsRelatItemStr)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(pojoResponseBean -> handleUpdateResponse(goodsId,count,pojoResponseBean), throwable -> handleUpdateError(throwable)));
    }

    public void removeFromCart(String shopcartGoodsRelatId){
        disposables.add(NetWorkManager.getInstance().getService(BusModel.class)
                .removeCartGoods(shopcartGoodsRelatId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(pojoResponseBean -> handleRemoveResponse(pojoResponseBean), throwable -> handleRemoveError(throwable)));
    }

    /**
     * pageNum selects the page, and IApiConfig.retryCount is passed as the second request
     * argument.
     */
    public void loadBusList(int pageNum){
        disposables.add(NetWorkManager.getInstance().getService(BusModel.class)
                .getCartList(pageNum,IApiConfig.retryCount)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(pojoResponseBean -> handleBusListResponse(pojoResponseBean), throwable -> handleBusListError(throwable)));
    }

    public void loadBusCount(){
        disposables.add(NetWorkManager.getInstance().getService(BusModel.class)
                .getCartCount()
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(pojoResponseBean -> handleCountResponse(pojoResponseBean), throwable -> handleCountError(throwable)));
    }

    /**
     * On success, the server message is handed to onBusAdded together with the goods id and count.
     * Failures use onAddError with the server message, or with an empty string for a null body.
     */
    private void handleAddResponse(String pkGoodsId, int count, ResponseBean response) throws Exception{
        if(response!=null){
            if(response.isSuccess()){
                addView.onBusAdded(pkGoodsId,count,response.getMsg());
            }else{
                addView.onAddError(response.getMsg());
            }
        }else{
            addView.onAddError("");
        }
    }

    private void handleAddError(Throwable throwable)throws Exception{
        ApiException error = (ApiException) throwable;
        addView.onAddError(error.getMessage());
    }

    /**
     * Same outcomes and callbacks as handleAddResponse; the first value given to onBusAdded is the
     * goodsId passed to updateCart, here named shopCartId.
     */
    private void handleUpdateResponse(String shopCartId, int count, ResponseBean response) throws Exception{
        if(response!=null){
            if(response.isSuccess()){
                addView.onBusAdded(shopCartId,count,response.getMsg());
            }else{
                addView.onAddError(response.getMsg());
            }
        }else{
            addView.onAddError("");
        }
    }

    private void handleUpdateError(Throwable throwable)throws Exception{
        ApiException error = (ApiException) throwable;
        addView.onAddError(error.getMessage());
    }

    /**
     * A successful delete calls onListEmpty with no id or data. A non-success body or a null body
     * goes to onDeleteError.
     */
    private void handleRemoveResponse(ResponseBean response) throws Exception{
        if(response!=null){
            if(response.isSuccess()){
                managerView.onListEmpty();
            }else{
                managerView.onDeleteError(response.getMsg());
            }
        }else{
            managerView.onDeleteError("");
        }
    }

    private void handleRemoveError(Throwable throwable)throws Exception{
        // Passes an empty message, unlike the add, update and list error handlers, which pass the
        // ApiException message.
        managerView.onDeleteError("");
    }

    /**
     * A non-success response passes its code and message to onListError; a null body passes code 0
     * and an empty message.
     */
    private void handleBusListResponse(ResponseBean<BusResponse> busListResponseResponseBean) throws Exception{
        if(busListResponseResponseBean!=null){
            if(busListResponseResponseBean.isSuccess()){
                managerView.onBusListLoaded(busListResponseResponseBean.getData());
            }else{
                managerView.onListError(busListResponseResponseBean.getCode(),busListResponseResponseBean.getMsg());
            }
        }else{
            managerView.onListError(0,"");
        }
    }

    private void handleBusListError(Throwable throwable)throws Exception{
        // The ApiException code and message go to the same onListError that server failures use.
        ApiException error = (ApiException) throwable;
        managerView.onListError(error.getCode(), error.getMessage());
    }

    /**
     * Count failures are reported through onAddError, so add, update and count failures all reach
     * the add view through one callback.
     */
    private void handleCountResponse(ResponseBean<BusCountResponse> busCountResponseBean) throws Exception{
        if(busCountResponseBean!=null){
            if(busCountResponseBean.isSuccess()){
                addView.onCountLoaded(busCountResponseBean.getData());
            }else{
                addView.onAddError(busCountResponseBean.getMsg());
            }
        }else{
            addView.onAddError("");
        }
    }

    private void handleCountError(Throwable throwable)throws Exception{
        // The throwable is ignored, and the view gets an empty message.
        addView.onAddError("");
    }
}
