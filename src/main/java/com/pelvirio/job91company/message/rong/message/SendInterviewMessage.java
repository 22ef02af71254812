/*
 * Holds the six text fields of an interview invitation as a persisted chat message. obtain() fills
 * them for sending; encode() writes them as a UTF-8 JSON object under keys named after the fields,
 * and the byte[] constructor reads those same keys back. writeToParcel and the Parcel constructor
 * copy the same six fields in one fixed order, so a field added to one of these four places must
 * be added to all of them.
 */
package com.pelvirio.job91company.message.rong.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An interview invitation sent to the candidate's group (SendInterviewProvider shows it as a card).
 */
@MessageTag(value = "hx_im_send_interview", flag = MessageTag.ISPERSISTED)
public class SendInterviewMessage extends MessageContent {
    private String interviewResume;
    private String userId;
    private String hrName;
    private String hrMobile;
    private String companyName;
    private String groupId;

    public SendInterviewMessage() {

    }

    /**
     * Each argument goes straight into its field without checks; null arguments are allowed and
     * are later left out of the encoded body.
     */
    public static SendInterviewMessage obtain(String interviewResume, String userId, String hrName, String hrMobile, String companyName, String groupId) {
        SendInterviewMessage message = new SendInterviewMessage();
        message.interviewResume = interviewResume;
        message.userId = userId;
        message.hrName = hrName;
        message.hrMobile = hrMobile;
        message.companyName = companyName;
        message.groupId = groupId;
        return message;
    }

    public SendInterviewMessage(byte[] data) {
        try {
            // Parsing the whole body into a JSONObject is the only step that can throw here,
            // because the optString calls below do not.
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // Each key is checked with has() so an absent key leaves its field null instead of an
            // empty string.
            if (jsonObj.has("interviewResume")) {
                this.interviewResume = jsonObj.optString("interviewResume");
            }
            if (jsonObj.has("userId")) {
                this.userId = jsonObj.optString("userId");
            }
            if (jsonObj.has("hrName")) {
                this.hrName = jsonObj.optString("hrName");
            }
            if (jsonObj.has("hrMobile")) {
                this.hrMobile = jsonObj.optString("hrMobile");
            }
            if (jsonObj.has("companyName")) {
                this.companyName = jsonObj.optString("companyName");
            }
            if (jsonObj.has("groupId")) {
                this.groupId = jsonObj.optString("groupId");
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            // A body that is not a JSON object is logged and every field stays null, so the
            // message is still created.
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // These six key names must match the ones read in the byte[] constructor; a renamed
            // key decodes as null on the receiving side. A null field is removed by put, so it is
            // not in the body.
            jsonObj.put("interviewResume", this.interviewResume);
            jsonObj.put("userId", this.userId);
            jsonObj.put("hrName", this.hrName);
            jsonObj.put("hrMobile", this.hrMobile);
            jsonObj.put("companyName", this.companyName);
            jsonObj.put("groupId", this.groupId);
            return jsonObj.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            Log.e("JSONException", e.getMessage());
        }
        // Reached only when encoding throws; the caller then gets null instead of bytes.
        return null;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is interviewResume, userId, hrName, hrMobile, companyName, groupId; the
        // Parcel constructor reads in exactly this order.
        ParcelUtils.writeToParcel(dest, this.interviewResume);
        ParcelUtils.writeToParcel(dest, this.userId);
        ParcelUtils.writeToParcel(dest, this.hrName);
        ParcelUtils.writeToParcel(dest, this.hrMobile);
        ParcelUtils.writeToParcel(dest, this.companyName);
        ParcelUtils.writeToParcel(dest, this.groupId);
    }

    public SendInterviewMessage(Parcel in) {
        // Reads back in the order writeToParcel used; swapping two lines would put each value into
        // the other field.
        this.interviewResume = ParcelUtils.readFromParcel(in);
        this.userId = ParcelUtils.readFromParcel(in);
        this.hrName = ParcelUtils.readFromParcel(in);
        this.hrMobile = ParcelUtils.readFromParcel(in);
        this.companyName = ParcelUtils.readFromParcel(in);
        this.groupId = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<SendInterviewMessage> CREATOR = new Creator<SendInterviewMessage>() {
        public SendInterviewMessage createFromParcel(Parcel source) {
            return new SendInterviewMessage(source);
        }

        public SendInterviewMessage[] newArray(int size) {
            return new SendInterviewMessage[size];
        }
    };
}
