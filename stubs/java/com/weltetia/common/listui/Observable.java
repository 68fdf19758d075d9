/* Stand-in for the host platform's result channel: hands a named result to the subscriber of that name. */
package com.weltetia.common.listui;

import java.util.HashMap;
import java.util.Map;

public class Observable {
    public interface Subscriber {
        void update(Object result);
    }

    private final Map<String, Subscriber> subscribers = new HashMap<>();

    public Observable subscribe(String name, Subscriber subscriber) {
        subscribers.put(name, subscriber);
        return this;
    }

    /** Nothing happens when nobody subscribed to the name. */
    public void emit(String name, Object result) {
        Subscriber subscriber = subscribers.get(name);
        if (subscriber != null) {
            subscriber.update(result);
        }
    }
}
