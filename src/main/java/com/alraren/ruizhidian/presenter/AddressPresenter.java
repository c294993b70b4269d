/*
 * Drives the address screens: each public method sends one AddressModel request through the same
 * compose chain and routes the outcome to one of three views. createAddress and deleteAddress
 * report to createView, queryDefaultAddress to defaultView and queryAddressList to queryView.
 * Values from the caller, such as the address id, the use type or the isDefaultSelect flag, are
 * captured by the subscribe lambdas and handed back with the result. This tells the view which
 * request answered. Each subscription is added to the inherited disposables.
 */
package com.alraren.ruizhidian.presenter;

import android.content.Context;

import com.alraren.ruizhidian.api.AddressModel;
import com.alraren.ruizhidian.asurface.iview.AddressCreateView;
import com.alraren.ruizhidian.asurface.iview.AddressDefaultView;
import com.alraren.ruizhidian.asurface.iview.AddressQueryView;
import com.alraren.ruizhidian.bean.AddressBean;
import com.alraren.ruizhidian.bean.AddressListResponse;
import com.alraren.ruizhidian.comm.BasePresenter;
import com.alraren.ruizhidian.http.NetWorkManager;
import com.alraren.ruizhidian.http.exception.ApiException;
import com.alraren.ruizhidian.http.response.ResponseBean;
import com.alraren.ruizhidian.http.response.ResponseTransformer;

public class AddressPresenter extends BasePresenter {
    /**
     * Use-type values for queryDefaultAddress; the presenter never branches on them and only
     * echoes them back to defaultView.
     */
    public static int USE_TYPE_SHIPPING = 1;
    public static int USE_TYPE_BILLING = 2;

    private AddressCreateView createView;
    private AddressQueryView queryView;
    private AddressDefaultView defaultView;

    /**
     * Each view is touched only by the handlers of its own requests, so queryView is reached only
     * through queryAddressList and defaultView only through queryDefaultAddress.
     */
    public AddressPresenter(Context context, AddressCreateView createView, AddressQueryView queryView, AddressDefaultView defaultView) {
        super(context);
        this.createView = createView;
        this.queryView = queryView;
        this.defaultView = defaultView;
    }

    public void createAddress(
            String shippingAddressId,
            String addressee,
            String phoneNum,
            String country,
            String province,
            String city,
            String area,
            String address,
            String intactAddress,
            int defaultAddress
    ){
        // The shippingAddressId sent to the server is also passed to handleCreateResponse, so
        // onAddressUpdated gets the id the caller gave together with the AddressBean from the
        // response data.
        disposables.add(NetWorkManager.getInstance().getService(AddressModel.class)
                .saveAddress(shippingAddressId,addressee,phoneNum,country,province,city,area,address,intactAddress,defaultAddress)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(pojoResponseBean -> handleCreateResponse(shippingAddressId,pojoResponseBean), throwable -> handleCreateError(throwable)));
    }

    /**
     * Three outcomes: success gives onAddressUpdated, a non-success body gives onCreateError with
     * the server message, and a null body gives onCreateError with an empty string.
     */
    private void handleCreateResponse(String addressId, ResponseBean<AddressBean> addressResponse) throws Exception{
        if(addressResponse!=null){
            if(addressResponse.isSuccess()){
                createView.onAddressUpdated(addressId,addressResponse.getData());
            }else{
                createView.onCreateError(addressResponse.getMsg());
            }
        }else{
            createView.onCreateError("");
        }
    }

    private void handleCreateError(Throwable throwable)throws Exception{
        // Stream errors are treated as ApiException, and their message goes to the same
        // onCreateError used for non-success responses.
        ApiException error = (ApiException) throwable;
        createView.onCreateError(error.getMessage());
    }

    public void deleteAddress(String addressId){
        disposables.add(NetWorkManager.getInstance().getService(AddressModel.class)
                .deleteAddress(addressId)
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(pojoResponseBean -> handleRemoveResponse(addressId,pojoResponseBean), throwable -> handleRemoveError(throwable)));
    }

    /**
     * Delete results reuse createView: success reports the requested id through onAddressDeleted,
     * and failures share onCreateError with address saving.
     */
    private void handleRemoveResponse(String id, ResponseBean pojoResponseBean) throws Exception{
        if(pojoResponseBean!=null){
            if(pojoResponseBean.isSuccess()){
                createView.onAddressDeleted(id);
            }else{
                createView.onCreateError(pojoResponseBean.getMsg());
            }
        }else{
            createView.onCreateError("");
        }
    }

    private void handleRemoveError(Throwable throwable)throws Exception{
        ApiException error = (ApiException) throwable;
        createView.onCreateError(error.getMessage());
    }

    public void queryDefaultAddress(int useType){
        disposables.add(NetWorkManager.getInstance().getService(AddressModel.class)
                .getDefaultAddress()
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(pojoResponseBean -> handleDefaultResponse(useType,pojoResponseBean), throwable -> handleDefaultError(useType,throwable)));
    }

    /**
     * The use type captured at request time travels with every outcome, so both onDefaultSet and
     * onDefaultError know which use type asked.
     */
    private void handleDefaultResponse(int type, ResponseBean<AddressBean> pojoResponseBean) throws Exception{
        if(pojoResponseBean!=null){
            if(pojoResponseBean.isSuccess()){
                defaultView.onDefaultSet(pojoResponseBean.getData(),type);
            }else{
                defaultView.onDefaultError(pojoResponseBean.getMsg(),type);
            }
        }else{
            defaultView.onDefaultError("",type);
        }
    }

    private void handleDefaultError(int type,Throwable throwable)throws Exception{
        // The throwable is not read; the view gets an empty message plus the use type.
        defaultView.onDefaultError("", type);
    }

    /**
     * isDefaultSelect is not sent to the server; it is only returned to onAddressListLoaded with
     * the data.
     */
    public void queryAddressList(boolean isDefaultSelect){
        disposables.add(NetWorkManager.getInstance().getService(AddressModel.class)
                .getAddressList()
                .compose(ResponseTransformer.transformer())
                .compose(schedulerProvider.applySchedulers())
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(pojoResponseBean -> handleListResponse(isDefaultSelect,pojoResponseBean), throwable -> handleListError(throwable)));
    }

    /**
     * A non-success body passes the server's code and message to onQueryError; a null body passes
     * code 0 and an empty message.
     */
    private void handleListResponse(boolean isDefaultSelect,ResponseBean<AddressListResponse> pojoResponseBean) throws Exception{
        if(pojoResponseBean!=null){
            if(pojoResponseBean.isSuccess()){
                queryView.onAddressListLoaded(pojoResponseBean.getData(), isDefaultSelect);
            }else{
                queryView.onQueryError(pojoResponseBean.getCode(),pojoResponseBean.getMsg());
            }
        }else{
            queryView.onQueryError(0,"");
        }
    }

    private void handleListError(Throwable throwable)throws Exception{
        // Unlike the create and delete error handlers, this one passes the ApiException code as
        // well as its message.
        ApiException error = (ApiException) throwable;
        queryView.onQueryError(error.getCode(), error.getMessage());
    }

}
