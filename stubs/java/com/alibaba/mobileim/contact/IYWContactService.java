// Stand-in for Alibaba OpenIM's contact service (not served): looks up a contact's profile.
package com.alibaba.mobileim.contact;

public interface IYWContactService {

    IYWContact getContactProfileInfo(String userId, String appKey);
}
