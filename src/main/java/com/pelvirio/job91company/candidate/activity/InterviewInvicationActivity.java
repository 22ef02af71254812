/*
 * Lets a company user invite the candidate behind a resume to an interview. The user picks a
 * position, a date, a quarter-hour time and a recruiting HR, edits the address, optionally turns
 * on an SMS, then submits. initView reads the resume id and an optional preset position from the
 * intent. It then starts the company, package and Rong IM presenters and requests company info,
 * positions, HRs and the SMS package; each answer arrives through a *Success callback that fills a
 * field or builds a picker. Picker selections write both the visible text and the ids kept in
 * fields, and the confirm button gathers them into InterviewPresenter.addInterview. On success an
 * event is posted and, when Rong IM is connected, the candidate is joined to a group and sent an
 * interview message before the screen closes.
 */
package com.pelvirio.job91company.candidate.activity;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pelvirio.job91company.CompanyApplication;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.candidate.presenter.interview.InterviewContract;
import com.pelvirio.job91company.candidate.presenter.interview.InterviewModel;
import com.pelvirio.job91company.candidate.presenter.interview.InterviewPresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.GroupInfo;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.common.bean.Interview;
import com.pelvirio.job91company.common.bean.UserPackage;
import com.pelvirio.job91company.message.presenter.rongim.RongIMContract;
import com.pelvirio.job91company.message.presenter.rongim.RongIMModel;
import com.pelvirio.job91company.message.presenter.rongim.RongIMPresenter;
import com.pelvirio.job91company.message.rong.message.SendInterviewMessage;
import com.pelvirio.job91company.mine.presenter.order.OrderContract;
import com.pelvirio.job91company.mine.presenter.order.OrderModel;
import com.pelvirio.job91company.mine.presenter.order.OrderPresenter;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.DateUtil;
import com.pelvirio.job91company.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

/**
 * 发起面试
 */
public class InterviewInvicationActivity extends MBaseActivity implements CompanyContract.View, OrderContract.View, InterviewContract.View, RongIMContract.View {
    @BindView(R.id.ct_position)
    ConstraintLayout ctPosition;
    @BindView(R.id.ct_time)
    ConstraintLayout ctTime;
    @BindView(R.id.ct_hr)
    ConstraintLayout ctHr;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Parallel arrays and lists: mPositions[i] is the name of mPositionList.get(i), and mHrs[i] is
     * the name of mHrList.get(i), so one picker index selects the matching bean. They stay null
     * until the matching success callback delivers a non-empty list.
     */
    String[] mPositions = null;
    String[] mHrs = null;
    List<Hr> mHrList = null;
    List<CompanyPosition> mPositionList = null;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_interview_time)
    TextView tvInterviewTime;
    @BindView(R.id.tv_hr_name)
    TextView tvHrName;
    private TimePickerView timePicker;
    OptionsPickerView positionPicker;
    OptionsPickerView hrPicker;
    CompanyPresenter companyPresenter;
    OrderPresenter orderPresenter;
    InterviewPresenter interviewPresenter;
    CompanyInfo mCurrentCompanyInfo;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.sw_send)
    Switch swSend;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.tv_interview_detail_time)
    TextView tvInterviewDetailTime;
    @BindView(R.id.ct_detail_time)
    ConstraintLayout ctDetailTime;
    OptionsPickerView detailTimePicker;
    /**
     * Whether an SMS goes with the invitation. Only the switch listener sets it, and only while
     * the package still has SMS left; otherwise it keeps its last value, starting from false.
     */
    boolean isSenndMessage = false;
    /**
     * Ids sent with the invitation, where 0 means nothing chosen yet. positionId may be preset
     * from the intent or set by the position picker, and hrId and hrMobile are set by the HR
     * picker.
     */
    Long resumeId = 0L;
    UserPackage mUserPackage;
    RongIMPresenter rongIMPresenter;
    Long positionId = 0L;
    Long hrId = 0L;
    String hrMobile = "";
    /**
     * List index handed over by the opening screen. It stays -1 when absent, and then no event is
     * posted after a successful invitation.
     */
    int position = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_interview_invication;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The extras are optional; without them resumeId stays 0 and the position has to be picked
        // by hand.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //简历Id
            resumeId = bundle.getLong(Const.INTENT_KEY_RESUMEID);
            position = bundle.getInt(Const.INTENT_KEY_POSITION, -1);
            positionId = bundle.getLong(Const.INTENT_POSITION_ID, 0L);
            String toPositionName = bundle.getString(Const.INTENT_POSITION_NAME);
            // A preset position needs both a non-empty name and an id above 0. The row's click
            // listener is then cleared so the picker can't replace it; ctPosition is already bound
            // at this point, since it is used without a null check.
            if (!TextUtils.isEmpty(toPositionName) && positionId > 0) {
                tvPosition.setText(toPositionName);
                ctPosition.setOnClickListener(null);
            }

        }
        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
        rongIMPresenter = new RongIMPresenter(new RongIMModel(), this, this);
        // These requests answer asynchronously through getCurrentCompanyInfoSuccess,
        // getCompanyPositionsSuccess and getCompanyHrsSuccess. The position and HR pickers only
        // exist after those answers come back.
        companyPresenter.getCurrentCompanyInfo();
        companyPresenter.getCompanyPositionsForActivity();
        companyPresenter.getCompanyHrs();
        //时间选择器
        initTimePicker();
        swSend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Until getUserPackageSuccess stores the package, every attempt to turn the switch
                // on is undone. With a package, a change is accepted only while leaveSmsNo is
                // above 0; at 0 the switch is reset and the buy-SMS dialog is offered.
                if (mUserPackage != null) {
                    int leaveSmsNo = mUserPackage.getLeaveSmsNo();
                    if (leaveSmsNo > 0) {
                        isSenndMessage = checked;
                    } else {
                        swSend.setChecked(false);
                        //提示框
                        showTipDialog();
                    }
                } else {
                    swSend.setChecked(false);
                }
            }
        });
        orderPresenter = new OrderPresenter(new OrderModel(), this, this);
        // Fetches the SMS package that the switch listener, the tip dialog and tvMessageCount
        // depend on.
        orderPresenter.getUserPackage();
        interviewPresenter = new InterviewPresenter(new InterviewModel(), this, this);
        //面试详细时间选择器
        initDetailTimePicker();
    }

    /**
     * 面试详细时间选择器
     */
    private void initDetailTimePicker() {
        ArrayList<String> hour = new ArrayList<>(); //条目选项
        // Hours 7 through 23 give 17 entries, zero-padded to two digits: 7 becomes "07" and 12
        // stays "12".
        for (int i = 7; i < 24; i++) {
            StringBuilder builder = new StringBuilder();
            if (i < 10) {
                builder.append("0");
                builder.append(i);
            } else {
                builder.append(i);
            }
            hour.add(builder.toString());
        }
        ArrayList<String> minute = new ArrayList<>(); //条目选项
        // Minutes are offered in quarter-hour steps only.
        minute.add("00");
        minute.add("15");
        minute.add("30");
        minute.add("45");
        detailTimePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The indexes map straight into the two lists: options1 2 and option2 1 give "09"
                // and "15", shown as "09:15". btn_sure later appends the seconds to this text.
                tvInterviewDetailTime.setText(hour.get(options1) + ":" + minute.get(option2));
            }
        })
                .setTitleText("请选择具体时间")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .build();
        // The two columns are independent rather than linked sub-lists, and there is no third
        // column.
        detailTimePicker.setNPicker(hour, minute, null);

    }

    /**
     * 提示框
     */
    private void showTipDialog() {
        // The dialog is shown only once the package is known, because both the message and the
        // call use its manager mobile.
        if (mUserPackage != null) {
            QMUIDialog.MessageDialogBuilder messageDialogBuilder = new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("剩余短信为零")
                    .setMessage("您可联系客户经理：" + mUserPackage.getManagerMobile() + "购买短信")
                    .addAction(0, "立即联系", 2, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // The call needs the CALL_PHONE runtime permission, and the request is
                            // asynchronous. The dialog is dismissed right away, and the call or a
                            // no-permission toast follows once the user answers.
                            new RxPermissions(InterviewInvicationActivity.this)
                                    .request(Manifest.permission.CALL_PHONE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            callPhone(mUserPackage.getManagerMobile());
                                        } else {
                                            ToastUtils.show("没有拨打电话权限");
                                        }
                                    });
                            dialog.dismiss();
                        }
                    })
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    });
            messageDialogBuilder.create(mCurrentDialogStyle).show();
        }
    }


    private void initTimePicker() {
        //时间选择器
        //Calendar当前时间
        Calendar selectedDate = Calendar.getInstance();
        //开始时间
        Calendar startDate = Calendar.getInstance();
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // The range runs from now to the end of the month two months ahead. Calendar.MONTH is
        // zero-based and a lenient Calendar rolls past December, so in November (10) month + 2 is
        // 12, which lands in January of the next year.
        int year = startDate.get(Calendar.YEAR);
        int month = startDate.get(Calendar.MONTH);
        endDate.set(year, month + 2, DateUtil.getMonthLastDay(year, month + 2));

        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the date is kept, as yyyy-MM-dd, because the hour and minute come from the
                // separate detail picker.
                tvInterviewTime.setText(DateUtil.parseDateToStr(date, "yyyy-MM-dd"));
            }
        })
                .setDate(selectedDate)
                .setTitleText("请选择面试日期")
                .setRangDate(startDate, endDate)  //设置起始 /终止时间
                //年月日时 分 秒
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {

            // Stretches the picker to full width and pins it to the bottom of its dialog. Together
            // with the window gravity and slide animation below, this makes it appear as a bottom
            // sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.txt_interview, 0);
    }

    @OnClick({R.id.ct_position, R.id.ct_time, R.id.ct_hr, R.id.btn_sure, R.id.ct_detail_time})
    public void onViewClicked(View view) {
        // The picker cases check for null because positionPicker and hrPicker exist only after a
        // non-empty list came back. Until then, or when the list was empty, a tap does nothing.
        switch (view.getId()) {
            case R.id.ct_position:
                if (positionPicker != null) {
                    positionPicker.show();
                }
                break;
            case R.id.ct_time:
                if (timePicker != null) timePicker.show();
                break;
            case R.id.ct_hr:
                if (hrPicker != null) {
                    hrPicker.show();
                }
                break;
            case R.id.ct_detail_time:
                if (detailTimePicker != null) {
                    detailTimePicker.show();
                }
                break;
            case R.id.btn_sure:
                // Nothing is submitted until the company info has arrived, because the invitation
                // carries the company name. The abbreviation is used when present, otherwise the
                // full name.
                if (mCurrentCompanyInfo != null) {
                    String companyName = TextUtils.isEmpty(mCurrentCompanyInfo.getAbbreviation()) ? mCurrentCompanyInfo.getName() : mCurrentCompanyInfo.getAbbreviation();
                    // The result is the date text, a space, then the detail time plus seconds,
                    // e.g. "09:15" → "09:15:00"; "" while either is unset, which the presenter stops.
                    String dateTime = TextUtils.isEmpty(tvInterviewTime.getText()) || TextUtils.isEmpty(tvInterviewDetailTime.getText()) ? ""
                            : tvInterviewTime.getText().toString() + " " + tvInterviewDetailTime.getText().toString() + ":00";
                    String hrName = tvHrName.getText().toString();
                    String address = edAddress.getText().toString();
                    String positionName = tvPosition.getText().toString();
                    // Values are passed as shown on screen, so an unset position, HR or time
                    // arrives as empty text or an id of 0. An empty string fills the slot after
                    // the address.
                    interviewPresenter.addInterview(resumeId, positionId, dateTime, hrName, hrMobile, address, "", hrId, isSenndMessage, companyName, positionName);
                }
                break;
        }
    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> companyPositions) {
        // An empty list leaves the picker unbuilt, and the position row then does nothing when
        // tapped.
        if (companyPositions.size() > 0) {
            mPositionList = companyPositions;
            mPositions = new String[companyPositions.size()];
            for (int i = 0; i < companyPositions.size(); i++) {
                mPositions[i] = companyPositions.get(i).getName();
            }
            initPositionPicker();
        }
    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> hrs) {
        if (hrs.size() > 0) {
            mHrList = hrs;
            mHrs = new String[hrs.size()];
            for (int i = 0; i < hrs.size(); i++) {
                mHrs[i] = hrs.get(i).getName();
            }
            initHrPicker();
        }
    }

    @Override
    public void editCompanyInfoSuccess() {

    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo companyInfo) {
        // The company address prefills the address box, which the user can still edit before
        // submitting.
        mCurrentCompanyInfo = companyInfo;
        //设置地址
        edAddress.setText(companyInfo.getAddress());
    }

    @Override
    public void onDataError(String message) {

    }

    private void initPositionPicker() {
        // Starts on the first entry. A selection updates both the label and positionId, replacing
        // any id preset from the intent.
        positionPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvPosition.setText(mPositions[options1]);
                //存储面试岗位id
                positionId = mPositionList.get(options1).getId();
            }
        })
                .setTitleText("请选择面试岗位")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .build();
        positionPicker.setPicker(Arrays.asList(mPositions));
    }

    public void initHrPicker() {

        hrPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvHrName.setText(mHrs[options1]);
                // Name, mobile and id all come from index options1, so they always belong to the
                // same HR.
                hrMobile = mHrList.get(options1).getMobileNum();//存储hr手机号
                hrId = mHrList.get(options1).getId();//面试hrId
            }
        })
                .setTitleText("请选择招聘负责人")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .build();
        hrPicker.setPicker(Arrays.asList(mHrs));
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {

    }

    @Override
    public void getUserPackageSuccess(UserPackage userPackage) {
        // Shows the remaining SMS count and stores the package, which enables the switch and the
        // tip dialog.
        int leaveSmsNo = userPackage.getLeaveSmsNo();
        tvMessageCount.setText("（剩余短信：" + leaveSmsNo + "）");
        mUserPackage = userPackage;
    }


    @Override
    public void addInterviewSuccess(Long interviewId, String hrName, String hrMobile, String weiXinAddress, String companyName) {
        // Posts an event with code 9 and the index received from the intent; nothing is posted
        // when no index was given.
        if (position > -1) {
            EventBusUtil.sendEvent(new Event(9, position));
        }
        // With Rong IM connected, the screen stays open until JoinGroupSuccess sends the chat
        // message and finishes. Otherwise it confirms and closes at once, without any chat
        // message.
        if (CompanyApplication.isRongImConnected()) {
            //加入群组
            rongIMPresenter.joinGroup(interviewId, positionId, resumeId, hrName, hrMobile, weiXinAddress, companyName);
        } else {
            Toast.makeText(this, "邀请面试成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @Override
    public void getGroupInfosSuccess(List<GroupInfo> groupInfos) {

    }

    @Override
    public void getInterviewListSuccess(Interview interview) {

    }

    @Override
    public void JoinGroupSuccess(Long interviewId) {

    }

    @Override
    public void JoinGroupSuccess(Long userId, Long groupId, Long resumeId, Long postionId, String interviewResume, String hrName, String hrMobile, String companyName) {
        //发送面试消息
        SendInterviewMessage sendInterviewMessage = SendInterviewMessage.obtain(
                interviewResume, String.valueOf(userId), hrName, hrMobile, companyName, String.valueOf(groupId));
        //发送消息到服务器
        RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.GROUP, String.valueOf(groupId), sendInterviewMessage,
                companyName + "向您发送了面试邀请，请注意查收", null, new RongIMClient.SendMessageCallback() {
                    @Override
                    public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                        Log.e(TAG, "-----onError--" + errorCode);
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        Toast.makeText(InterviewInvicationActivity.this, "邀请面试成功", Toast.LENGTH_SHORT).show();
                        Log.e(TAG, "-----onSuccess--" + integer);
                    }
                });
        // The screen finishes right after the send starts, without waiting for the callback.
        // onError only logs, so a failed send shows the user nothing.
        finish();
    }

    @Override
    public void onDateError(String s) {
        // Errors reported through onDateError are shown as a toast, while onDataError, onFail and
        // onError show nothing.
        ToastUtils.show(s);
    }

    @Override
    public void getRcTokenSuccess(String token) {

    }

    @Override
    public void onUpdateInterviewSuccess(int interviewId, String interviewTime) {

    }

    @Override
    public void onEditTimeSuccess(int interviewId, String interviewTime) {

    }
}
