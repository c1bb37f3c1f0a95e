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
        // One toggle every 1000 ms, so a full on/off cycle takes 2 s.
        while (true) {
            activity.runOnUiThread(new BlinkUpdate(this));
        
            // The update reads light.on only when it runs on the UI thread.
            light.on = !light.on;
        
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
