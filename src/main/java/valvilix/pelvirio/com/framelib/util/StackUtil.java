package valvilix.pelvirio.com.framelib.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities: the activity bases push themselves when created and pop
 * themselves when destroyed.
 */
public class StackUtil {
    private static final StackUtil INS = new StackUtil();

    private final List<Activity> stack = new ArrayList<>();

    private StackUtil() {
    }

    public static StackUtil getIns() {
        return INS;
    }

    public void push(Activity activity) {
        stack.remove(activity);
        stack.add(activity);
    }

    public void pop(Activity activity) {
        stack.remove(activity);
    }

    /**
     * The most recently created activity still alive, or null when there is none.
     */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * Finishes every activity on the stack and empties it.
     */
    public void popAll() {
        List<Activity> all = new ArrayList<>(stack);
        stack.clear();
        for (int i = all.size() - 1; i >= 0; i--) {
            Activity activity = all.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
