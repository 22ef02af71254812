/*
 * Shows one image from a URL list and opens an image browser when it is tapped. newInstance copies
 * the URLs into the arguments under "urls" and the index under "position"; initView reads both
 * back and loads that URL into the drawee view; a click sends the same list and index to
 * ImagePagerActivity.
 */
package com.pelvirio.job91company.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvirio.job91company.R;
import com.pelvirio.job91company.base.RecyclerviewFragment;
import com.pelvirio.job91company.common.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageFragment extends RecyclerviewFragment {


    /**
     * Set from the arguments in initView and reused by the click handler; stays 0 if no arguments
     * exist.
     */
    public int position;

    /**
     * urls is static, so every ImageFragment shares it and each newInstance call replaces it. The
     * click handler reads the arguments, not this field.
     */
    static ArrayList<String> urls;

    @BindView(R.id.iv_banner)
    SimpleDraweeView photoView;


    @BindView(R.id.ll_img)
    LinearLayout llImg;

    Unbinder unbinder;
    Unbinder unbinder1;

    /**
     * A null mStrings throws NullPointerException in the copy loop; an empty list yields an empty
     * argument list.
     */
    public static ImageFragment newInstance(int index,List<String> mStrings) {
        final ImageFragment f = new ImageFragment();
        Bundle args = new Bundle();
        args.putInt("position", index);
        urls = new ArrayList<>();
        for (String url : mStrings) {
            urls.add(url);
        }
        args.putStringArrayList("urls", urls);
        f.setArguments(args);
        return f;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");

            ArrayList<String> list = bundle.getStringArrayList("urls");
            // The index must lie within the list or get throws IndexOutOfBoundsException; index 2,
            // for example, needs at least three URLs.
            photoView.setImageURI(list.get(position));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_image_layout;
    }

    @OnClick(R.id.iv_banner)
    public void onViewClicked() {

        imageBrower(position,getArguments().getStringArrayList("urls"));


    }

    /**
     * Uses the inherited mContext to start ImagePagerActivity; the extra keys image_urls and
     * image_index must match what that activity reads.
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {

        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls",urls2);
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }
}
