/* Stand-in for the host platform's request error: a failed connection, a non-2xx status or a body that is no JSON. */
package com.weltetia.jdsdk.network.toolbox;

public class HttpError extends Exception {
    public HttpError(String message, Throwable cause) {
        super(message, cause);
    }
}
