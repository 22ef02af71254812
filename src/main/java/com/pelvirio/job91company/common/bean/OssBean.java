/*
 * Carries the four strings of one temporary credential set: key id, key secret, security token and
 * expiration. The class only stores them. It neither parses expiration nor checks whether the set
 * has lapsed, so that is left to callers.
 */
package com.pelvirio.job91company.common.bean;

/**
 * Temporary OSS (STS) credentials from oss/assumeRole; expiration is "yyyy-MM-dd HH:mm".
 */
public class OssBean {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }
}
