// Stand-in for Alibaba OpenIM's IWxCallback (not served): the result callback of login and logout.
package com.alibaba.mobileim.channel.event;

public interface IWxCallback {

    void onSuccess(Object... result);

    void onProgress(int progress);

    void onError(int code, String info);
}
