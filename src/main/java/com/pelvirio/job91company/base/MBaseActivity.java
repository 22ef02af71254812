package com.pelvirio.job91company.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.pelvirio.job91company.R;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;
import valvilix.pelvirio.com.framelib.util.StackUtil;

/**
 * Base of the app's activities. onCreate sets {@link #getLayout()}, binds the ButterKnife fields,
 * then calls {@link #initStatusBar()}, {@link #initTitle()}, {@link #initView()} and
 * {@link #initData()} in that order. The activity is kept on {@link StackUtil} while alive. With
 * {@link #isRegisterEventBus()} true, it receives Events in {@link #receiveEvent(Event)} and sticky
 * Events in {@link #receiveStickyEvent(Event)}; sticky Events already posted arrive before
 * initData.
 * <p>
 * The screen draws under a transparent status bar; {@link #setToolbarView} sets up the layout's
 * toolbar (id toolbar, a Toolbar, with a TextView toolbar_title) and moves its content below the
 * status bar.
 */
public abstract class MBaseActivity extends RxAppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    protected Activity mContext;

    /** The style the screens' QMUI dialogs are created with. */
    protected int mCurrentDialogStyle = R.style.QMUI_Dialog;

    private Unbinder unbinder;
    private boolean toolbarPadded;
    private final Map<TextView, CountDownTimer> countDowns = new HashMap<>();
    private final Map<TextView, CharSequence> countDownTexts = new HashMap<>();

    protected abstract int getLayout();

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void initData();

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(Event event) {
    }

    protected void receiveStickyEvent(Event event) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        StackUtil.getIns().push(this);
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        initTitle();
        initView();
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initData();
    }

    /**
     * Makes the status bar transparent with dark icons, the layout drawing under it.
     */
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    protected void setToolbarView(int titleRes) {
        setToolbarView(getString(titleRes), 0);
    }

    protected void setToolbarView(int titleRes, int navigationIcon) {
        setToolbarView(getString(titleRes), navigationIcon);
    }

    /**
     * Shows the title in toolbar_title and a navigation icon that finishes the activity: the
     * given drawable, or the back arrow (ic_back) for 0.
     */
    protected void setToolbarView(String title, int navigationIcon) {
        TextView titleView = findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View view = findViewById(R.id.toolbar);
        if (view instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) view;
            toolbar.setTitle("");
            toolbar.setNavigationIcon(navigationIcon != 0 ? navigationIcon : R.drawable.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            padBelowStatusBar(toolbar);
        }
    }

    private void padBelowStatusBar(View toolbar) {
        if (toolbarPadded || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                || (getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0) {
            return;
        }
        toolbarPadded = true;
        int statusBarHeight = getStatusBarHeight(this);
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            toolbar.setLayoutParams(params);
        }
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    /**
     * The height of the status bar, in pixels; 0 when the system does not define one.
     */
    protected int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The app's version name, or "" when it cannot be read.
     */
    protected String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Calls the number (the caller holds the CALL_PHONE permission).
     */
    protected void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Hides the keyboard if it is open.
     */
    protected void hideSoft() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Disables the button for the given seconds, counting down on it ("59秒后重发"), then restores
     * its text. Starting again on the same button restarts the count.
     */
    protected void clockButton(int seconds, final TextView button) {
        CountDownTimer running = countDowns.remove(button);
        if (running != null) {
            running.cancel();
        } else {
            countDownTexts.put(button, button.getText());
        }
        button.setEnabled(false);
        button.setText(seconds + "秒后重发");
        CountDownTimer timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(((millisUntilFinished + 999) / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                countDowns.remove(button);
                button.setText(countDownTexts.remove(button));
                button.setEnabled(true);
            }
        };
        countDowns.put(button, timer);
        timer.start();
    }

    /**
     * The share sheet for a web page: WeChat gets a card with the title, description and logo;
     * Moments, which shows only a title, gets the Moments title.
     */
    protected void showSimpleBottomSheetGrid(final String title, final String url, final String logo,
                                             final String description, final String momentsTitle) {
        new QMUIBottomSheet.BottomGridSheetBuilder(mContext)
                .addItem(R.drawable.icon_more_operation_share_friend, "分享到微信", 0, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.drawable.icon_more_operation_share_moment, "分享到朋友圈", 1, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        boolean moments = (int) itemView.getTag() == 1;
                        UMWeb web = new UMWeb(url);
                        web.setTitle(moments ? momentsTitle : title);
                        web.setDescription(description);
                        if (!TextUtils.isEmpty(logo)) {
                            web.setThumb(new UMImage(mContext, logo));
                        }
                        new ShareAction(MBaseActivity.this).setPlatform(moments ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN)
                                .withMedia(web).share();
                    }
                }).build().show();
    }

    @Override
    protected void onDestroy() {
        for (CountDownTimer timer : countDowns.values()) {
            timer.cancel();
        }
        countDowns.clear();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        StackUtil.getIns().pop(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(Event event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }
}
