/*
 * Light that flashes the background white and black on a fixed timed pattern. apply binds
 * lightBackground through ButterKnife, then starts a thread that posts toggles, and each toggle
 * reads the shared on flag and the two colors.
 */
package com.lanverex.adapters.obj.lights;

import android.graphics.Color;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanverex.LightActivity;
import com.lanverex.R;

public class SosLight extends Light {

    @InjectView(R.id.lightBackground)
    RelativeLayout lightBackground;

    boolean on = true;
    int onColor, offColor;

    /**
     * Durations in multiples of unitMillis; there are 18 entries, an even count, so each full pass
     * leaves on as it began.
     */
    static final int[] pattern = new int[]{10, 10, 10, 10, 10, 30, 30, 10, 30,
            10, 30, 30, 10, 10, 10, 10, 10, 90};

    static int unitMillis = 60;

    public SosLight(String name, int color) {
        this.setName(name);
        this.setColor(color);
        this.onColor = Color.parseColor("#ffffff");
        this.offColor = Color.parseColor("#000000");
    }

    @Override
    public void apply(LightActivity activity) {
        // Binding happens before the thread starts, because every toggle paints lightBackground.
        ButterKnife.inject(this, activity);

        new Thread(new SosBlinkTask(this, activity)).start();
    }
}
