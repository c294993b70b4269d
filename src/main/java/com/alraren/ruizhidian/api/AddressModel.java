package com.alraren.ruizhidian.api;

import com.alraren.ruizhidian.bean.AddressBean;
import com.alraren.ruizhidian.bean.AddressListResponse;
import com.alraren.ruizhidian.bean.CityResponse;
import com.alraren.ruizhidian.bean.SuccessResponse;
import com.alraren.ruizhidian.http.response.ResponseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Shipping addresses of the user, and the area list the address picker reads.
 */
public interface AddressModel {

    /**
     * 新增或修改收货地址，shippingAddressId 为空时新增
     */
    @FormUrlEncoded
    @POST("user/save/address")
    Observable<ResponseBean<AddressBean>> saveAddress(@Field("shippingAddressId") String shippingAddressId,
            @Field("addressee") String addressee, @Field("phoneNum") String phoneNum,
            @Field("country") String country, @Field("province") String province, @Field("city") String city,
            @Field("area") String area, @Field("address") String address,
            @Field("intactAddress") String intactAddress, @Field("defaultAddress") int defaultAddress);

    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("user/del/address")
    Observable<ResponseBean<SuccessResponse>> deleteAddress(@Field("shippingAddressId") String shippingAddressId);

    /**
     * 默认收货地址
     */
    @POST("user/get/defaultAddress")
    Observable<ResponseBean<AddressBean>> getDefaultAddress();

    /**
     * 收货地址列表
     */
    @POST("user/get/addressList")
    Observable<ResponseBean<AddressListResponse>> getAddressList();

    /**
     * 省市区列表
     */
    @POST("user/get/areaList")
    Observable<ResponseBean<CityResponse>> getCityList();
}
