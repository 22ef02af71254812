/*
 * Both public overloads reach the private show. It uses the application context, so a toast does
 * not hold an Activity. It runs on the main thread directly or through a post from other threads.
 */
package com.pelvirio.job91company.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pelvirio.job91company.CompanyApplication;

/**
 * Toasts from anywhere; a toast asked for off the main thread is shown on it.
 */
public class ToastUtils {
    /**
     * Bound to the main looper at class load, so posted toasts run on the main thread whichever
     * thread loaded the class.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(int resId, int duration) {
        // The resource string is resolved on the calling thread, before any post.
        show(CompanyApplication.getInstance().getString(resId), duration);
    }

    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    private static void show(final String message, final int duration) {
        // Looper.myLooper() is null on a thread without a looper, so such threads take the post
        // branch too.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(CompanyApplication.getInstance(), message, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CompanyApplication.getInstance(), message, duration).show();
                }
            });
        }
    }
}
