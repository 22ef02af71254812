/*
 * Carries an opaque text body as a persisted chat message. The byte[] constructor stores the UTF-8
 * text and encode() returns it unchanged. Parceling writes and reads that one string, so the body
 * survives being passed between components.
 */
package com.pelvirio.job91company.message.rong.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * The candidate's answer to an interview invitation (AcceptInterviewProvider shows it as a card).
 * Its body is kept as received, since this side reads nothing from it.
 */
@MessageTag(value = "hx_im_accept_interview", flag = MessageTag.ISPERSISTED)
public class AcceptInterviewMessage extends MessageContent {
    private String json;

    public AcceptInterviewMessage() {

    }

    public AcceptInterviewMessage(byte[] data) {
        try {
            // UTF-8 is a charset every Java platform must support, so the catch does not run in
            // practice; if it did, json would stay null.
            this.json = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        try {
            // A message built with the no-argument constructor has no body; it is sent as an empty
            // JSON object, "{}", rather than as null bytes.
            return (json == null ? "{}" : json).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only json; the Parcel constructor reads it back as its single value.
        ParcelUtils.writeToParcel(dest, this.json);
    }

    public AcceptInterviewMessage(Parcel in) {
        this.json = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<AcceptInterviewMessage> CREATOR = new Creator<AcceptInterviewMessage>() {
        public AcceptInterviewMessage createFromParcel(Parcel source) {
            return new AcceptInterviewMessage(source);
        }

        public AcceptInterviewMessage[] newArray(int size) {
            return new AcceptInterviewMessage[size];
        }
    };
}
