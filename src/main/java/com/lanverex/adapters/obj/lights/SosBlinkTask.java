/*
 * Background loop that plays the SOS light's pattern repeatedly: for each entry it posts one
 * toggle to the UI thread, then sleeps for that entry's duration.
 */
package com.lanverex.adapters.obj.lights;

import com.lanverex.LightActivity;

class SosBlinkTask implements Runnable {

    final SosLight light;
    final LightActivity activity;

    SosBlinkTask(SosLight light, LightActivity activity) {
        this.light = light;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Repeats the pattern until the screen is destroyed.
        while (!activity.isDestroyed()) {
            // The destroyed check here lets the loop stop partway through a pattern instead of
            // finishing it.
            for (int i = 0; i < SosLight.pattern.length && !activity.isDestroyed(); i++) {
                activity.runOnUiThread(new SosToggleTask(this));

                try {
                    // The first entry, 10, times 60 ms gives 600 ms; a full pass sums to 360
                    // units, or 21600 ms.
                    Thread.sleep(SosLight.pattern[i] * SosLight.unitMillis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
