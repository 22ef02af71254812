/*
 * Runs the admin identity check. The user picks an ID-card image, which is uploaded to Alibaba
 * Cloud OSS with short-lived credentials, and the resulting URL is submitted along with name,
 * phone and SMS code. initView requests the current HR, and getCurrentHrInfoSuccess requests
 * credentials and sets up the form. A tap on the photo area opens the picker. onActivityResult
 * either uploads straight away or parks the path and key until getOssBeanSuccess builds a fresh
 * client. oss, outTimeDate, hrId, idcardPath and the pending fields are the state these callbacks
 * share.
 */
package com.pelvirio.job91company.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.bumptech.glide.Glide;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.common.bean.OssBean;
import com.pelvirio.job91company.loginandregister.presenter.code.CodeContract;
import com.pelvirio.job91company.loginandregister.presenter.code.CodeModel;
import com.pelvirio.job91company.loginandregister.presenter.code.CodePresenter;
import com.pelvirio.job91company.mine.presenter.certifi.CertificateContract;
import com.pelvirio.job91company.mine.presenter.certifi.CertificateModel;
import com.pelvirio.job91company.mine.presenter.certifi.CertificatePresenter;
import com.pelvirio.job91company.position.presenter.UploadFIleModel;
import com.pelvirio.job91company.position.presenter.UploadFileContract;
import com.pelvirio.job91company.position.presenter.UploadFilePresenter;
import com.pelvirio.job91company.util.DateUtil;
import com.pelvirio.job91company.util.ToastUtils;
import com.pelvirio.job91company.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

/**
 * Implements four presenter views. Each presenter is created in initView with this activity passed
 * twice, so all their callbacks land here.
 */
public class AdminIdentifyActivity extends MBaseActivity implements CompanyContract.View, UploadFileContract.View, CertificateContract.View, CodeContract.View {
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_tip_icon)
    ImageView ivTipIcon;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.fl_photo)
    FrameLayout flPhoto;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.btn_code)
    QMUIRoundButton btnCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    UploadFilePresenter uploadFilePresenter;
    CompanyPresenter companyPresenter;
    CodePresenter codePresenter;
    CertificatePresenter certificatePresenter;
    /**
     * Replaced by initOSS each time credentials arrive. It stays null until a client has been
     * built.
     */
    OSSClient oss;
    /**
     * Expiry of the current credentials. null means none have been received yet, and
     * onActivityResult treats that the same as expired.
     */
    private Date outTimeDate;
    /**
     * Image path and key waiting for new credentials, uploaded from getOssBeanSuccess.
     */
    private String pendingPicPath;
    private String pendingKey;
    /**
     * Empty until an image is uploaded or the admin's stored ID card is loaded. btn_submit sends
     * it exactly as it stands.
     */
    private String idcardPath = "";
    /**
     * Stays 0 until the HR info arrives. It is used in the credential request tag and in upload
     * keys.
     */
    private Long hrId = 0L;
    QMUITipDialog tipDialog;

    @Override
    protected void initView() {
        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
        companyPresenter.getCurrentHrInfoForActivity();
        certificatePresenter = new CertificatePresenter(new CertificateModel(), this, this);
        codePresenter = new CodePresenter(new CodeModel(), this, this);
        uploadFilePresenter = new UploadFilePresenter(new UploadFIleModel(), this, this);
        // One loading dialog is reused for every upload. It is shown right before ossUpload and
        // dismissed in uploadSuccess or onUploadFileError.
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在上传")
                .create();
    }

    @Override
    protected void initTitle() {
        setToolbarView("管理员身份认证", 0);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_admin;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {
        // Credentials are requested as soon as the id is known, tagged "hr" plus the id, e.g.
        // "hr42". This way outTimeDate may already be set by the time an image is picked.
        uploadFilePresenter.getOssBean("hr" + hr.getId());
        hrId = hr.getId();
        // Admins see the existing photo frame, prefilled name and phone, and a re-review label.
        // Everyone else sees the centred upload area and a submit-for-review label.
        if (hr.isAdmin()) {
            flPhoto.setVisibility(View.VISIBLE);
            llUpdate.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(hr.getIdCard())) {
                idcardPath = hr.getIdCard();
                Glide.with(mContext).load(hr.getIdCard()).into(ivPhoto);
            }
            btnSubmit.setEnabled(true);
            btnSubmit.setText("重新审核");
            edName.setText(hr.getName());
            edPhone.setText(hr.getMobileNum());
        } else {
            flPhoto.setVisibility(View.GONE);
            llUpdate.setVisibility(View.VISIBLE);
            llUpdate.setGravity(Gravity.CENTER);
            btnSubmit.setEnabled(true);
            btnSubmit.setText("提交审核");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the picker's CHOOSE_REQUEST is handled. The picker was set to
        // single selection, so index 0 is the chosen image.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String pathPic = selectList.get(0).getPath();
            // 凭证未取得或已过期时重新获取
            boolean needCredentials = outTimeDate == null || new Date().after(outTimeDate);
            if (needCredentials) {
                uploadFilePresenter.getOssBean("hr" + hrId);
            }
            // When new credentials are needed, the upload waits until getOssBeanSuccess has
            // built the new client.
            String ext = Utils.getExtensionName(pathPic);
            Date dateNow = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // The key has the form yyyyMMdd/<hrId><timestamp>.<ext>. For example, with hrId 7 and
            // ext jpg it is "<day>/7<timestamp>.jpg", so each HR's images are grouped by day.
            String key = sdf.format(dateNow) + "/" + hrId + DateUtil.createTimeSteamp() + "." + ext;
            // Without valid credentials, the image and key are kept for getOssBeanSuccess.
            if (needCredentials) {
                pendingPicPath = pathPic;
                pendingKey = key;
            } else if (oss != null) {
                tipDialog.show();
                uploadFilePresenter.ossUpload(oss, pathPic, key);
            }
        }
    }

    @Override
    public void getOssBeanSuccess(OssBean ossBean) {
        // The client is rebuilt before the pending check, so a parked upload below uses the new
        // credentials.
        initOSS(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
        // The expiry string is parsed with minute precision, using the pattern yyyy-MM-dd HH:mm.
        outTimeDate = DateUtil.parseStrToDate(ossBean.getExpiration(),
                "yyyy-MM-dd HH:mm");
        // The pending fields are cleared once the upload starts, so a later credential refresh
        // does not upload the same image again.
        if (pendingPicPath != null && oss != null) {
            tipDialog.show();
            uploadFilePresenter.ossUpload(oss, pendingPicPath, pendingKey);
            pendingPicPath = null;
            pendingKey = null;
        }

    }

    /**
     * Builds an STS-credential OSS client with 15-second connection and socket timeouts, up to 5
     * concurrent requests and 2 retries. getOssBeanSuccess passes the security token as section.
     * The endpoint is read from the system property named by
     * UploadFilePresenter.ENDPOINT_PROPERTY, with a fixed default.
     */
    private void initOSS(String accessKeyId, String accessKeySecret, String section) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, section);

//该配置类如果不设置，会有默认配置，具体可看该类
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求书，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
        OSSLog.enableLog();  // 这个开启会支持写入手机sd卡中的一份日志文件

        try {
            oss = new OSSClient(getApplicationContext(), System.getProperty(UploadFilePresenter.ENDPOINT_PROPERTY, "https://oss-cn-shanghai.aliyuncs.com"), credentialProvider, conf);
        } catch (Exception e) {
            e.printStackTrace();

            // If building the client throws, oss keeps its earlier value and a new credential
            // request is sent.
            uploadFilePresenter.getOssBean("hr" + hrId);
        }
    }

    @Override
    public void onUploadFileError(String errMsg) {
        // Hides the loading dialog and shows the error message as a toast.
        tipDialog.dismiss();
        ToastUtils.show(errMsg);
    }

    @Override
    public void uploadSuccess(String url) {
        tipDialog.dismiss();
        // Stores the uploaded URL, which is what btn_submit later sends as the ID-card path.
        idcardPath = url;
        // runOnUiThread runs the view updates at once if already on the main thread and posts them
        // otherwise. The dismiss and the idcardPath store above run on the calling thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                flPhoto.setVisibility(View.VISIBLE);
                llUpdate.setVisibility(View.GONE);
                Glide.with((Activity) mContext).load(url).into(ivPhoto);
            }
        });
    }

    @OnClick({R.id.fl_photo, R.id.ll_update, R.id.btn_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_photo:
                upload();
                break;
            case R.id.ll_update:
                upload();
                break;
            case R.id.btn_code:
                // An empty phone field only shows a toast, and no code request is sent.
                if (!TextUtils.isEmpty(edPhone.getText().toString())) {
                    clockButton(60, btnCode);
                    codePresenter.sendCode(edPhone.getText().toString());
                } else {
                    ToastUtils.show("请输入手机号码");
                }
                break;
            case R.id.btn_submit:
                // Sends the four values as typed, with no local checks, so validation is left to
                // the presenter's side.
                certificatePresenter.identifyAdmin(edCode.getText().toString(), idcardPath, edPhone.getText().toString(), edName.getText().toString());
                break;

        }
    }

    private void upload() {
        // RxPermissions emits true only when all three permissions are granted. The picker opens
        // only in that case; otherwise nothing happens.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Configured for exactly one cropped, compressed image. The selection
                        // comes back through onActivityResult under PictureConfig.CHOOSE_REQUEST.
                        PictureSelector.create(mContext)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)// 最大图片选择数量
                                .minSelectNum(1)// 最小选择数量
                                .imageSpanCount(4)// 每行显示个数
                                .selectionMode(PictureConfig.SINGLE)// 多选or单选
                                .previewImage(true)// 是否可预览图片
                                .isCamera(true)// 是否显示拍照按钮
                                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                                .enableCrop(true)// 是否裁剪
                                .compress(true)// 是否压缩
                                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                .circleDimmedLayer(false)// 是否圆形裁剪
                                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .isDragFrame(false)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
    }

    @Override

    public void onIndentifySuccess() {
        // Broadcasts event 34 through EventBusUtil before the toast and finish, so listeners hear
        // of the submission before this screen closes.
        EventBusUtil.sendEvent(new Event<>(34));
        ToastUtils.show("提交审核成功");
        finish();
    }

    @Override
    public void onDateError(String errMsg) {
        ToastUtils.show(errMsg);
    }

    @Override
    public void onSendCodeSuccess() {
        // clockButton is also called with 60 when btn_code is tapped. Here it is called again with
        // the same value once sending succeeds.
        clockButton(60, btnCode);
        ToastUtils.show("已成功发送验证码");
    }

    @Override
    public void editCompanyInfoSuccess() {

    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> hrs) {

    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo companyInfo) {

    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> positions) {

    }

    @Override
    public void onDataError(String errorMsg) {

    }
}
