/*
 * Declares the upload roles: the model fetches an OssBean, and the presenter requests it and
 * uploads a file through an OSSClient. The view receives the bean, a url string on success, or an
 * error message.
 */
package com.pelvirio.job91company.position.presenter;

import com.alibaba.sdk.android.oss.OSSClient;
import com.pelvirio.job91company.common.bean.OssBean;

import io.reactivex.Observable;

public class UploadFileContract {

    public interface UploadFiletModel{
        Observable<OssBean> getOssBean(String data);
    }

    public interface Persenter{
        void getOssBean(String data);

        void ossUpload(OSSClient client, String filePath, String fileName);
    }

    public interface View{
        void getOssBeanSuccess(OssBean ossBean);

        void uploadSuccess(String url);

        void onUploadFileError(String mes);
    }
}
