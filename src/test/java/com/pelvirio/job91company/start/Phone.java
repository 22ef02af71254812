package com.pelvirio.job91company.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the phone's part for the app under Robolectric: creates each activity the app starts,
 * hands results back when one finishes, taps, types and goes back, and describes the screen.
 */
public class Phone {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private int toastsSeen;

    /** Starts the manifest's launcher activity. */
    public Phone launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        start(main, -1);
        settle();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper, and the app's background requests, until the screen is still. */
    public void settle() {
        for (int round = 0; round < 200; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            boolean changed = follow();
            if (!changed && round >= 8) {
                break;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Creates started activities, and closes finished ones handing their result back. */
    private boolean follow() {
        boolean changed = false;
        Activity top = top();
        if (top == null) {
            return false;
        }
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(top).getNextStartedActivityForResult()) != null) {
            if (start(next.intent, next.requestCode)) {
                changed = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing()) {
                ActivityController<? extends Activity> controller = stack.remove(i);
                int requestCode = requestCodes.remove(i);
                boolean wasTop = i == stack.size();
                controller.pause().stop().destroy();
                if (wasTop && !stack.isEmpty()) {
                    Activity below = top();
                    if (requestCode != -1) {
                        ShadowActivity finished = shadowOf(activity);
                        shadowOf(below).callOnActivityResult(requestCode, finished.getResultCode(), finished.getResultIntent());
                    }
                    stack.get(stack.size() - 1).restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private boolean start(Intent intent, int requestCode) {
        Application app = RuntimeEnvironment.getApplication();
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                System.out.println("(no activity of this app handles " + intent + ")");
                return false;
            }
            name = info.activityInfo.name;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            requestCodes.add(requestCode);
            controller.setup();
            return true;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown windows, the top one last: activities, dialogs and popups. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> shown = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View view : new ArrayList<>((List<View>) views.get(instance))) {
                if (view.isShown() && view.getWindowVisibility() == View.VISIBLE) {
                    shown.add(view);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return shown;
    }

    /** The view with this id name or text in the top-most window that has one. */
    public View find(String idOrText) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), idOrText);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View find(View view, String idOrText) {
        if (!onScreen(view)) {
            return null;
        }
        if (idOrText.equals(idName(view))
                || (view instanceof TextView && idOrText.contentEquals(((TextView) view).getText()))
                || (view.getContentDescription() != null && idOrText.contentEquals(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idOrText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void tap(String idOrText) {
        View view = find(idOrText);
        if (view == null) {
            throw new IllegalArgumentException("nothing shown is called " + idOrText);
        }
        tap(view);
    }

    public void tap(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View
                && !(target.getParent() instanceof AdapterView)) {
            target = (View) target.getParent();
        }
        if (target.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        } else if (target.isClickable()) {
            target.performClick();
        } else {
            view.performClick();
        }
        settle();
    }

    public void type(String id, String text) {
        View view = find(id);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no text field " + id);
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        settle();
    }

    public void back() {
        List<View> windows = windows();
        View topWindow = windows.isEmpty() ? null : windows.get(windows.size() - 1);
        Activity top = top();
        if (top != null && topWindow != null && topWindow != top.getWindow().getDecorView()) {
            topWindow.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            topWindow.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else if (top != null) {
            top.onBackPressed();
        }
        settle();
    }

    public void shot(String file) throws IOException {
        List<View> windows = windows();
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The screen as text: the top activity, each shown view, and new toasts. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("== ").append(top == null ? "(no activity)" : top.getClass().getName()).append('\n');
        for (View window : windows()) {
            if (top == null || window != top.getWindow().getDecorView()) {
                out.append("-- window ").append(window.getClass().getSimpleName()).append('\n');
            }
            describe(window, out, 1);
        }
        int toasts = ShadowToast.shownToastCount();
        if (toasts > toastsSeen) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            toastsSeen = toasts;
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out, int depth) {
        if (!onScreen(view)) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (view instanceof EditText && (text == null || text.length() == 0)) {
            CharSequence hint = ((EditText) view).getHint();
            text = hint == null ? "" : "(" + hint + ")";
        }
        boolean leaf = !(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() == 0;
        if (id != null || (text != null && text.length() > 0) || leaf && view.isClickable()) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(id == null ? "-" : id).append(' ').append(view.getClass().getSimpleName());
            if (text != null && text.length() > 0) {
                out.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            }
            if (view instanceof android.widget.Checkable && ((android.widget.Checkable) view).isChecked()) {
                out.append(" [checked]");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out, depth + 1);
            }
        }
    }

    /** Shown and not wholly outside the window, as the pages beside a pager's current one are. */
    private static boolean onScreen(View view) {
        return view.isShown() && (view.getWidth() == 0 || view.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
