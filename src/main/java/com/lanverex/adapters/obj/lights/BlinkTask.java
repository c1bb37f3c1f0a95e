package com.lanverex.adapters.obj.lights;

import com.lanverex.LightActivity;

class BlinkTask implements Runnable {
    
    final BlinkLight light;
    final LightActivity activity;
    
    BlinkTask(BlinkLight light, LightActivity activity) {
        this.light = light;
        this.activity = activity;
    }

    @Override
    public void run() {
        // One toggle every 1000 ms, so a full on/off cycle takes 2 s, until the screen is destroyed.
        while (!activity.isDestroyed()) {
            // The update flips and reads light.on on the UI thread.
            activity.runOnUiThread(new BlinkUpdate(this));
        
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
