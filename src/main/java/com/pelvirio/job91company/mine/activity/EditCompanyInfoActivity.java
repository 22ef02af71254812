/*
 * Lets the signed-in HR user edit the current company's profile and logo, then submit every field
 * in one request. initView starts three loads. The HR record's id triggers a fetch of storage
 * credentials. The company record fills the labels and the backing fields sent on submit. The
 * trade list builds the trade picker. Pickers and child editing screens update both the labels and
 * those fields, with onActivityResult routing each result by its request code. A picked logo
 * uploads through an OSS client built from temporary credentials; if the client is missing or the
 * credentials have expired, the path and key wait until getOssBeanSuccess receives fresh ones.
 */
package com.pelvirio.job91company.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.candidate.presenter.trade.TradeContract;
import com.pelvirio.job91company.candidate.presenter.trade.TradeModel;
import com.pelvirio.job91company.candidate.presenter.trade.TradePresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.common.bean.OssBean;
import com.pelvirio.job91company.common.bean.Trade;
import com.pelvirio.job91company.position.activity.EditAddressActivity;
import com.pelvirio.job91company.position.activity.EditLongTextActivity;
import com.pelvirio.job91company.position.activity.EditWelfareActivity;
import com.pelvirio.job91company.position.presenter.UploadFIleModel;
import com.pelvirio.job91company.position.presenter.UploadFileContract;
import com.pelvirio.job91company.position.presenter.UploadFilePresenter;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.DateUtil;
import com.pelvirio.job91company.util.ToastUtils;
import com.pelvirio.job91company.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.layout.QMUIPriorityLinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.dectionary.MDectionary;
import valvilix.pelvirio.com.framelib.util.DisplayUtil;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;
import valvilix.pelvirio.com.framelib.widget.TagView;

/**
 * Acts as the view for three presenters; each presenter reports its results back through the
 * callback methods of these contracts.
 */
public class EditCompanyInfoActivity extends MBaseActivity implements
        UploadFileContract.View, CompanyContract.View, TradeContract.View {

    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company_welfare)
    TextView tvCompanyWelfare;
    @BindView(R.id.tv_company_desc)
    TextView tvCompanyDesc;
    @BindView(R.id.iv_banner)
    QMUIRadiusImageView ivBanner;
    @BindView(R.id.floatlayout_welfare)
    QMUIFloatLayout floatlayoutWelfare;
    @BindView(R.id.ct_company_welfare)
    QMUIPriorityLinearLayout ctCompanyWelfare;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ed_net)
    EditText edNet;
    @BindView(R.id.ed_short_name)
    EditText edShortName;
    @BindView(R.id.ct_address)
    QMUIPriorityLinearLayout ctAddress;
    @BindView(R.id.ct_desc)
    QMUIPriorityLinearLayout ctDesc;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.ct_pics)
    ConstraintLayout ctPics;
    @BindView(R.id.tv_upload_pics)
    TextView tvUploadPics;
    @BindView(R.id.ct_type)
    ConstraintLayout ctType;
    @BindView(R.id.ct_trade)
    ConstraintLayout ctTrade;
    @BindView(R.id.ct_size)
    ConstraintLayout ctSize;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ct_time)
    ConstraintLayout ctTime;
    @BindView(R.id.ct_upload)
    ConstraintLayout ctUpload;

    private OptionsPickerView sizePicker;
    private OptionsPickerView typePicker;
    private OptionsPickerView tradePicker;
    private TimePickerView timePicker;
    /**
     * Expiry of the current storage credentials, kept to the minute. It stays null until the first
     * credential fetch succeeds, so any logo picked before then is held as pending.
     */
    private Date outTimeDate;
    /**
     * A picked logo that waits for credentials; null when nothing waits.
     */
    private String pendingPicturePath;
    /**
     * Object key that goes with pendingPicturePath; the two are always set together and cleared
     * together.
     */
    private String pendingKey;
    /**
     * Stays 0 until getCurrentHrInfoSuccess runs, so a logo picked before then builds its key and
     * its credential request with 0.
     */
    private Long hrId = 0L;
    /**
     * Logo URL sent on submit; it comes from the loaded company logo or from a finished upload,
     * and stays "" if there is neither.
     */
    private String headPic = "";
    private static final int REQUEST_TAGS = 0x64;
    /**
     * Address parts sent on submit. They are filled from the loaded company or from the address
     * screen's result, and passed back into that screen so it opens pre-filled.
     */
    String province = "";
    String cityName = "";
    String district = "";
    String street = "";
    String workAddress = "";
    /**
     * Extra pictures string exchanged with EditPicsActivity; the upload label reads "已上传" only
     * while this is non-empty.
     */
    String pics = "";
    /**
     * startActivityForResult 请求码
     */
    static final int REQUEST_CODE_DESC = 203;
    static final int REQUEST_CODE_EDIT_PICS = 204;
    static final int REQUEST_CODE_WELFARE = 205;
    static final int REQUEST_CODE_ADDRESS = 206;


    CompanyPresenter companyPresenter;
    UploadFilePresenter uploadFilePresenter;
    TradePresenter tradePresenter;
    QMUITipDialog tipDialog;
    /**
     * Comma-separated welfare tags, sent on submit and passed to the welfare editor; split on ","
     * to draw the tag views.
     */
    private String welfareStr = "";
    /**
     * Coordinates stay 0 until the company loads or the address screen returns them; 0 is also the
     * fallback when the result carries no coordinate extras.
     */
    double latitude = 0;
    double longitude = 0;
    /**
     * The loaded company's trade, or the one picked on this screen.
     */
    private int tradeId = 0;
    /**
     * Establish date sent on submit. The time picker writes it as "yyyy-MM-dd HH:mm:ss", while a
     * loaded value is kept exactly as the server sent it.
     */
    private String createDate = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_company_info;
    }

    @Override
    protected void initView() {
        // Each presenter is created before its first request is made. The time picker is also
        // built in this method, and getCurrentCompanyInfoSuccess calls setDate on it, so it must
        // exist before that callback arrives.
        uploadFilePresenter = new UploadFilePresenter(new UploadFIleModel(), this, this);
        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
        companyPresenter.getCurrentHrInfoForActivity();
        companyPresenter.getCurrentCompanyInfo();
        tradePresenter = new TradePresenter(new TradeModel(), this, this);
        tradePresenter.getTradeList();
        // Shown while a logo uploads and dismissed in either uploadSuccess or onUploadFileError.
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在上传")
                .create();
        initTimePicker();
        initPicker();
    }

    /**
     * The size and type pickers list dictionary entries. The chosen index maps back into the same
     * list, so each label shows the entry's text, and that text is what submit sends.
     */
    private void initPicker() {
        // 规模选择
        sizePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvSize.setText(MDectionary.getScale().get(options1));
            }
        }).setTitleText("选择企业规模")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .build();
        sizePicker.setPicker(MDectionary.getScale());

        // 类型选择
        typePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvType.setText(MDectionary.getCompanyTpe().get(options1));
            }
        }).setTitleText("选择企业性质")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .build();
        typePicker.setPicker(MDectionary.getCompanyTpe());

    }

    /**
     * The listener keeps the trades list, so a single index gives both the name and the id,
     * keeping tvTrade and tradeId in step. Until the list arrives tradePicker is null, and tapping
     * the trade row does nothing.
     */
    private void initTradePicker(List<Trade> trades) {
        // 行业选择
        tradePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvTrade.setText(trades.get(options1).getPickerViewText());
                tradeId = trades.get(options1).getId();
            }
        }).setTitleText("选择所属行业")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0)
                .build();
        tradePicker.setPicker(trades);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen returns here, before any extras are read from data.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // The selector runs in single mode with exactly one pick, so the first entry is
                // the chosen image; an empty list would throw here.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String picturePath = selectList.get(0).getPath();
                //判断是否过期
                boolean expired = oss == null || outTimeDate == null || new Date().after(outTimeDate);
                // Requests new credentials now; the upload itself waits until they arrive (see the
                // branch below).
                if (expired) {
                    uploadFilePresenter.getOssBean("hr" + hrId);
                }
                String type = Utils.getExtensionName(picturePath);
                Date date = new Date();
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                String dateTime = format.format(date);
                // The key is a day folder, then hrId joined directly to a timestamp, then the
                // extension. For hrId 42 and a jpg this gives "<day>/42<timestamp>.jpg".
                final String key = dateTime + "/" + hrId + DateUtil.createTimeSteamp() + "." + type;
                // 上传文件
                if (expired) {
                    pendingPicturePath = picturePath;
                    pendingKey = key;
                } else {
                    tipDialog.show();
                    uploadFilePresenter.ossUpload(oss, picturePath, key);
                }
                break;
            case REQUEST_CODE_DESC:
                String desc = data.getStringExtra(Const.INTENT_WORK_STRING);
                // An empty description leaves the label unchanged, so clearing the text in the
                // editor does not clear it here.
                if (!TextUtils.isEmpty(desc)) {
                    tvCompanyDesc.setText(desc);
                }
                break;
            case REQUEST_CODE_EDIT_PICS:
                // Unlike the description, pics is overwritten even when the result is empty, and
                // the label is then blanked.
                pics = data.getStringExtra(Const.INTENT_EDIT_PICS);
                if (!TextUtils.isEmpty(pics)) {
                    tvUploadPics.setText("已上传");
                } else {
                    tvUploadPics.setText("");
                }
                break;
            case REQUEST_CODE_WELFARE:
                // The local variable shadows the field. The field and the shown tags both take
                // the result, so an empty result clears them both.
                String welfareStr = data.getStringExtra(Const.INTENT_WELFARE_STRING);
                this.welfareStr = welfareStr;
                floatlayoutWelfare.removeAllViews();
                if (!TextUtils.isEmpty(welfareStr)) {
                    // Each comma-separated part becomes one tag, so "a,b" gives two tags. The
                    // styling matches setTag.
                    for (String str : welfareStr.split(",")) {
                        TagView tagView = new TagView(mContext, str);
                        tagView.setBgColor(mContext.getResources().getColor(R.color.tag_selected_bg));
                        tagView.setTagMode(1);
                        tagView.setRadius(10);
                        tagView.setMaxLines(1);
                        tagView.setMaxEms(12);
                        tagView.setEllipsize(TextUtils.TruncateAt.END);
                        tagView.setHorizontalPadding(DisplayUtil.dp2px(mContext, 6));
                        tagView.setVerticalPadding(DisplayUtil.dp2px(mContext, 2));
                        tagView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                        tagView.setTextSize(11);
                        floatlayoutWelfare.addView(tagView);
                    }
                }
                break;
            case REQUEST_CODE_ADDRESS:
                workAddress = data.getStringExtra(Const.INTENT_WORK_ADDRESS);
                province = data.getStringExtra(Const.INTENT_WORK_PROVINCE);
                cityName = data.getStringExtra(Const.INTENT_WORK_CITY);
                district = data.getStringExtra(Const.INTENT_WORK_DISTRICT);
                street = data.getStringExtra(Const.INTENT_WORK_STREET);
                // The label shows province, city, district and street run together, then the
                // detailed address in parentheses.
                tvAddress.setText(province + cityName + district + street + "(" + workAddress + ")");
                longitude = data.getDoubleExtra(Const.INTENT_WORK_LONG, 0);
                latitude = data.getDoubleExtra(Const.INTENT_WORK_LAT, 0);
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.text_company_info, 0);
    }

    /**
     * The type, size and time pickers are built in initView, so their rows always open. The trade
     * row opens only once the trade list has loaded.
     */
    @OnClick({R.id.btn_submit, R.id.ct_type, R.id.ct_trade, R.id.ct_size, R.id.ct_address, R.id.ct_company_welfare, R.id.ct_desc, R.id.ct_pics, R.id.ct_time, R.id.ct_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Arguments are positional, and workAddress fills two slots. Loading the company
                // fills the trade's name and id, and the trade picker changes both. Size, type and
                // trade are sent as their display text from the labels.
                companyPresenter.editCompanyInfo(
                        edShortName.getText().toString(),
                        workAddress,
                        cityName,
                        tvCompanyDesc.getText().toString(),
                        district,
                        createDate,
                        latitude,
                        longitude,
                        headPic,
                        pics,
                        province,
                        tvSize.getText().toString(),
                        workAddress,
                        street,
                        tradeId,
                        tvTrade.getText().toString(),
                        tvType.getText().toString(),
                        edNet.getText().toString(),
                        welfareStr);
                break;
            case R.id.ct_type:
                if (typePicker != null) {
                    typePicker.show();
                }
                break;
            case R.id.ct_size:
                if (sizePicker != null) {
                    sizePicker.show();
                }

                break;
            case R.id.ct_trade:
                if (tradePicker != null) {
                    tradePicker.show();
                }
                break;
            case R.id.ct_time:
                if (timePicker != null) {
                    timePicker.show();
                }
                break;
            case R.id.ct_desc:
                //跳转到企业介绍编辑
                Intent workDescIntent = new Intent(mContext, EditLongTextActivity.class);
                workDescIntent.putExtra(Const.INTENT_KEY_WORK_COMPANY_DESC, tvCompanyDesc.getText().toString());
                workDescIntent.putExtra(Const.INTENT_KEY_WORK_EDIT_TYPE, 2);
                // The edited text comes back through the REQUEST_CODE_DESC branch of
                // onActivityResult.
                startActivityForResult(workDescIntent, REQUEST_CODE_DESC);
                break;
            case R.id.ct_pics:
                Intent picsIntent = new Intent(mContext, EditPicsActivity.class);
                picsIntent.putExtra(Const.INTENT_EDIT_PICS, pics);
                // The current pics string is passed in, so the editor starts from what is already
                // saved here.
                startActivityForResult(picsIntent, REQUEST_CODE_EDIT_PICS);
                break;
            case R.id.ct_company_welfare:
                Intent intent = new Intent(mContext, EditWelfareActivity.class);
                intent.putExtra(Const.INTENT_KEY_EDIT_WELFARE_TITLE, getResources().getString(R.string.text_edit_company_welfare));
                intent.putExtra(Const.INTENT_WELFARE_STRING, welfareStr);
                // The welfare editor opens with the current tags, and its result replaces both
                // welfareStr and the tag views.
                startActivityForResult(intent, REQUEST_CODE_WELFARE);
                break;
            case R.id.ct_address:
                // All current address values and coordinates go in, and the editor's result
                // overwrites all seven fields.
                Intent worldAddressIntent = new Intent(mContext, EditAddressActivity.class);
                worldAddressIntent.putExtra(Const.INTENT_WORK_ADDRESS, workAddress);
                worldAddressIntent.putExtra(Const.INTENT_WORK_PROVINCE, province);
                worldAddressIntent.putExtra(Const.INTENT_WORK_CITY, cityName);
                worldAddressIntent.putExtra(Const.INTENT_WORK_DISTRICT, district);
                worldAddressIntent.putExtra(Const.INTENT_WORK_STREET, street);
                worldAddressIntent.putExtra(Const.INTENT_WORK_LONG, longitude);
                worldAddressIntent.putExtra(Const.INTENT_WORK_LAT, latitude);
                startActivityForResult(worldAddressIntent, REQUEST_CODE_ADDRESS);
                break;
            case R.id.ct_upload:
                /**
                 * RxPermission 运行时权限申请
                 */
                RxPermissions rxPermissions = new RxPermissions(EditCompanyInfoActivity.this);
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            // The selector opens only when all three permissions are granted; if
                            // any is denied, the tap does nothing.
                            if (granted) {
                                // 进入相册
                                PictureSelector.create(mContext)
                                        .openGallery(PictureMimeType.ofImage())// 只选图片
                                        .maxSelectNum(1)// 最大图片选择数量
                                        .minSelectNum(1)// 最小选择数量
                                        .imageSpanCount(4)// 每行显示个数
                                        .selectionMode(PictureConfig.SINGLE)// 单选
                                        .previewImage(true)// 是否可预览图片
                                        .isCamera(true)// 是否显示拍照按钮
                                        .isZoomAnim(true)// 图片列表点击 缩放效果
                                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                                        .enableCrop(true)// 是否裁剪
                                        .compress(true)// 是否压缩
                                        .glideOverride(160, 160)// glide 加载宽高
                                        .circleDimmedLayer(true)// 圆形裁剪
                                        .showCropGrid(false)// 不显示裁剪网格
                                        .minimumCompressSize(100)// 压缩图片大小
                                        .isDragFrame(false)// 不可拖动裁剪框
                                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调码
                            }
                        });
                break;
        }
    }

    /**
     * Required by CompanyContract.View; this screen does not use the HR list.
     */
    @Override
    public void getCompanyHrsSuccess(List<Hr> hrs) {

    }

    /**
     * Required by CompanyContract.View; this screen does not use the positions list.
     */
    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> positionList) {

    }

    /**
     * Builds the client first, then records the expiry, and flushes a pending logo only if a
     * client now exists. If client construction fails on the first fetch, oss stays null and the
     * pick keeps waiting for a later fetch.
     */
    @Override
    public void getOssBeanSuccess(OssBean bean) {
        this.initOSS(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());
        // Expiry is parsed to the minute, and onActivityResult compares it with the current time.
        outTimeDate = DateUtil.parseStrToDate(bean.getExpiration(), "yyyy-MM-dd HH:mm");
        if (pendingPicturePath != null && oss != null) {
            tipDialog.show();
            uploadFilePresenter.ossUpload(oss, pendingPicturePath, pendingKey);
            // Clearing the pending pair stops a later credential response, such as the retry in
            // initOSS, from uploading the same file again.
            pendingPicturePath = null;
            pendingKey = null;
        }
    }

    OSSClient oss;

    private void initOSS(String accessKeyId, String accessKeySecret, String securityToken) {
        // Uses the temporary key, secret and token together. When their time is up,
        // onActivityResult notices the expiry and asks for a new set.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSLog.enableLog();
        try {
            // The endpoint is read from a system property, with a fixed default. If construction
            // throws, oss keeps its earlier value and a new credential request is sent, and its
            // success comes back through getOssBeanSuccess.
            oss = new OSSClient(getApplicationContext(), System.getProperty(UploadFilePresenter.ENDPOINT_PROPERTY, "https://oss-cn-shanghai.aliyuncs.com"), credentialProvider, conf);
        } catch (Exception e) {
            e.printStackTrace();
            uploadFilePresenter.getOssBean("hr" + hrId);
        }
    }

    @Override
    public void onUploadFileError(String errorMsg) {
        // Only the loading dialog is closed. headPic keeps its previous value, so submit still
        // sends the old logo.
        tipDialog.dismiss();
        ToastUtils.show(errorMsg);
    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {
        // The credential request uses the id straight from the response, and the same id is then
        // stored for later keys and requests.
        uploadFilePresenter.getOssBean("hr" + hr.getId());
        this.hrId = hr.getId();
    }

    @Override
    public void editCompanyInfoSuccess() {
        // Posts an Event with code 25 through EventBusUtil, then shows the success message and
        // closes the screen.
        EventBusUtil.sendEvent(new Event<String>(25));
        ToastUtils.show("更新企业信息成功");
        finish();
    }

    @Override
    public void onDataError(String errorMsg) {
        // Shared by load and submit failures. The screen stays open with the user's edits intact.
        ToastUtils.show(errorMsg);
    }

    @Override
    public void getTradeListSuccess(List<Trade> trades) {
        initTradePicker(trades);
    }

    @Override
    public void uploadSuccess(String url) {
        tipDialog.dismiss();
        // headPic is updated at once, so the next submit sends the new URL even before the image
        // appears.
        this.headPic = url;
        // The logo load is posted to the main looper, so Glide runs on the UI thread whatever
        // thread delivered this callback.
        HandleHead handle = new HandleHead(getMainLooper());
        Message message = new Message();
        message.obj = url;
        handle.sendMessage(message);
    }

    /**
     * Receives the uploaded URL in message.obj and loads it into the logo view, showing a
     * placeholder until the image arrives.
     */
    private class HandleHead extends Handler {
        private HandleHead(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            String url = (String) message.obj;
            //设置LOGO
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_hx_def_company_36);
            Glide.with((Activity) mContext).load(url).apply(options).into(ivBanner);
        }
    }

    /**
     * 时间选择器
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // The picker opens on today. Its range runs from 1 January 1980 (Calendar months start at
        // 0) up to now, so a future date cannot be picked.
        Calendar selectedDate = Calendar.getInstance();
        Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1980, 0, 1);
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                createDate = DateUtil.parseDateToStr(date, "yyyy-MM-dd HH:mm:ss");
                tvTime.setText(DateUtil.parseDateToStr(date, "yyyy年MM月dd日"));
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .isDialog(true)//Dialog模式
                .build();

        // The full-width, bottom-aligned layout and slide animation apply only when dialog mode
        // has produced a dialog.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }

        }
    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo companyInfo) {
        tvCompanyName.setText(companyInfo.getName());
        edShortName.setText(companyInfo.getAbbreviation());
        if (!TextUtils.isEmpty(companyInfo.getEstablishDate())) {
            createDate = companyInfo.getEstablishDate();
            tvTime.setText(DateUtil.parseDateToStr(DateUtil.parseStrToDate(companyInfo.getEstablishDate(), "yy-MM-dd"), "yyyy年MM月dd日"));
            Date date = DateUtil.parseStrToDate(companyInfo.getEstablishDate(), "yy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            timePicker.setDate(calendar);
        }
        // The label now holds text, not the code, and submit sends this text back.
        tvSize.setText(MDectionary.getScaleByCode(companyInfo.getScale()));
        tvType.setText(MDectionary.getCompanyTypeByCode(companyInfo.getType()));
        tvTrade.setText(companyInfo.getTradeName());
        // Pairs the id with the trade name set just above, so submitting without touching the
        // picker resends the loaded trade.
        tradeId = companyInfo.getTradeId();
        edNet.setText(companyInfo.getWebUrl());
        tvAddress.setText(companyInfo.getProvince() + companyInfo.getCityName() + companyInfo.getDistrict() + companyInfo.getStreet() + "(" + companyInfo.getAddress() + ")");
        if (!TextUtils.isEmpty(companyInfo.getWelfareTags())) {
            welfareStr = companyInfo.getWelfareTags();
            setTag(floatlayoutWelfare, companyInfo.getWelfareTags());
        }
        tvCompanyDesc.setText(companyInfo.getDescription());
        if (!TextUtils.isEmpty(companyInfo.getPics())) {
            tvUploadPics.setText("已上传");
        }
        if (!TextUtils.isEmpty(companyInfo.getLogo())) {
            //设置LOGO
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_hx_def_company_36);
            Glide.with(mContext)
                    .load(companyInfo.getLogo())
                    .apply(options)
                    .into(ivBanner);
            headPic = companyInfo.getLogo();
        }
        // The field copies are what submit sends and what the address editor opens with; the label
        // above is display only.
        province = companyInfo.getProvince();
        cityName = companyInfo.getCityName();
        district = companyInfo.getDistrict();
        street = companyInfo.getStreet();
        workAddress = companyInfo.getAddress();
        latitude = companyInfo.getLatitude();
        longitude = companyInfo.getLongitude();
        pics = companyInfo.getPics();
    }

    /**
     * Clears the layout first, so calling this again replaces the tags instead of adding
     * duplicates.
     */
    private void setTag(QMUIFloatLayout floatLayout, String welfareTags) {
        floatLayout.removeAllViews();
        for (String str : welfareTags.split(",")) {
            TagView tagView = new TagView(mContext, str);
            tagView.setBgColor(mContext.getResources().getColor(R.color.tag_selected_bg));
            tagView.setTagMode(1);
            tagView.setRadius(10);
            tagView.setMaxLines(1);
            tagView.setMaxEms(12);
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            tagView.setHorizontalPadding(DisplayUtil.dp2px(mContext, 6));
            tagView.setVerticalPadding(DisplayUtil.dp2px(mContext, 2));
            tagView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            tagView.setTextSize(11);
            floatLayout.addView(tagView);
        }
    }
}
