/*
 * Tutorial page that shows an image and a text, both passed as resource ids to newInstance and
 * kept in the arguments under "res_image" and "res_content". onCreateView inflates the layout,
 * binds the views with ButterKnife, then sets the drawable and the looked-up string.
 */
package com.lanverex.viewpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanverex.R;

public class Register4Fragment extends Fragment {

    @InjectView(R.id.register4Image) ImageView image;
    @InjectView(R.id.register4Content) TextView content;

    public static Register4Fragment newInstance(int imageResId, int descriptionResId)
    {
        Register4Fragment f = new Register4Fragment();
        Bundle args = new Bundle();
        args.putInt("res_image", imageResId);
        args.putInt("res_content", descriptionResId);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // No parent is given, so the layout root's layout_ attributes are not applied at
        // inflation.
        View v = inflater.inflate(R.layout.fragment_register4, null);
        ButterKnife.inject(this, v);

        Bundle b = getArguments();
        image.setImageResource(b.getInt("res_image"));
        // An absent "res_content" reads as 0, and getString then throws because no resource has id
        // 0.
        content.setText(getString(b.getInt("res_content")));

        return v;
    }

}
