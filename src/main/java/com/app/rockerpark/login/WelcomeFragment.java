/*
 * Builds one page of a guide pager. The view inflates a layout that holds a single image, and
 * Glide fills that image from the URL in the fragment's "file" argument, caching the download on
 * disk.
 */
package com.app.rockerpark.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.rockerpark.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * One guide page: shows the image whose URL is the "file" argument.
 */
public class WelcomeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_welcome, container, false);
        ImageView ivWelcome = (ImageView) view.findViewById(R.id.iv_welcome);
        // Without the argument the page stays blank.
        if (getArguments() != null && getArguments().getCharSequence("file") != null) {
            // Glide.with(this) ties the request to this fragment's lifecycle, so the load pauses
            // or is cleared as the fragment stops or is destroyed. DiskCacheStrategy.ALL keeps
            // both the downloaded and the decoded image.
            Glide.with(this)
                    .load(getArguments().getCharSequence("file").toString())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivWelcome);
        }
        return view;
    }
}
