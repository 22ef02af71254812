/*
 * Declares the HTTP endpoints of a hiring back end as a Retrofit interface, so each method stands
 * for one request and Retrofit builds the implementation at run time. Every call returns an RxJava
 * Observable that yields the decoded body: a bean, a list of beans, a plain String or Long, or the
 * generic Response wrapper. Paths are relative and resolve against a base URL; most start with the
 * PATH_API prefix, while the metadata and oss paths do not. Methods marked @Url take a path built
 * by the caller instead of a fixed one, and the string constants declared here serve as the bases
 * for such paths. Some GET methods come in pairs that hit one path, one with a "cache" header and
 * one without, and a few POST methods share a path under different names.
 */
package com.pelvirio.job91company.network.service;

import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.DressBean;
import com.pelvirio.job91company.common.bean.GroupInfo;
import com.pelvirio.job91company.common.bean.HostPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.common.bean.Interview;
import com.pelvirio.job91company.common.bean.JobCategory;
import com.pelvirio.job91company.common.bean.NetWelfare;
import com.pelvirio.job91company.common.bean.OpenCity;
import com.pelvirio.job91company.common.bean.OssBean;
import com.pelvirio.job91company.common.bean.PositionDetail;
import com.pelvirio.job91company.common.bean.PositionList;
import com.pelvirio.job91company.common.bean.QuestionList;
import com.pelvirio.job91company.common.bean.RecommenTalentList;
import com.pelvirio.job91company.common.bean.ResumeDetail;
import com.pelvirio.job91company.common.bean.ResumeList;
import com.pelvirio.job91company.common.bean.SearchTalentList;
import com.pelvirio.job91company.common.bean.Trade;
import com.pelvirio.job91company.common.bean.UserPackage;
import com.pelvirio.job91company.network.response.Response;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Shared prefix for the service paths. Interface fields are implicitly public static final, so
     * other code reads it as ApiService.PATH_API. It has no leading slash, so PATH_API +
     * "auth/jwt/hr/token" resolves to the base URL followed by api/auth/jwt/hr/token. With a
     * leading slash, Retrofit would resolve the path from the host root instead.
     */
    String PATH_API = "api/";
    /**
     * Absolute server root. It ends in "/" because Retrofit requires that of a base URL, and
     * relative paths such as "metadata/city/list" are appended after that slash.
     */
    String Host = "https://api.hiring.example/";
    String REFRESH_POSOTION = PATH_API + "position/core/refreshPosition/";
    /**
     * Base for the sendCode request, which is a POST with no body. Whatever the caller appends
     * after the trailing slash is the only data the request carries, apart from headers added
     * elsewhere in the request chain.
     */
    String SEND_CODE = PATH_API + "position/hr/sendIdCode/";
    String VALIDATE_PHONE = PATH_API + "position/igt/validateMobileNum/";
    /**
     * Base for getPositionDetail. The caller appends the rest of the path, and the reply is
     * decoded as a PositionDetail. Unlike most GETs here, this request carries no "cache" header,
     * because the URL comes entirely from the argument.
     */
    String GET_POSITION_DETAIL = PATH_API + "position/core/getPosition/";
    /**
     * Base for sendValidateEmail, a bodiless POST that follows the same pattern as SEND_CODE.
     * Appending a value v after the slash gives api/position/hr/sendValidateEmail/v.
     */
    String EMAIL_CODE = PATH_API + "position/hr/sendValidateEmail/";
    /**
     * Base for downloadResume, a POST whose reply is decoded as a plain String rather than a bean.
     * The appended segment is the only thing that tells requests apart, since the method takes no
     * body or query parameters.
     */
    String DOWNLOAD_RESUME = PATH_API + "position/resume/download/";

    /**
     * 《Hr服务接口》
     */
    // 登录
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(PATH_API + "auth/jwt/hr/token")
    Observable<String> login(@Body RequestBody requestBody);

    // 获取群信息集合
    @GET(PATH_API + "position/hr/listRcGroup")
    Observable<List<GroupInfo>> getGroupInfos(@Query("groupIds") String groupIds);


    // 获取当前用户信息
    @GET(PATH_API + "position/hr/getCurrentHrInfo")
    @Headers({"cache:15"})
    Observable<Hr> getCurrentHrInfo();

    // 获取当前用户信息,不缓存
    @GET(PATH_API + "position/hr/getCurrentHrInfo")
    Observable<Hr> getCurrentHrInfoNoCache();

    // 获取融云Token
    @GET(PATH_API + "position/hr/getRcToken")
    Observable<String> getRcToken();


    /**
     * 《注册服务接口》
     */
    // 注册基础信息
    @POST(PATH_API + "position/igt/hr/register")
    Observable<String> registerBaseInfo(@Body RequestBody requestBody);

    // 注册公司信息
    @POST(PATH_API + "position/igt/company/register")
    Observable<String> registerCompanyInfo(@Body RequestBody requestBody);

    // 发送验证码
    @POST
    Observable<Response> sendCode(@Url String url);

    // 发送邮件
    @POST
    Observable<Response> sendValidateEmail(@Url String url);

    // 更新基础信息
    @POST(PATH_API + "position/hr/register")
    Observable<Response> register(@Body RequestBody requestBody);


    /**
     * 《 编辑Hr信息接口》
     */
    // 编辑子账号
    @POST(PATH_API + "position/hr/editSubAccount")
    Observable<Response> resetPassword(@Body RequestBody requestBody);

    // 验证邮箱
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(PATH_API + "position/hr/validateEmail")
    Observable<Response> validateEmail(@Body RequestBody requestBody);

    // 管理员认证
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(PATH_API + "position/hr/identifyAdmin")
    Observable<Response> identifyAdmin(@Body RequestBody requestBody);


    /**
     * 《公司接口》
     */
    // 获取当前公司信息
    @GET(PATH_API + "position/company/getCurrentCompanyInfo")
    Observable<CompanyInfo> getCurrentCompanyInfo();

    // 获取公司职位列表
    @GET(PATH_API + "position/core/findCompanyPosition")
    @Headers({"cache:15"})
    Observable<List<CompanyPosition>> getCompanyPositions();

    // 获取公司职位列表,不缓存
    @GET(PATH_API + "position/core/findCompanyPosition")
    Observable<List<CompanyPosition>> getCompanyPositionsNoCache();

    //公司hr列表
    @GET(PATH_API + "position/hr/findCompanyHr")
    Observable<List<Hr>> getCompanyHrs();

    // 更新公司信息
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(PATH_API + "position/company/update")
    Observable<Response> updateCompanyInfo(@Body RequestBody requestBody);

    // 公司认证
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(PATH_API + "position/company/identifyLicense")
    Observable<Response> identifyLicense(@Body RequestBody requestBody);


    /**
     * 《简历接口》
     */
    // 收藏简历
    @POST(PATH_API + "position/resume/collect")
    Observable<Response> follow(@Body RequestBody body);

    // 举报简历
    @POST(PATH_API + "position/resume/report")
    Observable<Response> report(@Body RequestBody body);

    // 简历详情
    @GET(PATH_API + "position/resume/getDetail")
    Observable<ResumeDetail> getResumeDetail(@Query("resumeId") Long resumeId);

    // 简历列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(PATH_API + "position/resume/list")
    Observable<ResumeList> getResumeListAction(@Body RequestBody body);

    // 设置简历备注
    @POST(PATH_API + "position/resume/remark")
    Observable<Long> setRemark(@Body RequestBody body);

    // 删除简历备注
    @DELETE(PATH_API + "position/resume/batchDeleteRemark")
    Observable<Response> delRemark(@Query("ids") Long ids);

    // 添加面试
    @POST(PATH_API + "position/resume/interview")
    Observable<Long> addInterview(@Body RequestBody body);

    // 设置简历面试信息
    @POST(PATH_API + "position/resume/updateInterview")
    Observable<Response> updateInterview(@Body RequestBody body);

    // 标记不合适
    @POST(PATH_API + "position/resume/interview")
    Observable<Long> unSuite(@Body RequestBody body);

    // 简历面试集合
    @POST(PATH_API + "position/resume/listInterview")
    Observable<Interview> getInterviewList(@Body RequestBody body);

    // 加入群
    @POST(PATH_API + "position/resume/joinGroup")
    Observable<Long> joinGroup(@Body RequestBody body);

    // 查看简历人数统计
    @GET(PATH_API + "position/resume/countBrowse")
    Observable<Response> countBrowse(@Query("resumeId") Long resumeId, @Query("positionId") Long positionId);

    // 下载简历
    @POST()
    Observable<String> downloadResume(@Url String url);

    /**
     * 《推荐人才接口》
     */
    // 获取推荐的牛人列表
    @GET(PATH_API + "position/recommend/users")
    Observable<RecommenTalentList> getRecommendTalentList(@Query("positionId") Long positionId,
                                                          @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    // 搜索条件检索人才
    @POST(PATH_API + "search/resume/core/list")
    Observable<SearchTalentList> getSearchTalentList(@Body RequestBody requestBody);

    // 推荐人才
    @POST(PATH_API + "search/resume/core/recmd")
    Observable<RecommenTalentList> getNewRecommendTalent(@Body RequestBody requestBody);


    /**
     * 《metaInfo接口》
     */
    // 大类集合
    @GET("metadata/category/list")
    @Headers({"cache:3600"})
    Observable<List<JobCategory>> getCategoryList();

    // 行业
    @GET("metadata/trade/list")
    @Headers({"cache:3600"})
    Observable<List<Trade>> getTradeList();

    // 公司福利标签
    @GET("metadata/welfareTag/list")
    @Headers({"cache:3600"})
    Observable<List<NetWelfare>> getWelfareTag();

    // 所有城市
    @GET("metadata/city/list")
    @Headers({"cache:3600"})
    Observable<List<DressBean>> getAllCities();

    // 有人才的城市
    @GET("metadata/city/listSearchOpenCity")
    @Headers({"cache:3600"})
    Observable<List<OpenCity>> getOpenCities();


    // 职位详情
    @GET
    Observable<PositionDetail> getPositionDetail(@Url String urls);

    // 热门职位查询
    @GET("metadata/hotPosition/list")
    @Headers({"cache:3600"})
    Observable<HostPosition> getHostPosition();


    // 职位刷新
    @GET
    Observable<Response> refreshPosition(@Url String url);
    /**
     * 《职位Action接口》
     */
    // 发布职位信息
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(PATH_API + "position/core/publish")
    Observable<Response> publishPosition(@Body RequestBody requestBody);

    // 更新职位信息
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(PATH_API + "position/core/update")
    Observable<Response> updatePosition(@Body RequestBody requestBody);

    // 职位列表
    @GET(PATH_API + "position/core/list")
    Observable<PositionList> getPositionList(@Query("pageSize") int pageSize,
                                             @Query("pageNo") int pageNo,
                                             @Query("close") int close);

    // 职位状态改变
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(PATH_API + "position/core/changeStatus")
    Observable<Response> changePositionStatus(@Body RequestBody body);

    // 删除职位
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(PATH_API + "position/core/changeStatus")
    Observable<Response> delPosition(@Body RequestBody body);


    /**
     * 《职位问答接口》
     */
    // 提交问题,回复问题
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(PATH_API + "position/core/question")
    Observable<Response> questionAction(@Body RequestBody body);

    // 问答列表
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST(PATH_API + "position/core/question/list")
    Observable<QuestionList> getQuestionList(@Body RequestBody body);


    /**
     * 《套餐接口》
     */
    // 获取当前套餐信息
    @GET(PATH_API + "position/order/getInUserPackage")
    Observable<UserPackage> getUserPackage();


    /**
     * 《其他接口》
     */
    // 获取OSS临时凭证
    @GET("oss/assumeRole")
    Observable<OssBean> getOssBean(@Query("roleSessionName") String roleSessionName);

    // 验证手机号
    @GET
    Observable<Response> validatePhone(@Url String url);
}
