/*
 * Holds process-wide state in statics. The static token accessors reach the private
 * "company_account" preferences through instance, and rongImConnected mirrors the chat connection.
 * onCreate sets instance first, then opens the database, then sets up the chat SDK, so the static
 * token calls work only once the Application has been created. saveToken and Logout clear
 * NetWorkManager's cache along with the stored login; Logout also drops the chat token and resets
 * the connection flag.
 */
package com.pelvirio.job91company;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.com.sky.downloader.greendao.DaoMaster;
import com.com.sky.downloader.greendao.DaoSession;
import com.pelvirio.job91company.common.handle.HandKickHandler;
import com.pelvirio.job91company.message.rong.HXExtensionModule;
import com.pelvirio.job91company.message.rong.MyTextMessageItemProvider;
import com.pelvirio.job91company.message.rong.message.AcceptInterviewMessage;
import com.pelvirio.job91company.message.rong.message.PositionMessage;
import com.pelvirio.job91company.message.rong.message.SendInterviewMessage;
import com.pelvirio.job91company.message.rong.message.SendPositionInfoMessage;
import com.pelvirio.job91company.message.rong.message.SendResumeMessage;
import com.pelvirio.job91company.message.rong.provide.AcceptInterviewProvider;
import com.pelvirio.job91company.message.rong.provide.PositionMessageItemProvider;
import com.pelvirio.job91company.message.rong.provide.SendInterviewProvider;
import com.pelvirio.job91company.message.rong.provide.SendPositionMessagePrivider;
import com.pelvirio.job91company.message.rong.provide.SendResumeMessageItemProvider;
import com.pelvirio.job91company.network.NetWorkManager;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * The manifest's Application: keeps the login token and the chat token, opens the local category
 * database, and registers the app's parts of the chat service.
 */
public class CompanyApplication extends Application {
    /**
     * The preference file and keys used by the static token accessors; both tokens live in one
     * file, so Logout can remove them in a single edit.
     */
    private static final String PREFS = "company_account";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_RONG_TOKEN = "rong_token";

    /**
     * Set in onCreate and null until then, which getToken checks for.
     */
    private static CompanyApplication instance;
    /**
     * Written by the status listener and by Logout, and read through isRongImConnected.
     */
    private static boolean rongImConnected;

    public DaoSession mDaoSession;

    public static CompanyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the rest of the setup so the static accessors work from here on.
        instance = this;
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored rows do not survive a schema upgrade.
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "job91company.db").getWritableDb()).newSession();
        initRongIM();
    }

    /**
     * The chat service: the app's message types with the providers that show them as cards, the
     * common-phrase plugin in place of the default extension module, and the connection status
     * (connected or not; signed in on another client: HandKickHandler's dialog).
     */
    private void initRongIM() {
        // The SDK is initialized before any message type, template or extension module is
        // registered with it.
        RongIM.init(this);
        RongIM.registerMessageType(SendResumeMessage.class);
        RongIM.registerMessageType(PositionMessage.class);
        RongIM.registerMessageType(SendPositionInfoMessage.class);
        RongIM.registerMessageType(SendInterviewMessage.class);
        RongIM.registerMessageType(AcceptInterviewMessage.class);
        RongIM.registerMessageTemplate(new MyTextMessageItemProvider());
        RongIM.registerMessageTemplate(new SendResumeMessageItemProvider());
        RongIM.registerMessageTemplate(new PositionMessageItemProvider());
        RongIM.registerMessageTemplate(new SendPositionMessagePrivider());
        RongIM.registerMessageTemplate(new SendInterviewProvider());
        RongIM.registerMessageTemplate(new AcceptInterviewProvider());
        // Removes every DefaultExtensionModule already present, so the HXExtensionModule
        // registered next supplies the plugins instead.
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            if (module instanceof DefaultExtensionModule) {
                RongExtensionManager.getInstance().unregisterExtensionModule(module);
            }
        }
        RongExtensionManager.getInstance().registerExtensionModule(new HXExtensionModule());
        // The app starts disconnected; the Messages tab connects with the chat token.
        rongImConnected = false;
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                // Every status other than CONNECTED clears the flag.
                rongImConnected = status == ConnectionStatus.CONNECTED;
                if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                    // The handler is bound to the main looper, so its work runs on the UI thread
                    // whichever thread reports the status.
                    new HandKickHandler(Looper.getMainLooper()).sendEmptyMessage(0);
                }
            }
        });
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }

    private static SharedPreferences prefs() {
        return instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Clears the network cache before storing; apply() updates the in-memory preferences at once
     * and writes to disk in the background, so getToken sees the new token immediately.
     */
    public static void saveToken(String token) {
        NetWorkManager.clearCache();
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getToken() {
        // Null both before onCreate and when no token has been saved.
        return instance == null ? null : prefs().getString(KEY_TOKEN, null);
    }

    /**
     * Unlike saveToken, this leaves the network cache alone.
     */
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
        // Clears the flag directly instead of waiting for the listener, and removes both keys in a
        // single apply.
        NetWorkManager.clearCache();
        rongImConnected = false;
        prefs().edit().remove(KEY_TOKEN).remove(KEY_RONG_TOKEN).apply();
    }
}
