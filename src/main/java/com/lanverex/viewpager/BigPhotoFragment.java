/*
 * Full-size photo page: it inflates a layout holding one image view and loads into it the image
 * URL given to newInstance, using the shared Universal Image Loader instance. The URL is kept in
 * the arguments bundle under "uri_slide_img", so it survives fragment recreation. A fragment built
 * without newInstance has no arguments to read.
 */
package com.lanverex.viewpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanverex.R;
import com.lanverex.application.LanverexApplication;

public class BigPhotoFragment extends Fragment {

    @InjectView(R.id.bigPhotoImage) ImageView image;

    public static Fragment newInstance(String url)
    {
        Fragment f = new BigPhotoFragment();
        Bundle args = new Bundle();
        args.putString("uri_slide_img", url);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_bigphoto, container, false);
        // Binding must come before the image field is used below; until then it is null.
        ButterKnife.inject(this, v);

        ImageLoader loader = ImageLoader.getInstance();
        DisplayImageOptions displayOptions = LanverexApplication.createDisplayOptions();
        // The load runs asynchronously and fills the view when done, styled by the application's
        // shared display options.
        loader.displayImage(getArguments().getString("uri_slide_img"), image, displayOptions);

        return v;
    }

}
