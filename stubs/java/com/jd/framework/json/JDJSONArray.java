/* Stand-in for the host platform's JSON wrapper (com.jd.framework.json), on fastjson. */
package com.jd.framework.json;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public class JDJSONArray extends JSONArray {
    public JDJSONArray(List<Object> list) {
        super(list);
    }

    @Override
    public JDJSONObject getJSONObject(int index) {
        return JDJSONObject.wrap(super.getJSONObject(index));
    }

    public JDJSONObject optJSONObject(int index) {
        try {
            return getJSONObject(index);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String optString(int index) {
        Object value = index >= 0 && index < size() ? get(index) : null;
        return value == null ? "" : value.toString();
    }

    static JDJSONArray wrap(JSONArray array) {
        if (array == null || array instanceof JDJSONArray) {
            return (JDJSONArray) array;
        }
        return new JDJSONArray(array);
    }
}
