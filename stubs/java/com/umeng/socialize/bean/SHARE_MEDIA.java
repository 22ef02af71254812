// Stand-in for Umeng share's SHARE_MEDIA (not served): the share target the callers name.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
