package com.obraren.tool.network.core;

import com.alibaba.fastjson.util.ParameterizedTypeImpl;
import com.obraren.tool.network.NetworkConfig;
import com.obraren.tool.network.NetworkUrls;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.HttpResponse;

/**
 * 请求客户端的基类：地址、请求头，以及按回调的泛型解析响应
 */
public abstract class BaseHttpClient implements RequestClient, HttpResponse {

    /** 登录后带上服务端 token 的请求头 */
    public static final String HEADER_TOKEN = "token";

    public BaseHttpClient() {
    }

    /**
     * 相对路径补上主机地址
     */
    protected String buildUrl(String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        return NetworkUrls.buildUrl(url);
    }

    protected Map<String, String> buildHeaders(HashMap<String, String> headers) {
        Map<String, String> result = new HashMap<>();
        String token = NetworkConfig.getAccessToken();
        if (token != null) {
            result.put(HEADER_TOKEN, token);
        }
        if (headers != null) {
            result.putAll(headers);
        }
        return result;
    }

    /**
     * ResponseBean&lt;T&gt;，T 为回调声明的数据类型
     */
    protected ParameterizedType getType(IResponse<?> response) {
        return new ParameterizedTypeImpl(new Type[]{dataType(response)}, null, ResponseBean.class);
    }

    /**
     * ResponseBean&lt;List&lt;T&gt;&gt;；T 本身是集合时同 {@link #getType}
     */
    protected ParameterizedType getListType(IResponse<?> response) {
        Type type = dataType(response);
        if (isCollection(type)) {
            return getType(response);
        }
        Type list = new ParameterizedTypeImpl(new Type[]{type}, null, List.class);
        return new ParameterizedTypeImpl(new Type[]{list}, null, ResponseBean.class);
    }

    private static boolean isCollection(Type type) {
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        return raw instanceof Class && Collection.class.isAssignableFrom((Class<?>) raw);
    }

    private static Type dataType(IResponse<?> response) {
        for (Class<?> c = response.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == IResponse.class) {
                    return upperBound(((ParameterizedType) type).getActualTypeArguments()[0]);
                }
            }
        }
        return Object.class;
    }

    /**
     * Kotlin 的 List&lt;out E&gt; 写成 List&lt;? extends E&gt;，按上界解析
     */
    private static Type upperBound(Type type) {
        if (type instanceof WildcardType) {
            return upperBound(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments().clone();
            for (int i = 0; i < args.length; i++) {
                args[i] = upperBound(args[i]);
            }
            return new ParameterizedTypeImpl(args, p.getOwnerType(), p.getRawType());
        }
        return type;
    }

    public abstract <T> HttpResponse execute(unnamed.ResponseData data, IResponse<T> response);
}
