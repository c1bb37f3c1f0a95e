package com.lanverex.adapters.obj.lights;

import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanverex.LightActivity;
import com.lanverex.R;

/**
 * Light that paints a background layout one fixed color. apply binds lightBackground from the
 * activity through ButterKnife, then posts one update to the UI thread to set the color.
 */
public class ContiniousLight extends Light {

    @InjectView(R.id.lightBackground)
    RelativeLayout lightBackground;

    /**
     * Color actually painted, kept apart from the color passed to setColor in the constructor.
     */
    int color;

    public ContiniousLight(String name, int lightColor, int color) {
        this.setName(name);
        this.setColor(lightColor);
        this.color = color;
    }

    @Override
    public void apply(LightActivity activity) {
        // Binding must come before the update, which reads lightBackground.
        ButterKnife.inject(this, activity);

        activity.runOnUiThread(new ContiniousLightUpdate(this));
    }
}
