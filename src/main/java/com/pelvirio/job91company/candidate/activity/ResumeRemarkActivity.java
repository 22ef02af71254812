/*
 * Edits the remark of one resume through ResumePresenter, acting as its ResumeContract.View.
 * initView reads the resume id, remark id and current remark text from the intent, then wires save
 * to setRemark(resumeId, trimmed text) and delete to delRemark(remarkId). Of the view callbacks,
 * only setRemarkSuccess and onDataError act here. Success closes the keyboard, posts the event and
 * finishes; an error just shows the message and the screen stays open. The other callbacks are
 * empty because this screen starts no other request.
 */
package com.pelvirio.job91company.candidate.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.presenter.resume.ResumeContract;
import com.pelvirio.job91company.candidate.presenter.resume.ResumeModel;
import com.pelvirio.job91company.candidate.presenter.resume.ResumePresenter;
import com.pelvirio.job91company.common.bean.ResumeList;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.ToastUtils;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

/**
 * 简历备注：编辑并保存对一份简历的备注，已有备注时可删除。保存或删除后发出事件 6（简历 id），
 * 简历详情据此重新加载。
 */
public class ResumeRemarkActivity extends MBaseActivity implements ResumeContract.View {

    EditText edRemark;
    TextView tvCount;
    View btnDelRemark;
    View btnSaveRemark;

    /**
     * Both are read from the intent with 0L as the default; a remarkId that is not above 0 keeps
     * the delete button hidden.
     */
    Long resumeId = 0L;
    Long remarkId = 0L;
    ResumePresenter resumePresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_resume_remark;
    }

    @Override
    protected void initTitle() {
        setToolbarView("备注", 0);
    }

    @Override
    protected void initView() {
        edRemark = findViewById(R.id.ed_remark);
        tvCount = findViewById(R.id.tv_count);
        btnDelRemark = findViewById(R.id.btn_del_remark);
        btnSaveRemark = findViewById(R.id.btn_save_remark);
        resumeId = getIntent().getLongExtra(Const.INTENT_KEY_RESUMEID, 0L);
        remarkId = getIntent().getLongExtra(Const.INTENT_KEY_REMARKID, 0L);
        resumePresenter = new ResumePresenter(new ResumeModel(), this, this);

        // The watcher is attached before the existing remark is set below, so that setText also
        // fires it and the counter starts at the prefilled length; for example, a 35-character
        // remark shows "35/200". With no remark, the counter keeps the layout's text until the
        // first edit.
        edRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCount.setText(s.length() + "/200");
            }
        });
        String remark = getIntent().getStringExtra(Const.INTENT_KEY_REMARK);
        if (remark != null) {
            edRemark.setText(remark);
            // Puts the cursor after the last character so typing continues the existing remark.
            edRemark.setSelection(edRemark.getText().length());
        }
        btnDelRemark.setVisibility(remarkId != null && remarkId > 0 ? View.VISIBLE : View.GONE);
        btnSaveRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before sending, so surrounding spaces never reach the
                // presenter, and an all-blank remark goes out as an empty string.
                resumePresenter.setRemark(resumeId, edRemark.getText().toString().trim());
            }
        });
        btnDelRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server deletes remarks by their own ids.
                resumePresenter.delRemark(remarkId);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setRemarkSuccess() {
        // The keyboard is hidden before the event and finish so it does not stay up over the
        // screen underneath.
        hideSoft();
        EventBusUtil.sendEvent(new Event<>(6, resumeId));
        finish();
    }

    @Override
    public void onDataError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getResumeListSuccess(ResumeList resumeList) {
    }

    @Override
    public void onFail() {
    }

    @Override
    public void onFollowChange() {
    }

    @Override
    public void onListFollowChange(int position) {
    }

    @Override
    public void onReportSuccess() {
    }

    @Override
    public void onCountSuccess(Long resumeId) {
    }

    @Override
    public void onUnSuiteSuccess(int position) {
    }
}
