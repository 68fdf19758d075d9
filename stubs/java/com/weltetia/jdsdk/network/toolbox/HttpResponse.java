/* Stand-in for the host platform's response: the body parsed with fastjson. */
package com.weltetia.jdsdk.network.toolbox;

import com.jd.framework.json.JDJSONObject;

public class HttpResponse {
    private final JDJSONObject json;

    public HttpResponse(JDJSONObject json) {
        this.json = json;
    }

    public JDJSONObject getFastJsonObject() {
        return json;
    }
}
