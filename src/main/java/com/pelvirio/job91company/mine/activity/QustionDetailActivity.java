/*
 * Shows one question delivered by a sticky event with code 35, and lets the user reply to it, pin
 * or unpin it, turn its global display on or off, or delete it. receiveStickyEvent fills the views
 * from the RowsBean in the event, stores it in item and builds the reply dialog. onViewClicked and
 * the dialog's submit button then read item to build the one-element questionId list they pass to
 * QuestionPresenter.questionActionForAct with an action type. The presenter answers through
 * onQuestionActionSuccess. That method updates the check marks, shows a toast, and posts event 39
 * after a reply or event 38 with a QuestionEvent after any other action.
 */
package com.pelvirio.job91company.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.common.bean.QuestionEvent;
import com.pelvirio.job91company.common.bean.QuestionList;
import com.pelvirio.job91company.mine.presenter.question.QuestionContract;
import com.pelvirio.job91company.mine.presenter.question.QuestionModel;
import com.pelvirio.job91company.mine.presenter.question.QuestionPresenter;
import com.pelvirio.job91company.position.activity.PositionDetailActivity;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.SpannableStringUtils;
import com.pelvirio.job91company.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;
import valvilix.pelvirio.com.framelib.widget.AlertDialog;

/**
 * Implements QuestionContract.View so the presenter can report action results; the list and error
 * callbacks do nothing here.
 */
public class QustionDetailActivity extends MBaseActivity implements QuestionContract.View {

    QuestionPresenter questionPresenter;

    /**
     * One-element list with item's id; initDialog rebuilds it, and so does every click in
     * onViewClicked, so it follows whichever question is shown.
     */
    List<Long> questionId;
    /**
     * Reply dialog built by initDialog; it stays null until a code-35 event arrives, which is why
     * the add-answer click checks it.
     */
    AlertDialog dialog;
    @BindView(R.id.iv_Head)
    QMUIRadiusImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_question_time)
    TextView tvQuestionTime;
    @BindView(R.id.tv_answer_content)
    TextView tvAnswerContent;
    @BindView(R.id.tv_expand)
    CheckedTextView tvExpand;
    @BindView(R.id.tv_answer_time)
    TextView tvAnswerTime;
    @BindView(R.id.ll_answer_checkall_time)
    LinearLayout llAnswerCheckallTime;
    @BindView(R.id.ll_add_answer)
    LinearLayout llAddAnswer;
    @BindView(R.id.ct_show_all)
    CheckedTextView ctShowAll;
    @BindView(R.id.ct_top)
    CheckedTextView ctTop;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.ct_del)
    CheckedTextView ctDel;
    /**
     * The question currently shown, assigned only from a code-35 sticky event and read by every
     * action path.
     */
    QuestionList.RowsBean item;
    @Override
    protected void initView() {
        // Every action request from this screen, replies included, goes through this presenter.
        questionPresenter = new QuestionPresenter(new QuestionModel(), this, this);

    }

    @Override
    protected void initData() {


    }

    @Override
    protected int getLayout() {
        return R.layout.activity_qustion_detail;
    }

    @Override
    protected void receiveStickyEvent(Event event) {
        // Only event code 35 carries a question; this method ignores every other sticky event
        // code.
        if (event.getCode() == 35){
            QuestionList.RowsBean item = (QuestionList.RowsBean) event.getData();
            this.item = item;
            // initDialog must run after item is assigned, because it reads item.getId() into
            // questionId.
            initDialog();
            if(!TextUtils.isEmpty(item.getUserPic())){
                Glide.with(mContext).load(item.getUserPic()).into(ivHead);
            }else{
                int res;
                // Without a user picture, a default avatar is picked at random: from the male
                // array when sex is 1, from the female array otherwise. Math.random() is below 1,
                // so an array of length 4 gives an index from 0 to 3.
                if (item.getSex() == 1){
                    res = Const.defManRes[(int) (Math.random()*Const.defManRes.length)];
                }else{
                    res = Const.defWomanRes[(int) (Math.random()*Const.defWomanRes.length)];
                }
                Glide.with(mContext).load(res).into(ivHead);
            }
            tvName.setText(item.getUserName());
            tvQuestionTime.setText(item.getCreateDate());
            // The check marks mirror the server flags: a ranking number of 1 means pinned and an
            // allShow of 1 means globally shown, and any other value leaves the box unchecked.
            // onViewClicked later reads these states to decide between setting and cancelling.
            ctTop.setChecked(item.getRankingNum() == 1);
            ctShowAll.setChecked(item.getAllShow() == 1);

            StringBuilder positionName = new StringBuilder();
            // Builds the tag label. A missing position name gives a fixed fallback text; a name
            // longer than 10 characters is cut to its first 10 plus "...", so a 12-character name
            // becomes 13 characters.
            if (TextUtils.isEmpty(item.getPositionName())){
                positionName.append("公司详情");
            }
            else if (item.getPositionName().length() > 10){
                positionName.append(item.getPositionName().substring(0,10));
                positionName.append("...");
            }else{
                positionName.append(item.getPositionName());
            }
            // Shows "#label#" followed by three spaces and the question text, with colorPrimary
            // set on the two '#' marks and the label.
            tvContent.setText(
                    SpannableStringUtils.getBuilder("")
                    .append("#")
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorPrimary))
                    .append(positionName.toString())
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorPrimary))
                    .append("#")
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorPrimary))
                    .append("   ")
                    .append(item.getContent())
                    .create()
            );
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A question tied to a position opens that position's detail page, with the
                    // position id as the "id" extra; without a position id the company detail page
                    // opens instead.
                    if (item.getPositionId() != null){
                        Intent intent = new Intent(mContext, PositionDetailActivity.class);
                        intent.putExtra("id",  item.getPositionId());
                        mContext.startActivity(intent);
                    }else{//跳转到公司详情页面
                        startActivity(new Intent(mContext,CompanyDetailActivity.class));
                    }
                }
            });
            // A null answer list means there is no reply yet, so the answer block is hidden and
            // the add-answer entry is shown. Otherwise the reverse holds, and only the first
            // answer's time and content are displayed.
            if (item.getSonQuesList() == null){
                llAnswer.setVisibility(View.GONE);
                llAddAnswer.setVisibility(View.VISIBLE);
            }else{
                llAnswer.setVisibility(View.VISIBLE);
                llAddAnswer.setVisibility(View.GONE);
                QuestionList.RowsBean.SonQuesListBean bean = item.getSonQuesList().get(0);
                tvAnswerTime.setText(bean.getCreateDate());
                tvAnswerContent.setText("答："+bean.getContent());
            }
        }
    }
    /**
     * Builds the reply dialog again for each received question and wires its editor, character
     * counter and submit button; the dialog is shown only later, from the add-answer click.
     */
    private void initDialog(){
        questionId = new ArrayList<>();
        questionId.add(item.getId());
        dialog =  new AlertDialog.Builder(mContext)
                .setGrivity(Gravity.BOTTOM)
                .setContentView(R.layout.add_content_layout)
                .setShowSoftInput(true)
                .formButtom(true)
                .fullWidth()
                .create();
        // These views are looked up on the dialog rather than on the activity, so the lookups must
        // follow create().
        EditText editText = dialog.findViewById(R.id.ed_remark);
        editText.requestFocus();
        TextView tvCount = dialog.findViewById(R.id.tv_count);
        QMUIRoundButton btn = dialog.findViewById(R.id.btn_sure);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts the whole text on every change. The counter is colored colorPrimary
                // when the text is non-empty and shadowColor when it is empty.
                String content = editText.getText().toString();
                tvCount.setText(""+content.length());
                if (content.length() > 0){
                    tvCount.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                }else{
                    tvCount.setTextColor(mContext.getResources().getColor(R.color.shadowColor));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Replies shorter than 2 characters are rejected with a toast and never sent: a
                // 2-character reply passes, a 1-character one does not.
                if (content.length() < 2){
                    Toast.makeText(mContext,"至少输入两个字符",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Action type 1 is a reply; the text is read again from the editor at submit time.
                questionPresenter.questionActionForAct(1,questionId, editText.getText().toString());
            }
        });

    }
    @Override
    protected void initTitle() {
        // Sets the toolbar title; the second argument is 0.
        setToolbarView("问题详情",0);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this screen into event-bus delivery, which the code-35 question
        // event relies on.
        return true;
    }

    @Override
    public void onQuestionActionSuccess(int type, List<Long> questionId, String content) {
        // A successful reply posts event 39 and closes the screen right away, so it never reaches
        // the event-38 post below.
        if (type == 1){//回复
            ToastUtils.show("回复成功");
            EventBusUtil.sendEvent(new Event(39));
            finish();
            return;
        }
        // Types 2 to 6 each set a check mark and show a toast, and delete (4) also finishes the
        // screen. A type outside 1 to 6 skips the switch but still posts event 38.
        switch (type){
            case 2://全局展示

                ctShowAll.setChecked(true);
                Toast.makeText(mContext,"已设置为全局展示",Toast.LENGTH_SHORT).show();
                break;
            case 3://置顶
                ctTop.setChecked(true);
                Toast.makeText(mContext,"已设置为置顶",Toast.LENGTH_SHORT).show();
                break;
            case 4://删除
                ctTop.setChecked(true);
                Toast.makeText(mContext,"已删除",Toast.LENGTH_SHORT).show();

                finish();
                break;
            case 5://取消全局展示
                ctShowAll.setChecked(false);
                Toast.makeText(mContext,"已取消全局展示",Toast.LENGTH_SHORT).show();
                break;
            case 6://取消置顶
                ctTop.setChecked(false);
                Toast.makeText(mContext,"已取消置顶",Toast.LENGTH_SHORT).show();
                break;
        }
        // Sends the action type, the affected ids and the content to event-bus subscribers as a
        // QuestionEvent under code 38.
        EventBusUtil.sendEvent(new Event(38, new QuestionEvent(type, questionId, content)));
    }

    @Override
    public void onGetQuestionListSuccess(QuestionList list) {

    }

    @Override
    public void onError(String content) {

    }

    @Override
    public void onError() {

    }

    @OnClick({R.id.ct_show_all, R.id.ct_del, R.id.ll_add_answer, R.id.ct_top})
    public void onViewClicked(View view) {
        // questionId is rebuilt from item on each click, so every action targets the question
        // currently shown.
        questionId = new ArrayList<>();
        questionId.add(item.getId());
        switch (view.getId()) {
            case R.id.ct_show_all://全局展示
                // A CheckedTextView does not toggle itself on click, so the box changes only in
                // onQuestionActionSuccess. If it is checked, the click cancels global display at
                // once with type 5; if not, a confirmation dialog must approve type 2 first.
                if (ctShowAll.isChecked()){
                    questionPresenter.questionActionForAct(5,questionId,null);
                }else{
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setMessage("是否在求职端全局展示该问题？")
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    questionPresenter.questionActionForAct(2,questionId,null);
                                    dialog.dismiss();
                                }
                            })
                            .create(mCurrentDialogStyle).show();
                }
                break;
            case R.id.ct_del://删除
                // Deletion always needs confirmation: type 4 is sent only from the dialog's delete
                // action, and cancel only dismisses the dialog.
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setMessage("问答删除将不可恢复，确认删除？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                questionPresenter.questionActionForAct(4,questionId,null);
                                dialog.dismiss();
                            }
                        })
                        .create(mCurrentDialogStyle).show();
                break;
            case R.id.ll_add_answer://添加回复
                // dialog is still null if no question event has arrived yet, and then the tap does
                // nothing.
                if (dialog != null){
                    dialog.show();
                }
                break;
            case R.id.ct_top://置顶
                // Same pattern as global display: a checked box unpins at once with type 6, and an
                // unchecked one asks for confirmation before type 3.
                if (ctTop.isChecked()){
                    questionPresenter.questionActionForAct(6,questionId,null);
                }else{
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setMessage("是否在求职端置顶该问题？")
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    questionPresenter.questionActionForAct(3,questionId,null);
                                    dialog.dismiss();
                                }
                            })
                            .create(mCurrentDialogStyle).show();
                }
                break;
        }
    }
}
