/*
 * Gson-backed SerializationService that ARouter finds at the "/service/json" route. It uses a
 * single Gson instance for both directions of conversion.
 */
package com.alraren.ruizhidian.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * json解析实现类
 *
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {
    /**
     * Null until init is called, so the conversion methods depend on init having run first.
     */
    private Gson gson;

    /**
     * 注入的服务，第三方框架自己定义和创建.
     * @param context 上下文
     */
    @Override
    public void init(Context context) {
        gson = new Gson();
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    // Convert json to object which the class it's a generic.
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return gson.fromJson(input, clazz);
    }
}
