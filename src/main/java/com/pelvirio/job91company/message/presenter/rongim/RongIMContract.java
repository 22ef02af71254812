/*
 * Declares the three roles behind the Rong IM token, group-info and join-group calls. View
 * receives results, Persenter starts requests, and RongIMModel returns each server call as an
 * Observable for the presenter to subscribe to.
 */
package com.pelvirio.job91company.message.presenter.rongim;

import com.pelvirio.job91company.common.bean.GroupInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class RongIMContract {
    public interface View {
        void getRcTokenSuccess(String token);
        void JoinGroupSuccess(Long id);
        /**
         * This overload lets the presenter hand back the interview and position details it was
         * given, alongside the server's result.
         */
        void JoinGroupSuccess(Long interviewId,Long isBack,Long positionId,Long resumeId,String address,String startDate,String positionName,String companyName);
        void getGroupInfosSuccess(List<GroupInfo> groupInfos);
    }

    public interface Persenter {
        void joinGroup(Long positionId,Long resumeId);
        void getRcToken();
        void getGroupInfos(String type);
        void listRcGroup(String group);
    }

    public interface RongIMModel {
        Observable<String> getRcToken();
        Observable<List<GroupInfo>> getGroupInfos(String type);
        Observable<Long> joinGroup(RequestBody body);
    }
}
