// Stand-in for Alibaba OpenIM's IYWLoginService (not served): login and logout, answered through
// the callback.
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface IYWLoginService {

    void login(YWLoginParam param, IWxCallback callback);

    void logout(IWxCallback callback);
}
