package com.pelvirio.job91company;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvirio.job91company.util.Urls;

/**
 * Base of the older version's fragments: the view comes from {@link #initView(LayoutInflater)}
 * and is set up in {@link #initLayout(View)}; a progress dialog and a tip dialog are offered.
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog progressDialog;

    public abstract View initView(LayoutInflater inflater);

    public void initLayout(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater);
        initLayout(view);
        return view;
    }

    public void showProgress(String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A message with an OK button.
     */
    public void popTip(String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        new AlertDialog.Builder(getActivity()).setMessage(message).setPositiveButton("确定", null).show();
    }

    /**
     * Shares the link of the company's page through the phone's share sheet.
     */
    public void share(HXApplication application) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, Urls.companyshare + "?companyid=" + application.companyID());
        startActivity(Intent.createChooser(intent, "分享"));
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        super.onDestroyView();
    }
}
