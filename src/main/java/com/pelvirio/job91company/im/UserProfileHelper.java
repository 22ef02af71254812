package com.pelvirio.job91company.im;

/**
 * Sets how the chat pages get a contact's name and picture.
 */
public class UserProfileHelper {

    /**
     * The chat kit here names each contact by its user id from its own contact service, so no
     * profile callback is set.
     */
    public static void initProfileCallback() {
    }
}
