/*
 * Edits a list of up to MAX_PICS picture URLs shown in a three-column grid. On start it splits the
 * incoming comma-joined extra into the adapter and asks CompanyPresenter for the current HR;
 * getCurrentHrInfoSuccess stores hrId and asks UploadFilePresenter for OSS credentials, which
 * getOssBeanSuccess turns into the oss client and its expiry outTimeDate. A pick runs through a
 * permission request, the picture selector and onActivityResult, which uploads with oss when it is
 * set; uploadSuccess then appends the returned URL. Save returns mAdapter.getPics() under the same
 * extra key.
 */
package com.pelvirio.job91company.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.common.bean.OssBean;
import com.pelvirio.job91company.mine.adapter.EditPicsListAdapter;
import com.pelvirio.job91company.position.presenter.UploadFIleModel;
import com.pelvirio.job91company.position.presenter.UploadFileContract;
import com.pelvirio.job91company.position.presenter.UploadFilePresenter;
import com.pelvirio.job91company.util.Const;
import com.pelvirio.job91company.util.DateUtil;
import com.pelvirio.job91company.util.ToastUtils;
import com.pelvirio.job91company.util.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The company's pictures: shows the comma-joined URLs it is started with (Const.INTENT_EDIT_PICS),
 * adds pictures uploaded to OSS, removes them, and hands the joined URLs back on save.
 */
public class EditPicsActivity extends MBaseActivity implements UploadFileContract.View, CompanyContract.View {

    /** The most pictures the company page holds. */
    static final int MAX_PICS = 9;

    RecyclerView rvPics;
    EditPicsListAdapter mAdapter;
    UploadFilePresenter uploadFilePresenter;
    CompanyPresenter companyPresenter;
    QMUITipDialog tipDialog;
    /**
     * Null until credentials arrive, and reset to null once they expire; onActivityResult uploads
     * only while it is set.
     */
    OSSClient oss;
    /**
     * Credential expiry from OssBean; null means none was fetched yet, which onActivityResult
     * treats the same as expired.
     */
    private Date outTimeDate;
    /**
     * Stays 0 until getCurrentHrInfoSuccess runs; it names the credential request ("hr" + hrId)
     * and prefixes each upload key, so a request made before the HR arrives uses "hr0".
     */
    private Long hrId = 0L;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_pics;
    }

    @Override
    protected void initTitle() {
        setToolbarView(R.string.edit_pics_title);
    }

    @Override
    protected void initView() {
        rvPics = findViewById(R.id.rv_pics);
        rvPics.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new EditPicsListAdapter(R.layout.edit_pics_list_item_layout, mContext);
        rvPics.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon removes a picture; clicks on other child views are ignored.
                if (view.getId() == R.id.iv_del) {
                    mAdapter.remove(position);
                }
            }
        });
        String pics = getIntent().getStringExtra(Const.INTENT_EDIT_PICS);
        if (!TextUtils.isEmpty(pics)) {
            // The copy into a new ArrayList matters: Arrays.asList has a fixed size, while the
            // adapter's remove and addData need a list that can shrink and grow. For example
            // "a.jpg,b.jpg" gives two items; a null or empty extra leaves the grid empty.
            mAdapter.setNewData(new ArrayList<>(Arrays.asList(pics.split(","))));
        }
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is checked before picking, so with 9 pictures shown the picker does
                // not open.
                if (mAdapter.getData().size() >= MAX_PICS) {
                    ToastUtils.show("最多上传" + MAX_PICS + "张图片");
                    return;
                }
                pick();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Returns the current pictures with RESULT_OK; leaving by Back sets no result, so
                // the caller keeps its old list.
                data.putExtra(Const.INTENT_EDIT_PICS, mAdapter.getPics());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // The loading dialog is shown just before an upload starts and dismissed in uploadSuccess
        // or onUploadFileError.
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在上传")
                .create();
        uploadFilePresenter = new UploadFilePresenter(new UploadFIleModel(), this, this);
        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
        // This HR lookup starts the chain that fetches OSS credentials; until it completes, picks
        // cannot be uploaded.
        companyPresenter.getCurrentHrInfoForActivity();
    }

    @Override
    protected void initData() {
    }

    private void pick() {
        // RxPermissions emits true only when all three permissions are granted; if any one is
        // refused, nothing opens and no message is shown.
        new RxPermissions(this).request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Single-image mode with compression; the chosen file comes back to
                        // onActivityResult under CHOOSE_REQUEST.
                        PictureSelector.create(mContext)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .selectionMode(PictureConfig.SINGLE)
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList.isEmpty()) {
            return;
        }
        // Only the first selected item is used, matching the single-select picker.
        String path = selectList.get(0).getPath();
        // For expired or never-fetched credentials the client is dropped and new ones are
        // requested; oss is then null at the check below unless getOssBeanSuccess has already run,
        // so the pick ends with the retry message.
        if (outTimeDate == null || new Date().after(outTimeDate)) {
            oss = null;
            uploadFilePresenter.getOssBean("hr" + hrId);
        }
        String dateString = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The object key is the day folder, then hrId, a timestamp and the file's extension: for
        // hrId 12 and a .jpg file it takes the form yyyyMMdd/12<timestamp>.jpg.
        String key = dateString + "/" + hrId + DateUtil.createTimeSteamp() + "." + Utils.getExtensionName(path);
        if (oss != null) {
            tipDialog.show();
            uploadFilePresenter.ossUpload(oss, path, key);
        } else {
            ToastUtils.show("上传准备中，请稍后重试");
        }
    }

    @Override
    public void getOssBeanSuccess(OssBean ossBean) {
        // The server's three OSS values build a temporary-token credential for the client.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // 15-second connect and socket timeouts, at most 5 parallel requests and 2 retries for a
        // failed request.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        // The endpoint comes from the system property named by ENDPOINT_PROPERTY when it is set,
        // otherwise from UploadFilePresenter.ENDPOINT.
        oss = new OSSClient(getApplicationContext(),
                System.getProperty(UploadFilePresenter.ENDPOINT_PROPERTY, UploadFilePresenter.ENDPOINT),
                credentialProvider, conf);
        // This expiry decides when onActivityResult next drops the client and fetches fresh
        // credentials.
        outTimeDate = DateUtil.parseStrToDate(ossBean.getExpiration(), "yyyy-MM-dd HH:mm");
    }

    @Override
    public void uploadSuccess(String url) {
        tipDialog.dismiss();
        // Appends the uploaded URL to the grid as a new item after the existing pictures.
        mAdapter.addData(url);
    }

    @Override
    public void onUploadFileError(String mes) {
        tipDialog.dismiss();
        ToastUtils.show(mes);
    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {
        // hrId must be stored before the credential request, because that request is named from
        // it.
        hrId = hr.getId();
        uploadFilePresenter.getOssBean("hr" + hrId);
    }

    @Override
    public void onDataError(String message) {
        ToastUtils.show(message);
    }

    /**
     * The remaining CompanyContract.View callbacks do nothing on this screen, since it asks
     * CompanyPresenter only for the current HR.
     */
    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo bean) {
    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> beans) {
    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> beans) {
    }

    @Override
    public void editCompanyInfoSuccess() {
    }
}
