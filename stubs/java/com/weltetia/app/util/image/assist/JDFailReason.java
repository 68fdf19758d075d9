/* Stand-in for the host platform's image failure reason. */
package com.weltetia.app.util.image.assist;

public class JDFailReason {
    private final Throwable cause;

    public JDFailReason(Throwable cause) {
        this.cause = cause;
    }

    public Throwable getCause() {
        return cause;
    }
}
