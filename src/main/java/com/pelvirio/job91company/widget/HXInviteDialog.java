/*
 * Builds its layout in code: a date picker with its calendar hidden, a 24-hour time picker and a
 * confirm button, stacked vertically. A tap on the button formats the picked date and time, passes
 * them to the listener given to setListener, and then dismisses the dialog. With no listener set,
 * the tap only dismisses.
 */
package com.pelvirio.job91company.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Locale;

/**
 * Asks for an interview's date and time; the confirm button hands them to the listener as
 * "yyyy-MM-dd HH:mm".
 */
public class HXInviteDialog extends Dialog implements View.OnClickListener {

    public interface OnInviteListener {
        void onInvite(String interviewtime);
    }

    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private OnInviteListener listener;

    public HXInviteDialog(Context context) {
        super(context);
        setTitle("面试时间");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(this);
        root.addView(datePicker);
        root.addView(timePicker);
        root.addView(ok);
        setContentView(root);
    }

    public void setListener(OnInviteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // DatePicker months count from 0, hence the +1, so month index 0 becomes 01; %02d pads
            // single digits, so hour 9 and minute 7 give 09:07.
            listener.onInvite(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d",
                    datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                    timePicker.getCurrentHour(), timePicker.getCurrentMinute()));
        }
        // The dialog closes whether or not a listener received the time.
        dismiss();
    }
}
