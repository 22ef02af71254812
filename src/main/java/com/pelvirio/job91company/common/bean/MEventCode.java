/*
 * Collects the int codes that tag event-bus events, so sender and receiver compare against the
 * same constant; both classes hold constants only.
 */
package com.pelvirio.job91company.common.bean;

/**
 * EventBus事件码
 */

public final class MEventCode {


    /**
     * Codes skip 10 to 15 and 26 to 31, so check the whole list before adding one; two equal
     * values would leave receivers unable to tell the events apart.
     */
    public final static class EventCode{
        public static final int SELECTED_POSITIONID_CHANGE = 1;             //选择职位发生改变
        public static final int DELIVER_RESUME_LIST = 2;                    //传递简历列表
        public static final int RONGIM_CONNECT_SUCCESS = 3;                 //融云连接成功
        public static final int DELIVER_WEB_URL = 4;                        //传递资源管理链接
        public static final int DELIVER_SEARCH_RESUME_LIST = 5;             //传递人才搜索列表
        public static final int SET_REMARK_SUCCESS = 6 ;                    //标记成功
        public static final int SEND_COMMON_LANGUAGE = 7;                   //发送常用语
        public static final int INIT_GROUPINFO = 8;                         //初始话会话群
        public static final int ADD_INTERVIEW_UPDATE = 9;                   //刷新约面
        public static final int COLLECTION_CHANGE= 16;                      //收藏改变
        public static final int DELIVER_NEW_RECOMMEND_RESUME_LIST = 17;     //新的推荐简历列表
        public static final int RONGIM_KICK_OUT = 18;                       //被踢下线
        public static final int RESUME_READ = 19;                           //简历已读
        public static final int CHANGE_POSITION_STATUS_SUCCESS = 20;        //修改职位状态成功
        public static final int EDIT_POSITION_SUCCESS = 21;                 //编辑职位成功
        public static final int PUBLISH_POSITION_SUCCESS = 22;              //发布职位成功

        public static final int DEL_POSITION_SUCCESS = 23;              //删除职位成功
        public static final int DELIVER_COMPANY_INFO = 24;              //传递公司信息

        public static final int EDIT_COMPANY_INFO = 25;                 //编辑公司信息


        public static final int EDIT_COMPANY_EDIT_POSITION_DEL = 32;    //传递职位删除的id

        public static final int DELIVER_RECEIVE_RESUME_LIST = 33;       //传递收到简历列表

        public static final int VALIDATE_CHANGE = 34;                   //状态更新

        /**
         * DELIVER_QUESTION and DELIVER_QUESTION_EVENT share a description but use different
         * values, 35 and 38, so a receiver must test the exact constant its sender posts.
         */
        public static final int DELIVER_QUESTION = 35;                  //投递自定义问题
        public static final int DELIVER_DEL_CODE = 36;                  //删除标识
        public static final int DELIVER_MODEL_CODE = 37;                //进入删除模式标识

        public static final int DELIVER_QUESTION_EVENT = 38;            //投递自定义问题

        public static final int UPDATE_QUESTION_LIST = 39;              //更新问题列表

        /**
         * Distinct from DELIVER_MODEL_CODE (37); both concern delete mode, but receivers see them
         * as separate events.
         */
        public static final int UPDATE_DEL_MODEL = 40;                 //删除模式设置

    }
}
