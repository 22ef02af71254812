package com.pelvirio.job91company.position.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelvirio.job91company.common.bean.OssBean;
import com.pelvirio.job91company.network.observer.DefaultObserver;
import com.pelvirio.job91company.network.utils.RxUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Gets the temporary OSS credentials (oss/assumeRole) and puts a local file into the company
 * bucket. The upload runs on the OSS SDK's own threads; uploadSuccess and onUploadFileError are
 * posted back to the main thread.
 */
public class UploadFilePresenter implements UploadFileContract.Persenter {

    /** The bucket the app's files are stored in. */
    public static final String BUCKET = "job91-company";

    /** The OSS endpoint the clients are made for, unless the system property below names another. */
    public static final String ENDPOINT = "https://oss-cn-shanghai.aliyuncs.com";

    /** System property naming the OSS endpoint (the server's replacement in runs and tests). */
    public static final String ENDPOINT_PROPERTY = "job91.oss.endpoint";

    private UploadFIleModel model;

    private UploadFileContract.View view;

    private RxAppCompatActivity mContext;

    public UploadFilePresenter(UploadFIleModel m, UploadFileContract.View v, RxAppCompatActivity c) {
        this.model = m;
        this.view = v;
        this.mContext = c;
    }

    @Override
    public void getOssBean(String data) {
        model.getOssBean(data)
                .compose(RxUtil.<OssBean>rxSchedulerHelper(mContext))
                .subscribe(new DefaultObserver<OssBean>() {
                    @Override
                    public void onSuccess(OssBean ossBean) {
                        view.getOssBeanSuccess(ossBean);
                    }
                });
    }

    /**
     * Puts the file at filePath under the key fileName and reports the object's public URL.
     */
    @Override
    public void ossUpload(final OSSClient client, String filePath, final String fileName) {
        PutObjectRequest put = new PutObjectRequest(BUCKET, fileName, filePath);
        client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                final String url = client.presignPublicObjectURL(BUCKET, fileName);
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.uploadSuccess(url);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.onUploadFileError("上传失败，请重试");
                    }
                });
            }
        });
    }
}
