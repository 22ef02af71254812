// Stand-in for RongCloud IM kit 2.x's PushType (not served): which push channel delivered a
// notification.
package io.rong.push;

public enum PushType {
    RONG,
    XIAOMI
}
