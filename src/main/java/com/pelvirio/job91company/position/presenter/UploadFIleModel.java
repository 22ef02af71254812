/*
 * Fetches an OssBean for the given data string by forwarding it to the API service and returning
 * the Observable as is.
 */
package com.pelvirio.job91company.position.presenter;

import com.pelvirio.job91company.common.bean.OssBean;
import com.pelvirio.job91company.network.NetWorkManager;

import io.reactivex.Observable;

public class UploadFIleModel implements UploadFileContract.UploadFiletModel {
    @Override
    public Observable<OssBean> getOssBean(String data) {
        return NetWorkManager.getApiService().getOssBean(data);
    }
}
