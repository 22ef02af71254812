// Stand-in for RongCloud IM kit 2.x's MessageContent (not served): base of every message body.
// encode() gives the bytes the store keeps; a registered type is rebuilt from them through its
// (byte[]) constructor.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();
}
