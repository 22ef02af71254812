/*
 * Holds a single name per welfare tag, with a plain getter and setter.
 */
package com.pelvirio.job91company.common.bean;

/**
 * A welfare tag from metadata/welfareTag/list.
 */
public class NetWelfare {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
