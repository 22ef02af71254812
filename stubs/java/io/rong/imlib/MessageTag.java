// Stand-in for RongCloud IM kit 2.x's MessageTag (not served): names a message type (its object
// name) and says whether the local store keeps it (ISPERSISTED) and counts it (ISCOUNTED).
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Not stored, not counted. */
    int NONE = 0;
    /** Kept in the conversation's message store. */
    int ISPERSISTED = 1;
    /** Kept and counted (includes ISPERSISTED). */
    int ISCOUNTED = 3;
    /** A status message: neither stored nor counted. */
    int STATUS = 16;

    String value();

    int flag() default ISCOUNTED;
}
