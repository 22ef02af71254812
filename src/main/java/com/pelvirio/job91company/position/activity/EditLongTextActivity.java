/*
 * Lets the user edit one of three long texts and hand it back to the caller. initView reads the
 * edit type and starting text from the launch extras, then picks the matching toolbar title and
 * hint. It keeps a character counter in step with the field. On submit it returns the trimmed text
 * with RESULT_OK; an empty submission shows the hint as a toast and keeps the screen open.
 */
package com.pelvirio.job91company.position.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.ToastUtils;

/**
 * Edits one long text, chosen by INTENT_KEY_WORK_EDIT_TYPE: 0 the work content
 * (INTENT_KEY_WORK_CONTENT), 1 the requirements (INTENT_KEY_WORK_REQUIRE), 2 the company
 * description (INTENT_KEY_WORK_COMPANY_DESC). The edited text goes back under INTENT_WORK_STRING
 * with RESULT_OK.
 */
public class EditLongTextActivity extends MBaseActivity {
    /**
     * Used only as the denominator of the counter text, e.g. 12 characters shows "12/1000"; this
     * class does not cut input at this length.
     */
    static final int MAX_LENGTH = 1000;

    EditText edContent;
    TextView tvCount;
    /**
     * Stays 0 when the launch has no extras, so the work-content key, title and hint are used; any
     * value other than 1 or 2 also takes the content branch.
     */
    int editType = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_long_text;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        edContent = findViewById(R.id.ed_content);
        tvCount = findViewById(R.id.tv_count);
        String text = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            editType = bundle.getInt(Const.INTENT_KEY_WORK_EDIT_TYPE, 0);
            if (editType == 1) {
                text = bundle.getString(Const.INTENT_KEY_WORK_REQUIRE);
            } else if (editType == 2) {
                text = bundle.getString(Const.INTENT_KEY_WORK_COMPANY_DESC);
            } else {
                text = bundle.getString(Const.INTENT_KEY_WORK_CONTENT);
            }
        }
        // This branch runs even without extras, so the screen always gets a title and hint.
        if (editType == 1) {
            setToolbarView(R.string.text_work_require, 0);
            edContent.setHint(R.string.hint_work_require);
        } else if (editType == 2) {
            setToolbarView(R.string.text_company_desc, 0);
            edContent.setHint(R.string.hint_company_desc);
        } else {
            setToolbarView(R.string.text_work_content, 0);
            edContent.setHint(R.string.hint_work_content);
        }
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        // The watcher is already registered, so this setText fires afterTextChanged; a missing
        // extra becomes an empty field.
        edContent.setText(text == null ? "" : text);
        // Sets the counter from the field's current length, e.g. a 40-character starting text
        // shows "40/1000".
        tvCount.setText(edContent.getText().length() + "/" + MAX_LENGTH);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so text of only spaces counts as empty, and the returned value has no
                // leading or trailing whitespace.
                String content = edContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    // The hint set above for the current type doubles as the error message, so the
                    // toast names the field that is missing.
                    ToastUtils.show(edContent.getHint().toString());
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(Const.INTENT_WORK_STRING, content);
                setResult(RESULT_OK, intent);
                hideSoft();
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
