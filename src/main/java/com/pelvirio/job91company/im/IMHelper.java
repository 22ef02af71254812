/*
 * Holds the app's IM kit in an eagerly created singleton and wires up IM startup. initSDK stores
 * the application and initializes the SDK with APP_KEY. If a user id was saved earlier through
 * setLoginUserId, it calls initIMKit at once; otherwise the caller must call initIMKit. initIMKit
 * creates the kit, sets the profile callbacks, adds the header custom conversation and registers
 * the one-to-one push listener. login and loginOut do nothing while the kit is null. The
 * preference methods use the context stored by initSDK, so initSDK must run before them.
 */
package com.pelvirio.job91company.im;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.utility.IMAutoLoginInfoStoreUtil;
import com.alibaba.mobileim.utility.IMPrefsTools;
import com.alibaba.wxlib.util.SysUtil;
import com.pelvirio.job91.util.HXLog;

import java.util.List;

public class IMHelper {

    private Application mContext;

    private static final String TAG_USER_ID = "tag_im_id";

    public static final String USER_APP_KEY = "YOUR_USER_APP_KEY";
    public static final String APP_KEY = "YOUR_APP_KEY";

    private YWIMKit mIMKit;
    private static IMHelper sInstance = new IMHelper();

    public static IMHelper getInstance() {
        return sInstance;
    }

    public YWIMKit getIMKit() {
        return mIMKit;
    }

    public void setmIMKit(YWIMKit mIMKit) {
        this.mIMKit = mIMKit;
    }

    public void initIMKit(String userId) {
        HXLog.e("=====初始化IMKit====");
        // The kit is assigned first because CustomConversationHelper reads it back through
        // getInstance().getIMKit().
        mIMKit = YWAPI.getIMKitInstance(userId, APP_KEY);//获取IMKit实例
        UserProfileHelper.initProfileCallback();//设置获取用户信息回调
        //添加头部自定义会话
        CustomConversationHelper.addCustomConversation();
        //添加单聊消息通道监听
        IYWConversationService conversationService = mIMKit.getConversationService();
        // Removing the listener before adding it keeps a single registration when initIMKit runs
        // again.
        conversationService.removeP2PPushListener(mP2PListener);
        HXLog.e("====增加单聊成功==");
        conversationService.addP2PPushListener(mP2PListener);

    }

    public void initSDK(Application context) {
        mContext = context;
        HXLog.e("=====初始化IMSDK====");
        String userId = IMPrefsTools.getStringPrefs(mContext, TAG_USER_ID);
        YWAPI.init(context, APP_KEY);
        HXLog.e("===>userid=" + userId);
        if (!TextUtils.isEmpty(userId)) {
            initIMKit(userId);
        }

    }

    public void login(String userId, String password, IWxCallback callback) {
        if (mIMKit != null) {
            SysUtil.setCnTaobaoInit(true);
            YWLoginParam loginParam = YWLoginParam.createLoginParam(userId, password);
            IYWLoginService mLoginService = mIMKit.getLoginService();
            mLoginService.login(loginParam, callback);
        }
    }

    public void loginOut(IWxCallback callback) {
        if (mIMKit != null) {
            // Clears the SDK's stored auto-login user id and app key before logging out.
            IMAutoLoginInfoStoreUtil.setLoginUserId("");
            IMAutoLoginInfoStoreUtil.setAppkey("");
            IYWLoginService mLoginService = mIMKit.getLoginService();
            mLoginService.logout(callback);
        }
    }

    public void setLoginUserId(String userid) {
        IMPrefsTools.setStringPrefs(mContext, TAG_USER_ID, userid);
    }

    /**
     * Only checks that a user id is stored in preferences, not the SDK's login state.
     */
    public boolean isIMLogin(){
        String userId = IMPrefsTools.getStringPrefs(mContext, TAG_USER_ID);
        return  !TextUtils.isEmpty(userId);

    }

    private IYWP2PPushListener mP2PListener = new IYWP2PPushListener() {
        @Override
        public void onPushMessage(IYWContact iywContact, List<YWMessage> list) {
            HXLog.e("=收到单聊监听=onPushMessage");
            // Messages that fail either test, or whose transparent flag is not 1, are skipped.
            // Matching ones only have their content logged.
            for (YWMessage ywMessage : list) {
                // 66：自定义消息类型
                if (ywMessage.getSubType() == 66
                        && ywMessage.getMessageBody() instanceof YWCustomMessageBody) {
                    YWCustomMessageBody messageBody = (YWCustomMessageBody) ywMessage.getMessageBody();
                    if (messageBody.getTransparentFlag() == 1) {
                        //透传消息的内容
                        String content = messageBody.getContent();
                        HXLog.e("==>单聊消息=="+content);
                    }
                }
            }
        }
    };

}
