package com.pelvirio.job91company;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.com.sky.downloader.greendao.DaoMaster;
import com.com.sky.downloader.greendao.DaoSession;

/**
 * The manifest's Application: keeps the login token and the chat token, and opens the local
 * category database.
 */
public class CompanyApplication extends Application {
    private static final String PREFS = "company_account";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_RONG_TOKEN = "rong_token";

    private static CompanyApplication instance;
    private static boolean rongImConnected;

    public DaoSession mDaoSession;

    public static CompanyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "job91company.db").getWritableDb()).newSession();
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    private static SharedPreferences prefs() {
        return instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getToken() {
        return instance == null ? null : prefs().getString(KEY_TOKEN, null);
    }

    public static void savaRongToken(String rongToken) {
        prefs().edit().putString(KEY_RONG_TOKEN, rongToken).apply();
    }

    public static String getRongToken() {
        return prefs().getString(KEY_RONG_TOKEN, null);
    }

    public static boolean isRongImConnected() {
        return rongImConnected;
    }

    /**
     * Forgets the login and the chat token.
     */
    public static void Logout() {
        rongImConnected = false;
        prefs().edit().remove(KEY_TOKEN).remove(KEY_RONG_TOKEN).apply();
    }
}
