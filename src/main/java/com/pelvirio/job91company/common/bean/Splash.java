package com.pelvirio.job91company.common.bean;

/**
 * Answer of the welcome-picture request: success is "1" when a picture is given.
 */
public class Splash {
    private String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
