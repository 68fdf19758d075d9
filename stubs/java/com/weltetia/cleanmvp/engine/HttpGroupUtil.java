/* Stand-in for the host platform's request pool factory. */
package com.weltetia.cleanmvp.engine;

import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public class HttpGroupUtil {
    public HttpGroup getHttpGroupaAsynPool() {
        return new HttpGroup();
    }
}
