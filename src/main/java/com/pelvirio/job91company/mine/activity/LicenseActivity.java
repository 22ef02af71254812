/*
 * Runs the screen where a company submits its business license image for review. On start it asks
 * the company presenter for the current company and HR. The company reply picks one of four looks
 * for the screen: no license yet, under review, approved or rejected. The HR reply requests
 * temporary OSS credentials, which initOSS turns into the client held in oss. A picked image is
 * uploaded to OSS under a day-based key, and the returned path replaces licensePath. The submit
 * button, or a new upload while a review is pending, sends licensePath to the certificate
 * presenter; its success posts a refresh event and closes the screen.
 */
package com.pelvirio.job91company.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.util.EventBusUtil;

/**
 * Implements the three presenter view contracts so each presenter calls back into this activity;
 * several of those callbacks do nothing here.
 */
public class LicenseActivity extends MBaseActivity implements CompanyContract.View,UploadFileContract.View,
        CertificateContract.View {


    @BindView(R.id.iv_tip_icon)
    ImageView ivTipIcon;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.fl_photo)
    FrameLayout flPhoto;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    /**
     * Expiry of the current OSS credentials, set in getOssBeanSuccess. It is null until the first
     * credentials arrive, and the image-result handler treats null as expired.
     */
    private Date outTimeDate;
    /**
     * Remote path of the license image: either the stored one from company info or the path from
     * the latest upload. It starts empty, so submitting before either one is set sends an empty
     * string.
     */
    private String licensePath = "";

    CertificatePresenter certificatePresenter;
    UploadFilePresenter uploadFilePresenter;
    CompanyPresenter companyPresenter;
    /**
     * Rebuilt from every credential response. It stays null until the first one arrives, and while
     * it is null a picked image is not uploaded.
     */
    OSSClient oss;
    /**
     * Stays 0 until HR info arrives, and that 0 would then appear in credential requests and
     * upload keys.
     */
    private Long hrId = 0L;

    @Override
    protected int getLayout() {
        return R.layout.activity_license;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
        // Both requests answer through getCurrentCompanyInfoSuccess and getCurrentHrInfoSuccess;
        // the HR answer then starts the OSS credential request.
        companyPresenter.getCurrentCompanyInfo();
        companyPresenter.getCurrentHrInfoForActivity();

        certificatePresenter = new CertificatePresenter(new CertificateModel(), this, this);

        uploadFilePresenter = new UploadFilePresenter(new UploadFIleModel(), this, this);

        // Shown while an upload runs and dismissed by both upload callbacks.
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在上传")
                .create();
    }

    @Override
    protected void initTitle() {
        setToolbarView("营业执照认证", 0);
    }

    @Override
    public void onDataError(String message) {

    }

    @Override
    public void onDateError(String message) {

    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> hrList) {

    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> positionList) {

    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo companyInfo) {
        //设置公司名称
        tvCompanyName.setText(companyInfo.getName());

        //判断是否进行过认证
        if (TextUtils.isEmpty(companyInfo.getLicense())) {//如果营业执照为空，说明还没有进行认证
            // No license yet: the photo and tip are hidden, the upload area is centred and a first
            // submission is allowed.
            flPhoto.setVisibility(View.GONE);
            llUpdate.setGravity(Gravity.CENTER);
            llTip.setVisibility(View.GONE);

            btnSubmit.setEnabled(true);
            btnSubmit.setText("提交审核");


        } else {
            // The stored license is kept, so resubmitting without a new upload sends the same path
            // again.
            licensePath = companyInfo.getLicense();
            // getAudit is a Boolean with three states: null means pending, true means passed and
            // false means rejected. The null check must come first, because the else-if unboxes
            // the value and would throw on null.
            if (companyInfo.getAudit() == null) {//审核中
                // Marks a pending review, so uploadSuccess submits any new image at once.
                isVerifying = true;
                llTip.setVisibility(View.VISIBLE);
                flPhoto.setVisibility(View.VISIBLE);
                llUpdate.setVerticalGravity(View.GONE);
                ivTipIcon.setImageResource(R.drawable.ic_hx_icon_warn_15);
                llTip.setBackgroundColor(getResources().getColor(R.color.cer_warn));
                tvTip.setText("审核中：我们会在1个工作日内完成审核，请您耐心等待。");
                tvTip.setTextColor(getResources().getColor(R.color.important_remind));

                Glide.with(mContext).load(companyInfo.getLicense())
                        .into(ivPhoto);

                // Disabled while pending, so the same license cannot be resubmitted from the
                // button.
                btnSubmit.setEnabled(false);
                btnSubmit.setText("审核中");
            } else if (companyInfo.getAudit()) {//审核通过
                llTip.setVisibility(View.VISIBLE);
                flPhoto.setVisibility(View.VISIBLE);
                llUpdate.setVerticalGravity(View.GONE);
                ivTipIcon.setImageResource(R.drawable.ic_hx_icon_right_15);
                llTip.setBackgroundColor(getResources().getColor(R.color.cer_right));
                tvTip.setText("审核通过：恭喜您，营业执照审核通过。");
                tvTip.setTextColor(getResources().getColor(R.color.cer_right_txt));

                Glide.with(mContext).load(companyInfo.getLicense())
                        .into(ivPhoto);

                btnSubmit.setEnabled(true);
                btnSubmit.setText("重新审核");
            } else {//审核失败
                llTip.setVisibility(View.VISIBLE);
                flPhoto.setVisibility(View.VISIBLE);
                llUpdate.setVerticalGravity(View.GONE);
                ivTipIcon.setImageResource(R.drawable.ic_hx_icon_error_15);
                llTip.setBackgroundColor(getResources().getColor(R.color.cer_error));
                tvTip.setText("审核不通过：您的资质文件与审核所需资质文件不符，请您按照系统提示的必需资质文件正确上传。");
                tvTip.setTextColor(getResources().getColor(R.color.red_remind));

                Glide.with(mContext).load(companyInfo.getLicense())
                        .into(ivPhoto);

                btnSubmit.setEnabled(true);
                btnSubmit.setText("重新审核");
            }
        }
    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {
        //获取OSS授权信息
        uploadFilePresenter.getOssBean("hr" + hr.getId());
        // Stored for later credential refreshes and upload keys; the first request above reads the
        // id straight from hr, so it does not depend on this assignment.
        hrId = hr.getId();
    }

    @Override
    public void editCompanyInfoSuccess() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled picker passes both switches without
        // doing anything.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    //图片选择结果回调
                    case PictureConfig.CHOOSE_REQUEST:
                        // The picker runs in single selection mode, so the first entry is the
                        // chosen image; get(0) needs the list to be non-empty.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        //取原图path
                        String path = selectList.get(0).getPath();
                        //判断授权是否过期了
                        Date currentDate = new Date();
                        // Missing or expired credentials trigger a refresh here. This call only
                        // starts the refresh; the upload below still uses whatever client oss
                        // holds at this moment.
                        if (outTimeDate == null || currentDate.after(outTimeDate)) {
                            uploadFilePresenter.getOssBean("hr" + hrId);
                        }
                        String extensionName = Utils.getExtensionName(path);

                        Date currentTime = new Date();
                        // The key has the form yyyyMMdd/<hrId><timestamp>.<ext>. For example, with
                        // hrId 12 and a jpg file it is the day folder, then 12 followed directly
                        // by the timestamp, then .jpg.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                        String dateString = formatter.format(currentTime);
                        //按照时间建立文件夹
                        String key = dateString + "/" + hrId + DateUtil.createTimeSteamp() + "." + extensionName;
                        // With no client, nothing is uploaded and no message is shown; the image
                        // has to be picked again after credentials arrive.
                        if (oss != null) {
                            tipDialog.show();
                            uploadFilePresenter.ossUpload(oss, path, key);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Each credential response rebuilds the client and stores its expiry, parsed at minute
     * precision, for the check in onActivityResult.
     */
    @Override
    public void getOssBeanSuccess(OssBean ossBean) {
        //使用授权信息初始化OSS
        initOSS(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());

        //保存过期时间
        outTimeDate = DateUtil.parseStrToDate(ossBean.getExpiration(), "yyyy-MM-dd HH:mm");
    }


    /**
     * 初始化OSS
     *
     * @param accessKeyId
     * @param accessKeySecret
     * @param securityToken
     */
    private void initOSS(String accessKeyId, String accessKeySecret, String securityToken) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        OSSLog.enableLog();//打印日志
        try {
            // The endpoint comes from the system property named by
            // UploadFilePresenter.ENDPOINT_PROPERTY, with a fixed default when the property is
            // unset.
            oss = new OSSClient(getApplicationContext(), System.getProperty(UploadFilePresenter.ENDPOINT_PROPERTY, "https://oss-cn-shanghai.aliyuncs.com"), credentialProvider, conf);
        } catch (Exception e) {
            e.printStackTrace();
            // If the client cannot be built, oss keeps its previous value and new credentials are
            // requested; their arrival calls this method again.
            uploadFilePresenter.getOssBean("hr" + hrId);
        }
    }

    @Override
    public void onUploadFileError(String errorMessage) {
        tipDialog.dismiss();
        ToastUtils.show(errorMessage);
    }

    @Override
    public void uploadSuccess(String path) {
        tipDialog.dismiss();
        // Replaces any stored path, so a later submit sends the new image.
        licensePath = path;

        // The view changes are posted to the UI thread before touching the widgets.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llUpdate.setVisibility(View.GONE);
                flPhoto.setVisibility(View.VISIBLE);
                Glide.with((Activity) mContext).load(path)
                        .into(ivPhoto);

                // A new image is submitted at once only while a review is pending; otherwise the
                // user still has to press submit.
                if (isVerifying) {
                    certificatePresenter.identifyLicense(licensePath);
                }
            }
        });


    }

    /**
     * Set to true only when company info reports a pending review; nothing in this class resets
     * it.
     */
    boolean isVerifying = false;


    @OnClick({R.id.ll_update, R.id.fl_photo, R.id.btn_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // The empty upload area and the existing photo both open the picker.
            case R.id.ll_update:
            case R.id.fl_photo:
                upload();
                break;
            case R.id.btn_submit:
                // Sends whatever licensePath holds, including an empty string when nothing was
                // stored or uploaded.
                certificatePresenter.identifyLicense(licensePath);
                break;
        }
    }

    QMUITipDialog tipDialog;

    private void upload() {
        // The gallery opens only when all three permissions are granted; a refusal ends without
        // any message. The picker answers through onActivityResult with
        // PictureConfig.CHOOSE_REQUEST.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) { // 在android 6.0之后需要动态的获取权限
                        // 进入相册
                        PictureSelector.create(mContext)
                                .openGallery(PictureMimeType.ofImage())// 图片
                                .maxSelectNum(1)// 最大图片选择数量
                                .minSelectNum(1)// 最小选择数量
                                .imageSpanCount(4)// 每行显示个数
                                .selectionMode(PictureConfig.SINGLE)// 单选
                                .previewImage(true)// 是否可预览图片
                                .isCamera(true)// 是否显示拍照按钮 true or false
                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                                .enableCrop(true)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .glideOverride(160, 160)// int glide 加载宽高
                                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
    }

    @Override
    public void onIndentifySuccess() {

        // The event, the toast and finish all run on the UI thread; finish closes this screen
        // after the event has been posted.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 通知刷新认证状态
                EventBusUtil.sendEvent(new Event<>(34));
                ToastUtils.show("提交审核成功");
                finish();
            }
        });
    }
}
