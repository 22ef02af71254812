// Stand-in for RxPermissions 0.x (rxpermissions2, not served): request() answers, when
// subscribed, whether every asked permission is already granted to the app (no prompt is shown).
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

public class RxPermissions {

    private final FragmentActivity mActivity;
    private final Fragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public RxPermissions(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    /**
     * RxPermissions shows the system prompt for permissions not yet granted; this stub never
     * prompts and only reports whether all are already granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Context context = mActivity != null ? mActivity : mFragment.getActivity();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
