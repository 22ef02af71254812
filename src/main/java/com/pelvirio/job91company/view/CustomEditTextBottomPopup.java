/*
 * Shows a bottom popup with a text box, a live character counter and a confirm button. Views are
 * looked up in onCreate, and a text watcher keeps the counter and its color in step with the text.
 * The confirm button closes the popup and passes the entered text to the onSureClick callback.
 */
package com.pelvirio.job91company.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvirio.job91company.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class CustomEditTextBottomPopup extends BottomPopupView {
    Context mContext;
    EditText edContent;
    QMUIRoundButton btnAdd;
    TextView   tvCount ;
    onSureClick onSureClick;
    public CustomEditTextBottomPopup(@NonNull Context context, onSureClick listner) {
        super(context);
        mContext = context;
        onSureClick = listner;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        edContent = findViewById(R.id.ed_remark);
        btnAdd = findViewById(R.id.btn_sure);
        tvCount = findViewById(R.id.tv_count);


        // Only afterTextChanged does any work; TextWatcher requires the other two callbacks.
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the whole text, not the edited span. For example, typing "abc" shows 3 in
                // the primary color, and clearing the field shows 0 in the shadow color.
                String s =edContent.getText().toString();
                tvCount.setText(""+s.length());
                if(s.length()>0){
                    tvCount.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                }else{
                    tvCount.setTextColor(mContext.getResources().getColor(R.color.shadowColor));
                }
            }
        });

        btnAdd.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup is dismissed before the callback runs, and the text is read
                        // from edContent after that call. An empty string is passed on as well,
                        // since nothing checks the length.
                        dismiss();
                        onSureClick.onSureClick(edContent.getText().toString());
                    }
                }
        );

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.add_content_layout;
    }

    public interface onSureClick {
        void onSureClick(String content);
    }
}
