/* Stand-in for the host platform's response: the body parsed with fastjson. */
package com.weltetia.jdsdk.network.toolbox;

import com.jd.framework.json.JDJSONObject;

public class HttpResponse {
    private final int code;
    private final String body;
    private final JDJSONObject json;

    public HttpResponse(int code, String body, JDJSONObject json) {
        this.code = code;
        this.body = body;
        this.json = json;
    }

    public int getCode() {
        return code;
    }

    public String getString() {
        return body;
    }

    public JDJSONObject getFastJsonObject() {
        return json;
    }
}
