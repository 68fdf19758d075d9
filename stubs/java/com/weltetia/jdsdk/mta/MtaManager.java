/* Stand-in for the host platform's analytics manager: records like JDMtaUtils. */
package com.weltetia.jdsdk.mta;

import android.content.Context;

public final class MtaManager {
    private static final MtaManager INSTANCE = new MtaManager();

    public static MtaManager getInstance() {
        return INSTANCE;
    }

    public void onClickWithPageId(Context context, String eventId, String page, String... values) {
        JDMtaUtils.record("click", eventId, page, values);
    }

    /** One exposure record of a page. */
    public void add(String page, String record) {
        JDMtaUtils.record("exposure", page, "", record);
    }
}
