/*
 * Turns a response body into T by streaming its characters through the Gson adapter in lenient
 * mode. The body is closed afterwards whether parsing succeeds or throws. logResponseBody is a
 * separate helper that buffers the whole body, decodes it as text and writes it to the error log.
 */
package com.alraren.ruizhidian.http.converter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Converter;

/**
 * @ClassName: GsonResponseBodyConverter
 * @Description: 返回后的需要转Gson
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        // Lenient mode lets Gson accept JSON that strict parsing would reject.
        jsonReader.setLenient(true);
        try {
            return adapter.read(jsonReader);
        } finally {
            // Closing in finally releases the body even when the adapter throws on malformed JSON.
            value.close();
        }
    }

    private final Charset utf8 = Charset.forName("UTF-8");

    private String logResponseBody(ResponseBody responseBody) {

        String JSON = "";

        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            try {
                // A failed read is only printed, so whatever part of the body was buffered is
                // still decoded below.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
            } catch (IOException e) {
                e.printStackTrace();
            }

            Buffer buffer = source.getBuffer();

            Charset charset = utf8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // Uses the Content-Type charset and falls back to UTF-8 when none is given; an
                    // unsupported charset also leaves UTF-8 in place.
                    charset = contentType.charset(utf8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }

            // Reading from a clone leaves the source's buffer unconsumed, so the body can still be
            // read afterwards.
            JSON = buffer.clone().readString(charset);
        }

        // A null body logs and returns an empty string.
        Log.e("responseBody", JSON);

        return JSON;
    }


}
