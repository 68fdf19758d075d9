/* Stand-in for the host platform's jump: a destination (des) and its params as a JSON object text. */
package com.weltetia.common.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class JumpEntity implements Serializable {
    public String des;
    public String params;

    /** The param's value, or null when there are no params or they are no JSON object. */
    public Object getParamValue(String key) {
        JSONObject object = paramsObject();
        return object == null ? null : object.get(key);
    }

    public void addParam(String key, Object value) {
        JSONObject object = paramsObject();
        if (object == null) {
            object = new JSONObject();
        }
        object.put(key, value);
        params = object.toJSONString();
    }

    private JSONObject paramsObject() {
        try {
            return params == null || params.isEmpty() ? null : JSON.parseObject(params);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
