/* Stand-in for the host platform's JSON wrapper (com.jd.framework.json), on fastjson. */
package com.jd.framework.json;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class JDJSONObject extends JSONObject {
    public JDJSONObject() {
    }

    public JDJSONObject(Map<String, Object> map) {
        super(map);
    }

    public String optString(String key) {
        return optString(key, "");
    }

    public String optString(String key, String fallback) {
        Object value = get(key);
        return value == null ? fallback : value.toString();
    }

    public int optInt(String key) {
        return optInt(key, 0);
    }

    public int optInt(String key, int fallback) {
        try {
            Integer value = getInteger(key);
            return value == null ? fallback : value;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public long optLong(String key) {
        try {
            Long value = getLong(key);
            return value == null ? 0L : value;
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public double optDouble(String key) {
        try {
            Double value = getDouble(key);
            return value == null ? 0D : value;
        } catch (RuntimeException e) {
            return 0D;
        }
    }

    public boolean optBoolean(String key) {
        try {
            Boolean value = getBoolean(key);
            return value != null && value;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public JDJSONObject getJSONObject(String key) {
        return wrap(super.getJSONObject(key));
    }

    @Override
    public JDJSONArray getJSONArray(String key) {
        return JDJSONArray.wrap(super.getJSONArray(key));
    }

    public JDJSONObject optJSONObject(String key) {
        try {
            return getJSONObject(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public JDJSONArray optJSONArray(String key) {
        try {
            return getJSONArray(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T toJavaObject(JSONObject json, Class<T> clazz) {
        return json == null ? null : json.toJavaObject(clazz);
    }

    static JDJSONObject wrap(JSONObject json) {
        if (json == null || json instanceof JDJSONObject) {
            return (JDJSONObject) json;
        }
        return new JDJSONObject(json.getInnerMap());
    }
}
