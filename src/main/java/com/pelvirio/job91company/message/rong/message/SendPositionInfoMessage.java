/*
 * Holds a position card's id, name, company name, salary and welfare tags as a persisted chat
 * message. Values reach the fields only through the byte[] constructor, which reads a UTF-8 JSON
 * object, or through the Parcel constructor; encode() writes the same five keys back. The getters
 * expose the fields for display, and any of them may be null when its key was absent.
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
 * A position card (SendPositionMessagePrivider): company, position name, salary code and welfare
 * tags; an empty id marks a closed position.
 */
@MessageTag(value = "hx_im_position_info", flag = MessageTag.ISPERSISTED)
public class SendPositionInfoMessage extends MessageContent {
    /**
     * id is kept as a string here, unlike PositionMessage's Long id.
     */
    private String id;
    private String name;
    private String companyName;
    private String salary;
    private String welfareTags;

    public SendPositionInfoMessage() {

    }

    public SendPositionInfoMessage(byte[] data) {
        try {
            JSONObject jsonObj = new JSONObject(new String(data, "UTF-8"));
            // has() is checked first so an absent key leaves the field null rather than an empty
            // string.
            if (jsonObj.has("id")) {
                this.id = jsonObj.optString("id");
            }
            if (jsonObj.has("name")) {
                this.name = jsonObj.optString("name");
            }
            if (jsonObj.has("companyName")) {
                this.companyName = jsonObj.optString("companyName");
            }
            if (jsonObj.has("salary")) {
                this.salary = jsonObj.optString("salary");
            }
            if (jsonObj.has("welfareTags")) {
                this.welfareTags = jsonObj.optString("welfareTags");
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            // A body that is not a JSON object is logged and all five fields stay null.
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Keys here must match the names read in the byte[] constructor; a null field is
            // removed by put and is absent from the body.
            jsonObj.put("id", this.id);
            jsonObj.put("name", this.name);
            jsonObj.put("companyName", this.companyName);
            jsonObj.put("salary", this.salary);
            jsonObj.put("welfareTags", this.welfareTags);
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
        // Write order is id, name, companyName, salary, welfareTags; the Parcel constructor reads
        // in exactly this order.
        ParcelUtils.writeToParcel(dest, this.id);
        ParcelUtils.writeToParcel(dest, this.name);
        ParcelUtils.writeToParcel(dest, this.companyName);
        ParcelUtils.writeToParcel(dest, this.salary);
        ParcelUtils.writeToParcel(dest, this.welfareTags);
    }

    public SendPositionInfoMessage(Parcel in) {
        // Reads back in the order writeToParcel used; any change to that order must be made in
        // both places.
        this.id = ParcelUtils.readFromParcel(in);
        this.name = ParcelUtils.readFromParcel(in);
        this.companyName = ParcelUtils.readFromParcel(in);
        this.salary = ParcelUtils.readFromParcel(in);
        this.welfareTags = ParcelUtils.readFromParcel(in);
    }

    public static final Creator<SendPositionInfoMessage> CREATOR = new Creator<SendPositionInfoMessage>() {
        public SendPositionInfoMessage createFromParcel(Parcel source) {
            return new SendPositionInfoMessage(source);
        }

        public SendPositionInfoMessage[] newArray(int size) {
            return new SendPositionInfoMessage[size];
        }
    };

    /**
     * Null when the received body had no id key.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getSalary() {
        return salary;
    }

    public String getWelfareTags() {
        return welfareTags;
    }
}
