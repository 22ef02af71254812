/*
 * Holds a position's id and name as a persisted chat message. obtain() fills both fields for
 * sending; encode() writes them as a UTF-8 JSON object, and the byte[] constructor reads that
 * object back, leaving the field of any absent key null. writeToParcel and the Parcel constructor
 * copy the same two fields in the same order, id then name, and must change together.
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
 * The position a chat is about, inserted locally as a card (PositionMessageItemProvider).
 */
@MessageTag(value = "hx_im_position", flag = MessageTag.ISPERSISTED)
public class PositionMessage extends MessageContent {
    private Long id;
    private String name;

    public PositionMessage() {

    }

    public static PositionMessage obtain(Long id, String name) {
        PositionMessage message = new PositionMessage();
        message.id = id;
        message.name = name;
        return message;
    }

    public PositionMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // Checking has() first keeps id null for a body without the key; optLong on its own
            // would give 0 instead.
            if (jsonObj.has("id")) {
                this.id = jsonObj.optLong("id");
            }
            if (jsonObj.has("name")) {
                this.name = jsonObj.optString("name");
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            // A body that is not a JSON object is logged and leaves both fields null, so the
            // message is not rejected.
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json's put with a null value removes the key, so a null id or name is left out
            // of the body and decodes back to null.
            jsonObj.put("id", this.id);
            jsonObj.put("name", this.name);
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
        ParcelUtils.writeToParcel(dest, this.id);
        ParcelUtils.writeToParcel(dest, this.name);
    }

    public PositionMessage(Parcel in) {
        // Read order mirrors writeToParcel: id first, then name.
        this.id = ParcelUtils.readLongFromParcel(in);
        this.name = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<PositionMessage> CREATOR = new Creator<PositionMessage>() {
        public PositionMessage createFromParcel(Parcel source) {
            return new PositionMessage(source);
        }

        public PositionMessage[] newArray(int size) {
            return new PositionMessage[size];
        }
    };

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
