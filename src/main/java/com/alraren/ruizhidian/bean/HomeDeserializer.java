/*
 * A Gson deserializer for the polymorphic home-module list. It reads the homeType number from each
 * JSON object, and for values 1 to 9 it parses the same object into the matching HomeBaseBean
 * subclass.
 */
package com.alraren.ruizhidian.bean;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Title: HomeDeserializer
 */

public class HomeDeserializer implements JsonDeserializer<HomeBaseBean> {
    @Override
    public HomeBaseBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // get returns null when "homeType" is missing, and getAsInt on that null throws a
        // NullPointerException; a non-object element already fails in getAsJsonObject.
        JsonElement items = json.getAsJsonObject().get("homeType");
        int type = items.getAsInt();
        switch (type) {
            case HomeBaseBean.TYPE_BANNER:
                // A fresh Gson without this adapter does the parse, so it applies default rules
                // and cannot call back into this method.
                return new Gson().fromJson(json, AdvertResponse.class);
            case HomeBaseBean.TYPE_CATEGORY:
                return new Gson().fromJson(json, HomeGridResponse.class);
            case HomeBaseBean.TYPE_RECOMMEND:
            case HomeBaseBean.TYPE_SUPER_BABY:
            case HomeBaseBean.TYPE_OTHER_FLOW:
                return new Gson().fromJson(json, MasterModuleBean.class);
            // Types 1 and 6 both produce an AdvertResponse and differ only in the homeType value
            // kept in the bean.
            case HomeBaseBean.TYPE_BANNER_ADVERTS:
                return new Gson().fromJson(json, AdvertResponse.class);
            case HomeBaseBean.TYPE_ALL_PURCHASED_GOODS_LIST:
            case HomeBaseBean.TYPE_TAOKE_ALL_PURCHASED_GOODS_LIST:
            case HomeBaseBean.TYPE_ZONE_ALL_PURCHASED_GOODS_LIST:
                return new Gson().fromJson(json, HomeAllPurchasedGoodsListResponse.class);
        }
        // Any homeType outside 1 to 9 results in null, not an exception.
        return null;
    }

}
