/*
 * Keeps its own back stack: stack holds one ActivityController per open activity, with
 * requestCodes beside it at the same index. start pushes controllers, and follow pushes the
 * intents the top activity started and pops finishing ones, handing their results down. settle
 * repeats looper idling, animation ending and follow until several rounds pass with no change,
 * reading the static BUSY counter for pending RxJava io work. The input and reading methods act on
 * windows taken from WindowManagerGlobal, top window last. CREATED outlives each Phone, so
 * closeAll must run between tests.
 */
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
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.internal.InternalRequestOperation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the phone's part for the app under Robolectric: creates each activity the app starts,
 * hands results back when one finishes, taps, types and goes back, and describes the screen.
 */
public class Phone {
    /** Work scheduled on RxJava's io scheduler (the app's requests) and not yet done. */
    private static final AtomicInteger BUSY = new AtomicInteger();
    /** Timed work on RxJava's computation scheduler (throttle and debounce windows) not yet done. */
    private static final AtomicInteger TIMED = new AtomicInteger();

    static {
        // Installed once when the class loads, so later lookups of RxJava's io and computation
        // schedulers return counting wrappers: requests raise BUSY and throttle or debounce timers
        // raise TIMED.
        RxJavaPlugins.setIoSchedulerHandler(counting(BUSY));
        RxJavaPlugins.setComputationSchedulerHandler(counting(TIMED));
    }

    /**
     * Every worker of the wrapped scheduler becomes a CountingWorker on the shared counter; the
     * base Scheduler's direct scheduling also goes through createWorker, so direct tasks are
     * counted too.
     */
    private static Function<Scheduler, Scheduler> counting(final AtomicInteger counter) {
        return new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(final Scheduler scheduler) {
                return new Scheduler() {
                    @Override
                    public Worker createWorker() {
                        return new CountingWorker(scheduler.createWorker(), counter);
                    }
                };
            }
        };
    }

    /** Counts each task until it has run or is disposed; periodic work (a ticking clock) is not counted. */
    private static class CountingWorker extends Scheduler.Worker {
        private final Scheduler.Worker worker;
        private final AtomicInteger counter;
        /**
         * Done flags of tasks scheduled but not yet finished, so disposing the whole worker can
         * release the counts of tasks that will never run.
         */
        private final Set<AtomicBoolean> pending = Collections.newSetFromMap(new ConcurrentHashMap<AtomicBoolean, Boolean>());

        CountingWorker(Scheduler.Worker worker, AtomicInteger counter) {
            this.worker = worker;
            this.counter = counter;
        }

        /**
         * The compare-and-set lets each task decrement the counter at most once, even when it both
         * runs and is disposed, or is disposed twice.
         */
        private void finish(AtomicBoolean done) {
            if (done.compareAndSet(false, true)) {
                pending.remove(done);
                counter.decrementAndGet();
            }
        }

        @Override
        public Disposable schedule(final Runnable run, long delay, TimeUnit unit) {
            // Counted before the task is handed on, so the counter cannot read zero while a task
            // waits in the real worker's queue.
            counter.incrementAndGet();
            final AtomicBoolean done = new AtomicBoolean();
            pending.add(done);
            final Disposable task = worker.schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        run.run();
                    } finally {
                        // finally releases the count even when the task throws.
                        finish(done);
                    }
                }
            }, delay, unit);
            return new Disposable() {
                @Override
                public void dispose() {
                    task.dispose();
                    // Disposing releases the count at once, since a disposed task may never reach
                    // its finally.
                    finish(done);
                }

                @Override
                public boolean isDisposed() {
                    return task.isDisposed();
                }
            };
        }

        @Override
        public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
            // A repeating task never finishes, so counting it would hold the counter above zero
            // and settle would run to its round limit.
            return worker.schedulePeriodically(run, initialDelay, period, unit);
        }

        @Override
        public void dispose() {
            worker.dispose();
            // Removing from the concurrent set while iterating it is allowed; every task still
            // pending when the worker goes away stops counting.
            for (AtomicBoolean done : pending) {
                finish(done);
            }
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }
    }

    /** Every activity a Phone created in this test, to be torn down after it. */
    private static final List<ActivityController<? extends Activity>> CREATED = new ArrayList<>();
    /**
     * Controllers of the open activities, bottom first; the last one is the top activity.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Request code for each stack entry at the same index; -1 marks an activity started without
     * asking for a result.
     */
    private final List<Integer> requestCodes = new ArrayList<>();
    /**
     * Number of toasts screen has already reported, so each is reported once.
     */
    private int toastsSeen;
    /** Views seen running an animation, with that animation. */
    private final Map<View, Animation> animations = new HashMap<>();

    /** Starts the manifest's launcher activity. */
    public Phone launch() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // The user allows what the app asks for.
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            // requestedPermissions is null when the manifest asks for none.
            if (asked != null) {
                shadowOf(app).grantPermissions(asked);
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // -1: the launcher is not started for a result, so nothing is handed back when it
        // finishes.
        start(main, -1);
        // Settling here means any activity the launcher starts during setup already exists when
        // launch returns.
        settle();
        return this;
    }

    /** Destroys what the test left open, so no activity of it hears the next test's events. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : CREATED) {
            // Activities that follow already destroyed are skipped, so none is destroyed twice.
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
        CREATED.clear();
    }

    public Activity top() {
        // null before launch and after the last activity has finished.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper, and the app's background requests, until the screen is still. */
    public void settle() {
        // still counts consecutive rounds with no stack change and no pending io work. Four such
        // rounds end the loop, and 400 rounds cap it at about 20 seconds of looper time. For
        // example, a round that starts an activity resets still to 0, so at least four more rounds
        // follow.
        int still = 0;
        for (int round = 0; round < 400 && still < 4; round++) {
            endAnimations();
            // Advances the paused main looper's clock by 50 ms, letting delayed posts and
            // animations progress.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            boolean changed = follow();
            still = changed || BUSY.get() > 0 ? 0 : still + 1;
            try {
                // io work runs on real threads, so the test thread sleeps in real time to let it
                // proceed; the sleep is shorter when nothing is pending.
                Thread.sleep(BUSY.get() > 0 ? 10 : 2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Waits as a person reading the screen would: until the app's throttle and debounce windows
     * have passed and no upload is in flight on the OSS SDK's own threads; then settles.
     */
    public void waitForTimedWork() {
        // Timed RxJava work and uploads run on real threads against real time, so this waits by
        // the wall clock, up to 30 seconds, for three quiet checks in a row.
        long end = System.currentTimeMillis() + 30000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            quiet = TIMED.get() > 0 || uploading() ? 0 : quiet + 1;
            // idle runs only main-looper tasks already due; unlike settle's idleFor, it does not
            // move the looper clock.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        settle();
    }

    private static boolean uploading() {
        try {
            Field field = InternalRequestOperation.class.getDeclaredField("executorServiceDefault");
            field.setAccessible(true);
            // The pool is a private static field of the SDK class, hence get(null); if the field
            // is missing, the error surfaces as an IllegalStateException.
            ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(null);
            return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Tells each view whose animation has run its course, as the view system does on a phone:
     * Robolectric runs a view's animation to its end without calling the view's onAnimationEnd.
     */
    private void endAnimations() {
        // Iterates over a copy of the keys because entries are removed inside the loop.
        for (View view : new ArrayList<>(animations.keySet())) {
            Animation animation = animations.get(view);
            // An entry is dropped once its animation has ended, or once the view holds a different
            // animation or none.
            if (view.getAnimation() != animation || animation.hasEnded()) {
                animations.remove(view);
                // The callback goes only to a single-run animation whose time is up. With start
                // 1000 ms, offset 0 and duration 300 ms, it fires once uptime reaches 1300 ms. An
                // animation replaced before then is dropped without a callback.
                if (animation.hasEnded() && animation.getRepeatCount() == 0 && android.os.SystemClock.uptimeMillis()
                        >= animation.getStartTime() + animation.getStartOffset() + animation.getDuration()) {
                    try {
                        // View.onAnimationEnd is protected, so it is called by reflection.
                        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
                        onAnimationEnd.setAccessible(true);
                        onAnimationEnd.invoke(view);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        // Scanning after the check means an animation found now is examined only on a later call,
        // after the looper has run.
        for (View window : windows()) {
            findAnimations(window);
        }
    }

    private void findAnimations(View view) {
        if (view.getAnimation() != null && !view.getAnimation().hasEnded()) {
            animations.put(view, view.getAnimation());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            findAnimations(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Creates started activities, and closes finished ones handing their result back. */
    private boolean follow() {
        // The returned flag tells settle whether the stack changed, so it can reset its still
        // count.
        boolean changed = false;
        Activity top = top();
        if (top == null) {
            return false;
        }
        ShadowActivity.IntentForResult next;
        // Drains every intent the top activity started since the last call. Intents a new activity
        // starts during its setup wait in that activity's own queue. They are picked up on the
        // next call, which settle makes because changed resets its count.
        while ((next = shadowOf(top).getNextStartedActivityForResult()) != null) {
            if (start(next.intent, next.requestCode)) {
                changed = true;
            }
        }
        // Walks down from the top, so removing an entry leaves the indices still to visit
        // unchanged.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing()) {
                ActivityController<? extends Activity> controller = stack.remove(i);
                int requestCode = requestCodes.remove(i);
                // Checked after removal: the removed entry was the top when its index now equals
                // the new size.
                boolean wasTop = i == stack.size();
                controller.pause().stop().destroy();
                if (wasTop && !stack.isEmpty()) {
                    Activity below = top();
                    // A result goes back only when the finished activity was on top and was
                    // started for one; an activity finishing below the top is just destroyed.
                    if (requestCode != -1) {
                        ShadowActivity finished = shadowOf(activity);
                        shadowOf(below).callOnActivityResult(requestCode, finished.getResultCode(), finished.getResultIntent());
                    }
                    // The uncovered activity returns to the front through restart and resume,
                    // after it has received the result.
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
            // Intents that no activity of this app handles open no screen. A gallery pick is
            // answered with a generated picture; anything else is printed and dropped, returning
            // false so the stack counts as unchanged.
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                if (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) || Intent.ACTION_PICK.equals(intent.getAction())) {
                    pickPicture(requestCode);
                    return true;
                }
                System.out.println("(no activity of this app handles " + intent.toUri(0) + ")");
                return false;
            }
            name = info.activityInfo.name;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            if (!stack.isEmpty()) {
                // The current top is paused and stopped before the new activity is created, as
                // when one activity covers another.
                stack.get(stack.size() - 1).pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.add(controller);
            // Recorded in CREATED as well, so closeAll can destroy the activity even if it never
            // finishes.
            CREATED.add(controller);
            requestCodes.add(requestCode);
            // setup takes the activity through create, start, post-create and resume, and makes it
            // visible.
            controller.setup();
            return true;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The phone's gallery: hands back a small picture for the request, as a user picking one. */
    private void pickPicture(int requestCode) {
        try {
            // A 64 by 64 PNG written to the app's cache dir; its file URI goes back as the picked
            // item with RESULT_OK.
            java.io.File file = java.io.File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF4A90D9);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Delivered to the current top, the activity whose pick intent was just read.
            shadowOf(top()).callOnActivityResult(requestCode, Activity.RESULT_OK,
                    new Intent().setData(android.net.Uri.fromFile(file)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown windows, the top one last: activities, dialogs and popups. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> shown = new ArrayList<>();
        try {
            // WindowManagerGlobal is not in the public SDK, so its instance and its mViews list of
            // root views are reached by reflection.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // Copied, so windows added or removed during filtering do not disturb the loop.
            for (View view : new ArrayList<>((List<View>) views.get(instance))) {
                // An activity's windows (its own and its dialogs') show only while it is on top.
                Activity owner = activityOf(view.getContext());
                if (view.isShown() && view.getWindowVisibility() == View.VISIBLE && !belowTop(view)
                        && (owner == null || owner == top())) {
                    shown.add(view);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return shown;
    }

    private static Activity activityOf(android.content.Context context) {
        // Unwraps ContextWrappers until an Activity appears; a context outside any wrapper chain,
        // or a chain with no activity, gives null, and such windows pass the owner check.
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A window of an activity below the top one (an activity's own window has no owner context). */
    private boolean belowTop(View window) {
        // Windows without window-manager layout params carry no token and never count as below the
        // top.
        if (!(window.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)) {
            return false;
        }
        android.os.IBinder token = ((android.view.WindowManager.LayoutParams) window.getLayoutParams()).token;
        // Stops before the last entry, since the top activity's own windows are not below the top.
        for (int i = 0; i < stack.size() - 1; i++) {
            Activity below = stack.get(i).get();
            // A window belongs to an activity below when its token equals that activity's token,
            // taken either from its window attributes or from its decor view.
            if (token != null && (token == below.getWindow().getAttributes().token || token == below.getWindow().getDecorView().getWindowToken())) {
                return true;
            }
        }
        return false;
    }

    /** The view with this id name or text in the top window (a dialog or popup keeps the rest). */
    public View find(String idOrText) {
        // Only the last window is searched, so a dialog or popup hides matches in the activity
        // under it.
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return null;
        }
        View window = windows.get(windows.size() - 1);
        // The first pass takes only views visible in the window; the second also takes shown views
        // clipped out of sight.
        View found = find(window, idOrText, false);
        if (found == null) {
            found = find(window, idOrText, true);
            if (found != null) {
                // Below the fold: scroll it into sight, as a finger would.
                found.requestRectangleOnScreen(new android.graphics.Rect(0, 0, found.getWidth(), found.getHeight()), true);
                shadowOf(Looper.getMainLooper()).idle();
                // A view still off screen after the scroll request is not returned.
                found = onScreen(found) ? found : null;
            }
        }
        return found;
    }

    private View find(View view, String idOrText, boolean offScreen) {
        // In the first pass a view wholly outside the window prunes its subtree; in the second
        // pass only hidden views do.
        if (!(offScreen ? view.isShown() : onScreen(view))) {
            return null;
        }
        // A view matches by resource entry name, exact text or content description; each view is
        // checked before its children, and the first match in child order wins.
        if (idOrText.equals(idName(view))
                || (view instanceof TextView && idOrText.contentEquals(((TextView) view).getText()))
                || (view.getContentDescription() != null && idOrText.contentEquals(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idOrText, offScreen);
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
        // Climbs to the nearest clickable ancestor, stopping at a direct child of an AdapterView
        // so list rows are clicked through their list.
        while (!target.isClickable() && target.getParent() instanceof View
                && !(target.getParent() instanceof AdapterView)) {
            target = (View) target.getParent();
        }
        if (target.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            // performItemClick with the row's position and id is what fires the list's item
            // listener.
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        } else if (target.isClickable()) {
            target.performClick();
        } else {
            // When nothing up the chain is clickable, the tapped view itself gets performClick.
            view.performClick();
        }
        // Settling after every tap lets the click's requests, started activities and results play
        // out before the test looks.
        settle();
    }

    /** Drags a finger from right to left across the list row that shows this view. */
    public void swipe(String idOrText) {
        View row = find(idOrText);
        if (row == null) {
            throw new IllegalArgumentException("nothing shown is called " + idOrText);
        }
        // Climbs to the direct child of the enclosing RecyclerView or AdapterView, which is the
        // row.
        while (row.getParent() instanceof View && !(row.getParent() instanceof android.support.v7.widget.RecyclerView)
                && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        float y = row.getHeight() / 2f;
        // Starts 10 px inside the right edge and ends at a tenth of the width, at half height: a
        // 1080 px row is dragged from x 1070 to x 108.
        drag(row, row.getWidth() - 10, y, row.getWidth() / 10f, y);
    }

    /**
     * Moves the list or page that shows this view by a screen, down or up, as a finger would; at
     * the top, up pulls it (a list that refreshes on a pull refreshes).
     */
    public void scroll(String idOrText, boolean up) {
        View found = find(idOrText);
        View scroller = found;
        // Looks for a scrolling view around the found one first, then inside it.
        while (scroller != null && !scrolls(scroller)) {
            scroller = scroller.getParent() instanceof View ? (View) scroller.getParent() : null;
        }
        if (scroller == null && found != null) {
            scroller = scrollerIn(found);
        }
        if (scroller == null) {
            throw new IllegalArgumentException("no list or page shown holds " + idOrText);
        }
        int by = up ? -scroller.getHeight() : scroller.getHeight();
        // A scroller that cannot move further up is at its top. The pull is then a drag on the
        // root view, starting 10 px below the scroller's top edge and moving down by half the
        // root's height.
        if (up && !scroller.canScrollVertically(-1)) {
            int[] at = new int[2];
            scroller.getLocationInWindow(at);
            View root = scroller.getRootView();
            float x = at[0] + scroller.getWidth() / 2f;
            drag(root, x, at[1] + 10, x, at[1] + 10 + root.getHeight() / 2f);
        } else if (scroller instanceof AbsListView) {
            ((AbsListView) scroller).scrollListBy(by);
            settle();
        } else {
            // Other views move by one view height, negative when going up.
            scroller.scrollBy(0, by);
            settle();
        }
    }

    private static boolean scrolls(View view) {
        // Lists count as scrollers even when their content fits; any other view counts only when
        // it can move in some vertical direction.
        return view instanceof android.support.v7.widget.RecyclerView || view instanceof AbsListView
                || view.canScrollVertically(1) || view.canScrollVertically(-1);
    }

    /** The first list or page shown inside this view. */
    private static View scrollerIn(View view) {
        // An off-screen view yields nothing for its subtree; a shown scroller is returned before
        // its children are searched.
        if (!onScreen(view) || scrolls(view)) {
            return onScreen(view) ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrollerIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger put down on the view at (x0, y0), moved to (x1, y1) and lifted. */
    private void drag(View view, float x0, float y0, float x1, float y1) {
        // All events share one down time; move events come 10 ms apart, and the up comes 20 ms
        // after the last move.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Ten equal steps in the view's own coordinates: at step 5 the finger is halfway between
        // the two points.
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + step * 10,
                    android.view.MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x1, y1, 0));
        settle();
    }

    public void type(String id, String text) {
        View view = find(id);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no text field " + id);
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        // settle waits for io work but not for timers, so a debounced reaction to the new text
        // still needs waitFor or waitForTimedWork.
        settle();
    }

    public void back() {
        List<View> windows = windows();
        View topWindow = windows.isEmpty() ? null : windows.get(windows.size() - 1);
        Activity top = top();
        // When a dialog or popup is on top, the back key goes to that window so it can close
        // itself; otherwise the top activity handles back, and settle's follow removes it if it
        // finishes.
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
        // The bitmap takes the top activity's decor size, at least 1 by 1 so an unmeasured view
        // still gives a valid bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Windows are drawn in order at their screen positions, so the top window paints over the
        // rest.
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
            // The activity's own window needs no heading; other windows, such as dialogs, are
            // introduced by their class name.
            if (top == null || window != top.getWindow().getDecorView()) {
                out.append("-- window ").append(window.getClass().getSimpleName()).append('\n');
            }
            describe(window, out, 1);
        }
        int toasts = ShadowToast.shownToastCount();
        // Only toasts shown since the last call are reported, and only the latest of them.
        if (toasts > toastsSeen) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            toastsSeen = toasts;
        }
        return out.toString();
    }

    private void describe(View view, StringBuilder out, int depth) {
        // A view outside the window is skipped together with its whole subtree.
        if (!onScreen(view)) {
            return;
        }
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (view instanceof android.webkit.WebView) {
            // Robolectric draws no web page: the screen names the one loaded.
            text = ((android.webkit.WebView) view).getUrl();
        }
        // An empty field shows its hint in parentheses, or nothing when it has no hint.
        if (view instanceof EditText && (text == null || text.length() == 0)) {
            CharSequence hint = ((EditText) view).getHint();
            text = hint == null ? "" : "(" + hint + ")";
        }
        boolean leaf = !(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() == 0;
        // A view gets a line when it has an id, some text, or is a clickable leaf; any other group
        // adds nothing itself but still passes depth on to its children.
        if (id != null || (text != null && text.length() > 0) || leaf && view.isClickable()) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(id == null ? "-" : id).append(' ').append(view.getClass().getSimpleName());
            if (text != null && text.length() > 0) {
                // Line breaks in the text become spaces, so each view stays on one line.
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
        // A width of 0 counts as on screen, so a shown view not yet laid out is not skipped.
        return view.isShown() && (view.getWidth() == 0 || view.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    private static String idName(View view) {
        // A view without an id, or whose id has no resource entry, has no name;
        // getResourceEntryName throws in the latter case.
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
