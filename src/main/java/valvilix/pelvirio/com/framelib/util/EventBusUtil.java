package valvilix.pelvirio.com.framelib.util;

import org.greenrobot.eventbus.EventBus;

import valvilix.pelvirio.com.framelib.bean.Event;

/**
 * Posts {@link Event}s on the default EventBus, and registers the bases that receive them.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Every Event shares one class, so a sticky post replaces the previous sticky Event: a
     * subscriber registering later receives only the latest one.
     */
    public static void sendStickyEvent(Event event) {
        EventBus.getDefault().postSticky(event);
    }
}
