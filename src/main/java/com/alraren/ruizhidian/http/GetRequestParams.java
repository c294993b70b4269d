/*
 * Signs a GET request by appending the shared common parameters to its query string and then a
 * "sign" query parameter. The signature is computed over a TreeMap holding those common values
 * plus the request's own non-empty query values, so the signing input is ordered by key rather
 * than by insertion.
 */
package com.alraren.ruizhidian.http;

import com.alraren.ruizhidian.utils.EmptyUtils;
import com.alraren.ruizhidian.utils.SignUtils;

import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * @ClassName: GetRequestParams
 * @Description: GET签名
 */
public class GetRequestParams extends RequestParams {


    @Override
    public Request signRequest(Request request) {

        // A request that EmptyUtils treats as empty gives null rather than a request.
        if (EmptyUtils.isEmpty(request)) {
            return null;
        }

        try {
            // sign
            HttpUrl url = request.url();
            HttpUrl.Builder urlBuilder = url.newBuilder();
            SortedMap<Object, Object> params = new TreeMap<>();

            // Each common parameter goes both into the rebuilt URL and into the signing map.
            for (Map.Entry<String, String> item : buildCommonParams(request).entrySet()) {

                urlBuilder.addQueryParameter(item.getKey(), item.getValue());
                params.put(item.getKey(), item.getValue());
            }

            // Names are read from the original URL, so the common parameters just added are not
            // read back. If an original key matches a common key, the original value replaces the
            // common one in the map.
            Set<String> paramNames = url.queryParameterNames();
            for (String paramName : paramNames) {

                String paramValue = url.queryParameter(paramName);
                if (EmptyUtils.isNotEmpty(paramValue)) {
                    params.put(paramName, paramValue);
                }
            }
            String signValue = new SignUtils().sign(params);
            // The sign is appended only after it is computed, so it is never part of its own
            // input.
            urlBuilder.addQueryParameter("sign", signValue);
            return request.newBuilder().method(request.method(), request.body()).url(urlBuilder.build()).build();
        } catch (Exception e) {
        }

        // Any exception while signing falls through to here and returns the original, unsigned
        // request.
        return request;
    }
}
