/*
 * Builds the company certification list through two chained presenter calls. The company-info
 * callback adds the business-license row and starts the HR-info request, and the HR callback then
 * adds the email and admin-identity rows. Each row pairs a status icon with a number, 0, 1 or 2,
 * that goes with the authentication, audit and authenticated icons. Tapping a row opens a screen
 * chosen by the row's title, and event code 34 clears the rows and runs the chain again.
 */
package com.pelvirio.job91company.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.MBaseActivity;
import com.pelvirio.job91company.candidate.presenter.company.CompanyContract;
import com.pelvirio.job91company.candidate.presenter.company.CompanyModel;
import com.pelvirio.job91company.candidate.presenter.company.CompanyPresenter;
import com.pelvirio.job91company.common.bean.CertificationTab;
import com.pelvirio.job91company.common.bean.CompanyInfo;
import com.pelvirio.job91company.common.bean.CompanyPosition;
import com.pelvirio.job91company.common.bean.Hr;
import com.pelvirio.job91company.mine.adapter.CertificateListAdapter;
import com.pelvirio.job91company.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import valvilix.pelvirio.com.framelib.bean.Event;
import valvilix.pelvirio.com.framelib.widget.DividerDecoration;

/**
 * 企业认证列表
 */
public class CompanyCertificateActivity extends MBaseActivity implements CompanyContract.View {
    @BindView(R.id.rv_certification)
    RecyclerView rvCertification;
    CertificateListAdapter mAdapter;
    CompanyPresenter companyPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_company_certificate;
    }

    @Override
    protected void initView() {
        rvCertification.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CertificateListAdapter(R.layout.certificate_list_item_layout);
        rvCertification.setAdapter(mAdapter);
        rvCertification.addItemDecoration(new DividerDecoration(mContext));
        // The company-info request starts the chain here; the click listener set after it only
        // reacts to taps on rows that have already been added.
        companyPresenter = new CompanyPresenter(new CompanyModel(), this, this);
        companyPresenter.getCurrentCompanyInfo();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CertificationTab tab =
                        mAdapter.getData().get(position);
                // Matching is done on the exact title strings used when the rows are added, so a
                // row whose title does not match opens nothing.
                switch (tab.getTabTitle()) {
                    case "营业执照":
                        Intent intent = new Intent(mContext, LicenseActivity.class);
                        startActivity(intent);
                        break;
                    case "邮箱认证":
                        Intent emailI =
                                new Intent(mContext, EmailIndentifyActivity.class);
                        startActivity(emailI);
                        break;
                    case "管理员身份认证":
                        Intent i = new Intent(mContext, AdminIdentifyActivity.class);
                        startActivity(i);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
        setToolbarView("企业认证", 0);
    }

    @Override
    public void getCurrentCompanyInfoSuccess(CompanyInfo currentCompanyInfo) {
        // The HR request starts only after company info succeeds, so an error on the first call
        // means no HR rows are ever added.
        companyPresenter.getCurrentHrInfoForActivity();
        // An empty license gives status 0, and a license with a non-null audit value, true or
        // false, gives 2. A license whose audit is null gives 1; for example, an uploaded license
        // awaiting review shows the audit icon with 1.
        if (TextUtils.isEmpty(currentCompanyInfo.getLicense())) {
            mAdapter.addData(new CertificationTab("营业执照",
                    "上传营业执照", R.drawable.ic_hx_img_charter,
                    R.drawable.ic_hx_icon_authentication,
                    0));
        } else {
            if (currentCompanyInfo.getAudit() != null) {
                if (currentCompanyInfo.getAudit()) {
                    mAdapter.addData(new CertificationTab("营业执照",
                            "上传营业执照", R.drawable.ic_hx_img_charter,
                            R.drawable.ic_hx_icon__authenticated,
                            2));
                } else {
                    mAdapter.addData(new CertificationTab("营业执照",
                            "上传营业执照", R.drawable.ic_hx_img_charter,
                            R.drawable.ic_hx_icon__authenticated,
                            2));
                }
            } else {
                mAdapter.addData(new CertificationTab("营业执照",
                        "上传营业执照", R.drawable.ic_hx_img_charter,
                        R.drawable.ic_hx_icon_audit,
                        1));
            }
        }
    }

    @Override
    public void editCompanyInfoSuccess() {
    }

    @Override
    public void getCurrentHrInfoSuccess(Hr hr) {
        // The email row is added only when the HR record has an email, and it is always shown with
        // status 2.
        if (!TextUtils.isEmpty(hr.getEmail())) {
            mAdapter.addData(new CertificationTab("邮箱认证",
                    "通过邮箱获取验证码激活", R.drawable.ic_hx_img_mail,
                    R.drawable.ic_hx_icon__authenticated,
                    2));
        }
        // An admin gets status 2 with the identity icon. For anyone else, an empty ID card gives 0
        // and a filled one gives 1.
        if (hr.isAdmin()) {
            mAdapter.addData(new CertificationTab("管理员身份认证",
                    "上传管理员身份证", R.drawable.ic_identity,
                    R.drawable.ic_hx_icon__authenticated,
                    2));
        } else {
            if (TextUtils.isEmpty(hr.getIdCard())) {
                mAdapter.addData(new CertificationTab("管理员身份认证",
                        "上传管理员身份证", R.drawable.ic_hx_img_charter,
                        R.drawable.ic_hx_icon_authentication,
                        0));
            } else {
                mAdapter.addData(new CertificationTab("管理员身份认证",
                        "上传管理员身份证", R.drawable.ic_hx_img_charter,
                        R.drawable.ic_hx_icon_audit,
                        1));
            }
        }
    }

    @Override
    public void getCompanyHrsSuccess(List<Hr> companyHrs) {

    }

    @Override
    public void getCompanyPositionsSuccess(List<CompanyPosition> companyPositions) {

    }


    @Override
    public void onDataError(String msg) {
        // Errors from either request only show a toast, so any rows already added stay in place.
        ToastUtils.show(msg);
    }

    @Override
    protected void receiveEvent(Event event) {
        // reload the certification list
        if (event.getCode() == 34) {
            // Because rows are appended with addData, the list is first replaced with an empty
            // one; without that, a reload would duplicate every row.
            mAdapter.setNewData(new ArrayList<CertificationTab>());
            companyPresenter.getCurrentCompanyInfo();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
