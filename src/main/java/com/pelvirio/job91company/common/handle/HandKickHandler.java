/*
 * Shows a notice on the activity StackUtil reports as current whenever any message reaches this
 * handler, unless that activity is finishing, telling the user the account has signed in
 * elsewhere; the message contents are never read. The dialog is set not cancelable, including by
 * an outside touch, so the user must pick one of its two actions. One logs out, opens
 * LoginActivity and calls popAll on the stack. The other posts event code 18, which
 * MessageFragment answers by reconnecting to the chat server.
 */
package com.pelvirio.job91company.common.handle;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.loginandregister.activity.LoginActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;
import valvilix.pelvirio.com.framelib.util.StackUtil;

/**
 * 踢下线
 */
public class HandKickHandler extends Handler {

    /**
     * Theme passed to builder.create; being protected, a subclass can change it before a message
     * is handled.
     */
    protected int mCurrentDialogStyle = R.style.QMUI_Dialog;

    public HandKickHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (StackUtil.getIns().current().isFinishing()) {
            return;
        }
        QMUIDialog dialog;
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(StackUtil.getIns().current())
                .setTitle("提示")
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setMessage("该账号已在其他地方登录")
                .addAction("下线", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CompanyApplication.Logout();
                        // LoginActivity is started from the current activity before popAll, since
                        // that activity is the Intent's context.
                        StackUtil.getIns().current().startActivity(new Intent(StackUtil.getIns().current(), LoginActivity.class));
                        StackUtil.getIns().popAll();
                        dialog.dismiss();
                    }
                })
                .addAction("登录", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        EventBusUtil.sendEvent(new Event(18));
                        dialog.dismiss();
                    }
                });
        dialog = builder.create(mCurrentDialogStyle);
        dialog.show();
    }
}
