package com.pelvirio.job91company;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The older version's Application: keeps the logged-in company's ids and the activities to close
 * on exit. Its screens cast getApplication() to it, which works only where it is the running
 * Application (the manifest names CompanyApplication).
 */
public class HXApplication extends Application {
    private static final String PREFS = "hx_info";

    private static Context context;
    private final List<Activity> activities = new ArrayList<Activity>();
    private double lat;
    private double log;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String companyID() {
        return prefs().getString("companyid", "");
    }

    public String webid() {
        return prefs().getString("webid", "");
    }

    public void saveInfo(String companyId, String webId, String account) {
        prefs().edit().putString("companyid", companyId).putString("webid", webId)
                .putString("account", account).apply();
    }

    public double getLat() {
        return lat;
    }

    public double getLog() {
        return log;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Closes every activity added through addActivity. */
    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
