/*
 * Rebuilds a POST request's form body by copying its existing form fields, appending the common
 * parameters, then appending a "sign" computed over a key-sorted map of the non-empty original
 * values and the common values. When the body is not a FormBody, the new form holds only the
 * common parameters and the sign.
 */
package com.alraren.ruizhidian.http;

import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SignUtils;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * @ClassName: PostRequestParams
 */
public class PostRequestParams extends RequestParams {


    @Override
    public Request signRequest(Request request) {

        if (EmptyUtils.isEmpty(request)) {
            return null;
        }
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        SortedMap<Object, Object> params = new TreeMap<>();

        if (request.body() instanceof FormBody) {

            FormBody formBody = (FormBody) request.body();

            if (EmptyUtils.isEmpty(formBody)) {
                return null;
            }

            int size = formBody.size();

            for (int i = 0; i < size; i++) {

                // Fields are copied with addEncoded so already-encoded text is not encoded twice,
                // while the signing map uses the decoded name and value.
                String key = formBody.encodedName(i);
                String value = formBody.encodedValue(i);
                bodyBuilder.addEncoded(key,value);

                // Every field is copied into the new form, but one enters the signing map only
                // when value(i) is non-empty.
                if (EmptyUtils.isNotEmpty(formBody.value(i))) {
                    params.put(formBody.name(i), formBody.value(i));
                }
            }
        }

        // Common parameters come after the original fields; if a key repeats, the body carries
        // both and the common value wins in the signing map.
        for (Map.Entry<String, String> item : buildCommonParams(request).entrySet()) {
            bodyBuilder.addEncoded(item.getKey(), item.getValue());
            params.put(item.getKey(), item.getValue());
        }

        String signValue = new SignUtils().sign(params);
        bodyBuilder.addEncoded("sign", signValue);

        FormBody body = bodyBuilder.build();

        // post() sets the method to POST with the rebuilt body and keeps the URL and headers.
        return request.newBuilder().post(body).build();
    }


}
