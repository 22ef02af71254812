/*
 * Connects InterviewInvicationActivity to its layout. Each required view is found by id, cast to
 * its field's type and stored on the activity. The four clickable rows and the confirm button get
 * a debouncing listener that forwards to onViewClicked. Those five views are also kept in fields
 * so unbind can detach their listeners and drop every reference.
 */
package com.pelvirio.job91company.candidate.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvirio.job91company.R;

/**
 * 发起面试
 */

public class InterviewInvicationActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, cleared by unbind; a null target is how a second unbind is detected.
     */
    private InterviewInvicationActivity target;

    /**
     * The five clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131296430;
    private View view2131296443;
    private View view2131296424;
    private View view2131296365;
    private View view2131296418;

    @UiThread
    public InterviewInvicationActivity_ViewBinding(InterviewInvicationActivity target) {
        // Binds against the window's decor view, so every id is looked up across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InterviewInvicationActivity_ViewBinding(final InterviewInvicationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout. A layout change that drops a view therefore shows up at bind time rather than as
        // a later null.
        view = Utils.findRequiredView(source, R.id.ct_position, "field 'ctPosition' and method 'onViewClicked'");
        target.ctPosition = Utils.castView(view, R.id.ct_position, "field 'ctPosition'", ConstraintLayout.class);
        view2131296430 = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap on a row or btn_sure reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ct_time, "field 'ctTime' and method 'onViewClicked'");
        target.ctTime = Utils.castView(view, R.id.ct_time, "field 'ctTime'", ConstraintLayout.class);
        view2131296443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ct_hr, "field 'ctHr' and method 'onViewClicked'");
        target.ctHr = Utils.castView(view, R.id.ct_hr, "field 'ctHr'", ConstraintLayout.class);
        view2131296424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        view2131296365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only assigned to fields, because they have no click handler.
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvInterviewTime = Utils.findRequiredViewAsType(source, R.id.tv_interview_time, "field 'tvInterviewTime'", TextView.class);
        target.tvHrName = Utils.findRequiredViewAsType(source, R.id.tv_hr_name, "field 'tvHrName'", TextView.class);
        target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
        target.swSend = Utils.findRequiredViewAsType(source, R.id.sw_send, "field 'swSend'", Switch.class);
        target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
        target.tvInterviewDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_interview_detail_time, "field 'tvInterviewDetailTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ct_detail_time, "field 'ctDetailTime' and method 'onViewClicked'");
        target.ctDetailTime = Utils.castView(view, R.id.ct_detail_time, "field 'ctDetailTime'", ConstraintLayout.class);
        view2131296418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InterviewInvicationActivity target = this.target;
        // Bindings can be cleared only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so they no longer hold the views after unbinding.
        target.ctPosition = null;
        target.ctTime = null;
        target.ctHr = null;
        target.btnSure = null;
        target.tvPosition = null;
        target.tvInterviewTime = null;
        target.tvHrName = null;
        target.tvMessageCount = null;
        target.swSend = null;
        target.edAddress = null;
        target.tvInterviewDetailTime = null;
        target.ctDetailTime = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back to the activity.
        view2131296430.setOnClickListener(null);
        view2131296430 = null;
        view2131296443.setOnClickListener(null);
        view2131296443 = null;
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
    }
}
