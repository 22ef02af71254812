/*
 * Holds a conversation group's ids plus the target's display name and picture URL; each id is a
 * boxed Long, so an unset id reads as null.
 */
package com.pelvirio.job91company.common.bean;

public class GroupInfo {

    /**
     * Boxed, so unboxing an unset value into a long throws NullPointerException.
     */
    private Long groupId;
    private Long targetId;
    private Long lastPositionId;
    /**
     * A single String, not a list; nothing here splits or checks it.
     */
    private String hrIds;

    private String targetName;
    private String targetPicUrl;


    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public Long getLastPositionId() {
        return lastPositionId;
    }

    public void setLastPositionId(Long lastPositionId) {
        this.lastPositionId = lastPositionId;
    }

    public String getHrIds() {
        return hrIds;
    }

    public void setHrIds(String hrIds) {
        this.hrIds = hrIds;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetPicUrl() {
        return targetPicUrl;
    }

    public void setTargetPicUrl(String targetPicUrl) {
        this.targetPicUrl = targetPicUrl;
    }
}
