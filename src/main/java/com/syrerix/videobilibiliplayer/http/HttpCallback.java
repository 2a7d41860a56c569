/*
 * Parses an HTTP response body into a T with Gson, for use as an OkGo callback. The target type is
 * the Type given to the constructor if there is one, then the Class if there is one, and otherwise
 * the first type argument of the subclass's generic superclass.
 */
package com.syrerix.videobilibiliplayer.http;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求回调 使用无参构造时子类必须对callback进行泛型指定
 */
public abstract class HttpCallback<T> extends AbsCallback<T> {

    private Class<T> clazz;
    private Type type;

    public HttpCallback() {
    }

    public HttpCallback(Type type) {
        this.type = type;
    }

    public HttpCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // A response with no body yields null and is not parsed.
        if (body == null) {
            return null;
        }
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());

        Object data;

        if (type != null) {
            data = (T) gson.fromJson(jsonReader, type);
        } else if (clazz != null) {
            data = gson.fromJson(jsonReader, clazz);
        } else {
            // This path works only when a subclass names T, as in new
            // HttpCallback<ADConfigBean>(){}. If the superclass is raw, it is not a
            // ParameterizedType and the cast throws.
            Type genType = getClass().getGenericSuperclass();
            Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            data = gson.fromJson(jsonReader, type);

        }
        return (T) data;
    }
}
