// Stand-in for Alibaba OpenIM's YWAPI (not served): the SDK's entry point. No network: it keeps
// the application and one in-memory IM kit per user id and app key.
package com.alibaba.mobileim;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {

    private static Application sApplication;
    private static final Map<String, YWIMKit> KITS = new HashMap<String, YWIMKit>();

    public static void init(Application application, String appKey) {
        sApplication = application;
    }

    /**
     * The same user id and app key give the same kit, so its conversations are kept.
     */
    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
        String key = appKey + "/" + userId;
        YWIMKit kit = KITS.get(key);
        if (kit == null) {
            kit = new YWIMKit(userId, appKey);
            KITS.put(key, kit);
        }
        return kit;
    }

    static Application getApplication() {
        return sApplication;
    }
}
