package com.tickaroo.rubik.util;

import com.tickaroo.sharedmodel.IModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds a URL query string: toString() gives "a=1&b=x%20y". Null values are left out.
 */
public class ParamsBuilder {

    private final List<String> params = new ArrayList<>();

    public ParamsBuilder addParam(String key, String value) {
        if (value != null) {
            params.add(encode(key) + "=" + encode(value));
        }
        return this;
    }

    public ParamsBuilder addParam(String key, Object value) {
        return addParam(key, value != null ? String.valueOf(value) : null);
    }

    /**
     * Adds the primitive attributes of a ref (its id fields and flags) but not its type.
     */
    public ParamsBuilder addParam(IModel ref) {
        if (ref != null) {
            for (Map.Entry<String, Object> entry : ref.primitiveAttributesMap().entrySet()) {
                if (!entry.getKey().equals("_type")) {
                    addParam(entry.getKey(), entry.getValue());
                }
            }
        }
        return this;
    }

    public boolean hasParams() {
        return !params.isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder query = new StringBuilder();
        for (String param : params) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(param);
        }
        return query.toString();
    }

    /**
     * Percent-encodes for a URL: spaces become %20, "/" becomes %2F.
     */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
