/* Stand-in for the host platform's MVP event: a type and a message, posted on the default EventBus. */
package com.weltetia.cleanmvp.common;

public class BaseEvent {
    private final String type;
    private final String message;

    public BaseEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
