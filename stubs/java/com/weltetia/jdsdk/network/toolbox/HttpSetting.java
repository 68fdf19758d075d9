/* Stand-in for the host platform's request description: a functionId, JSON params and a listener. */
package com.weltetia.jdsdk.network.toolbox;

import com.alibaba.fastjson.JSONObject;

public class HttpSetting {
    private String functionId;
    private String host;
    private final JSONObject jsonParams = new JSONObject();
    private HttpGroup.OnCommonListener listener;
    private boolean post = true;
    private int attempts = 1;

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    /** org.json values (JSONObject, JSONArray) are carried as their JSON text, parsed again. */
    public void putJsonParam(String key, Object value) {
        if (value instanceof org.json.JSONObject || value instanceof org.json.JSONArray) {
            value = com.alibaba.fastjson.JSON.parse(value.toString());
        }
        jsonParams.put(key, value);
    }

    public JSONObject getJsonParams() {
        return jsonParams;
    }

    public void setListener(HttpGroup.OnCommonListener listener) {
        this.listener = listener;
    }

    public HttpGroup.OnCommonListener getListener() {
        return listener;
    }

    public void setPost(boolean post) {
        this.post = post;
    }

    public boolean isPost() {
        return post;
    }

    public void setAttempts(int attempts) {
        this.attempts = Math.max(1, attempts);
    }

    public int getAttempts() {
        return attempts;
    }

    /** Loading effect, cache, type and priority are the host's concern: accepted, no effect here. */
    public void setEffect(int effect) {
    }

    public void setCacheMode(int cacheMode) {
    }

    public void setType(int type) {
    }

    public void setPriority(int priority) {
    }

    public void setUseFastJsonParser(boolean useFastJsonParser) {
    }
}
