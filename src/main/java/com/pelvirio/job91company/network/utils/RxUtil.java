/*
 * Builds ObservableTransformers for compose(): onMain runs the work on the io scheduler and
 * delivers on the main thread, and bindToLifecycle ends the subscription with the activity or
 * fragment. Each helper has three overloads, one per RxLifecycle component type, because each type
 * supplies its own bindToLifecycle. The dialog variants wrap the scheduled stream in withDialog
 * before binding, so ending the subscription with the screen also runs the doFinally that
 * dismisses the dialog.
 */
package com.pelvirio.job91company.network.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Threading and lifecycle for the requests: work on io, answers on the main thread, and the
 * subscription ends with the screen that made it. The dialog variants show a loading dialog
 * while the request runs.
 */
public class RxUtil {

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper(final RxAppCompatActivity activity) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // bindToLifecycle ends the stream at the lifecycle event that matches the point of
                // subscription.
                return onMain(upstream).compose(activity.<T>bindToLifecycle());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper(final RxFragment fragment) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return onMain(upstream).compose(fragment.<T>bindToLifecycle());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper(final RxFragmentActivity activity) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return onMain(upstream).compose(activity.<T>bindToLifecycle());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> rxDialogSchedulerHelper(final RxAppCompatActivity activity) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return withDialog(onMain(upstream), activity).compose(activity.<T>bindToLifecycle());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> rxDialogSchedulerHelper(final RxFragment fragment) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The fragment's activity is the dialog context, so the fragment must be attached
                // when the transformer is applied.
                return withDialog(onMain(upstream), fragment.getActivity()).compose(fragment.<T>bindToLifecycle());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> rxDialogSchedulerHelper(final RxFragmentActivity activity) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return withDialog(onMain(upstream), activity).compose(activity.<T>bindToLifecycle());
            }
        };
    }

    public static String gsonToJson(Map<String, ?> map) {
        // A new Gson for each call.
        return new Gson().toJson(map);
    }

    private static <T> Observable<T> onMain(Observable<T> upstream) {
        // Placed first, so this subscribeOn is the one nearest the source and the request itself
        // runs on io.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> Observable<T> withDialog(Observable<T> upstream, Context context) {
        // Built when the transformer is applied, so all subscriptions to the composed stream share
        // this one dialog.
        final QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中")
                .create();
        return upstream
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        dialog.show();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                });
    }
}
