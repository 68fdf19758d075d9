/* Stand-in helper of the platform's comment actions: the comment's id and the operation, sent as a widget request. */
package com.weltetia.common.widget.custom.comment;

import com.weltetia.common.widget.custom.WidgetRequests;

import java.util.LinkedHashMap;
import java.util.Map;

final class CommentRequests {
    private CommentRequests() {
    }

    static void send(String functionId, String id, int operation, Runnable onSuccess) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("operation", operation);
        WidgetRequests.send(functionId, params, onSuccess, null);
    }
}
