/* Stand-in for the host platform's JSON wrapper (com.jd.framework.json), on fastjson. */
package com.jd.framework.json;

import com.alibaba.fastjson.JSON;

import java.util.List;

public final class JDJSON {
    private JDJSON() {
    }

    public static JDJSONObject parseObject(String text) {
        return JDJSONObject.wrap(JSON.parseObject(text));
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }
}
