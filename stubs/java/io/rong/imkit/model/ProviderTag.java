// Stand-in for RongCloud IM kit 2.x's ProviderTag (not served): put on a message provider to say
// which content type it renders and how the kit lays out its rows (portrait shown, centred, sender
// name in the conversation list summary). showProgress is accepted but has no effect here: sending
// completes at once, so there is no progress to show.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showPortrait() default true;

    boolean centerInHorizontal() default false;

    boolean showProgress() default true;

    boolean showSummaryWithName() default true;
}
