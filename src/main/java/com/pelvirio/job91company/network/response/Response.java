package com.pelvirio.job91company.network.response;

/**
 * The envelope of every server answer: status 200 with rel true is success, and the payload
 * is in result (or, failing that, in data). Both are absent when a call answers no content.
 */
public class Response<T> {

    private int status;
    private boolean rel;
    private String message;
    private T result;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isRel() {
        return rel;
    }

    public void setRel(boolean rel) {
        this.rel = rel;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
