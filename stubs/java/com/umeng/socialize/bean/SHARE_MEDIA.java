// Stand-in for Umeng share's SHARE_MEDIA (not served): the share targets the callers name (WeChat
// chats and WeChat Moments).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
