/*
 * Carries thirteen profile fields as a persisted Rong IM message and converts them between three
 * forms. obtain fills a new instance from values. encode writes all fields as a UTF-8 JSON object,
 * and the byte[] constructor reads them back by the same keys. writeToParcel and the Parcel
 * constructor, used by CREATOR, copy the fields in a fixed order. Key names must match between
 * encode and the byte[] constructor, and order must match between the two parcel methods, or
 * values land in the wrong fields.
 */
package com.pelvirio.job91company.message.rong.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value names this content type for sender and receiver alike, so both sides must use the
 * same string; ISPERSISTED has the message stored.
 */
@MessageTag(value = "hx_im_resume_detail", flag = MessageTag.ISPERSISTED)
public class SendResumeMessage extends MessageContent {
    /**
     * id is a boxed Long and may be null; the int fields default to 0 when never set.
     */
    private Long id;
    private String name;
    private int arrival;
    private int hopeSalary;
    private int age;
    private int education;
    private int exp;
    private int sex;
    private String hopeWork;
    private String headPic;
    private String companyName;
    private String positionName;
    private String time;

    /**
     * Leaves every field at its default (null or 0); obtain builds on this constructor.
     */
    public SendResumeMessage() {

    }

    /**
     * Assigns each argument to the field of the same name, with no checks or conversion.
     */
    public static SendResumeMessage obtain(Long id, String name, int arrival, int hopeSalary, int age, int education, int exp, int sex, String hopeWork, String headPic,String companyName,String positionName,String time) {
        SendResumeMessage resumeMessage = new SendResumeMessage();
        resumeMessage.id = id;
        resumeMessage.name = name;
        resumeMessage.arrival = arrival;
        resumeMessage.hopeSalary = hopeSalary;
        resumeMessage.age = age;
        resumeMessage.education = education;
        resumeMessage.exp = exp;
        resumeMessage.sex = sex;
        resumeMessage.hopeWork = hopeWork;
        resumeMessage.headPic = headPic;
        resumeMessage.companyName = companyName;
        resumeMessage.positionName = positionName;
        resumeMessage.time = time;
        return resumeMessage;
    }

    /**
     * Decodes the bytes produced by encode. A key absent from the JSON leaves its field at the
     * default, so a message holding only name and age decodes with id null and hopeSalary 0.
     */
    public SendResumeMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }

        try {
            // A parse failure throws here before any field is set, so malformed data yields an
            // all-default message and a log entry.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("id")) {
                // The has checks stop absent keys from overwriting the defaults with the opt
                // methods' fallback values.
                this.id = jsonObj.optLong("id");
            }
            if (jsonObj.has("name")) {
                this.name = jsonObj.optString("name");
            }
            if (jsonObj.has("arrival")) {
                this.arrival = jsonObj.optInt("arrival");
            }
            if (jsonObj.has("hopeSalary")) {
                this.hopeSalary = jsonObj.optInt("hopeSalary");
            }

            if (jsonObj.has("age")) {
                this.age = jsonObj.optInt("age");
            }
            if (jsonObj.has("education")) {
                this.education = jsonObj.optInt("education");
            }
            if (jsonObj.has("exp")) {
                this.exp = jsonObj.optInt("exp");
            }
            if (jsonObj.has("sex")) {
                this.sex = jsonObj.optInt("sex");
            }
            if (jsonObj.has("hopeWork")) {
                this.hopeWork = jsonObj.optString("hopeWork");
            }
            if (jsonObj.has("headPic")) {
                this.headPic = jsonObj.optString("headPic");
            }
            if (jsonObj.has("companyName")) {
                this.companyName = jsonObj.optString("companyName");
            }
            if (jsonObj.has("positionName")) {
                this.positionName = jsonObj.optString("positionName");
            }
            if (jsonObj.has("time")) {
                this.time = jsonObj.optString("time");
            }

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // id and the string fields go through put(String, Object), and org.json drops a key
            // whose value is null. A null field is therefore left out and decodes back to null.
            jsonObj.put("id", this.id);
            jsonObj.put("name", this.name);
            // Int fields always write a number, so an unset 0 is sent as 0.
            jsonObj.put("arrival", this.arrival);
            jsonObj.put("hopeSalary", this.hopeSalary);
            jsonObj.put("age", this.age);
            jsonObj.put("education", this.education);
            jsonObj.put("exp", this.exp);
            jsonObj.put("sex", this.sex);
            jsonObj.put("hopeWork", this.hopeWork);
            jsonObj.put("headPic", this.headPic);
            jsonObj.put("companyName", this.companyName);
            jsonObj.put("positionName", this.positionName);
            jsonObj.put("time", this.time);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            // UTF-8 matches the charset the byte[] constructor decodes with.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if UTF-8 encoding throws.
        return null;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.id);
        ParcelUtils.writeToParcel(dest, this.name);
        ParcelUtils.writeToParcel(dest, this.arrival);
        ParcelUtils.writeToParcel(dest, this.hopeSalary);
        ParcelUtils.writeToParcel(dest, this.age);
        ParcelUtils.writeToParcel(dest, this.education);
        ParcelUtils.writeToParcel(dest, this.exp);
        ParcelUtils.writeToParcel(dest, this.sex);
        ParcelUtils.writeToParcel(dest, this.hopeWork);
        ParcelUtils.writeToParcel(dest, this.headPic);
        ParcelUtils.writeToParcel(dest, this.companyName);
        ParcelUtils.writeToParcel(dest, this.positionName);
        ParcelUtils.writeToParcel(dest, this.time);
    }

    /**
     * Reads in exactly the writeToParcel order; a new field must go at the same position in both
     * methods.
     */
    public SendResumeMessage(Parcel in) {
        try {
            this.id = ParcelUtils.readLongFromParcel(in);
            this.name = ParcelUtils.readFromParcel(in);
            this.arrival = ParcelUtils.readIntFromParcel(in);
            this.hopeSalary = ParcelUtils.readIntFromParcel(in);
            this.age = ParcelUtils.readIntFromParcel(in);
            this.education = ParcelUtils.readIntFromParcel(in);
            this.exp = ParcelUtils.readIntFromParcel(in);
            this.sex = ParcelUtils.readIntFromParcel(in);
            this.hopeWork = ParcelUtils.readFromParcel(in);
            this.headPic = ParcelUtils.readFromParcel(in);
            this.companyName = ParcelUtils.readFromParcel(in);
            this.positionName = ParcelUtils.readFromParcel(in);
            this.time = ParcelUtils.readFromParcel(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parcelable rebuilds instances through CREATOR, which delegates to the Parcel constructor and
     * sizes arrays for bulk reads.
     */
    public static final Creator<SendResumeMessage> CREATOR = new Creator<SendResumeMessage>() {
        public SendResumeMessage createFromParcel(Parcel source) {
            return new SendResumeMessage(source);
        }

        public SendResumeMessage[] newArray(int size) {
            return new SendResumeMessage[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getArrival() {
        return arrival;
    }

    public void setArrival(int arrival) {
        this.arrival = arrival;
    }

    public int getHopeSalary() {
        return hopeSalary;
    }

    public void setHopeSalary(int hopeSalary) {
        this.hopeSalary = hopeSalary;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHopeWork() {
        return hopeWork;
    }

    public void setHopeWork(String hopeWork) {
        this.hopeWork = hopeWork;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
