package com.lanverex.adapters.obj.lights;

class BlinkUpdate implements Runnable {
    
    final BlinkTask task;
    
    BlinkUpdate(BlinkTask task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        // Runs on the UI thread. It flips on, then paints colorOn when on is true, otherwise colorOff.
        task.light.on = !task.light.on;
        if (task.light.on) {
            task.light.background.setBackgroundColor(task.light.colorOn);
        } else {
            task.light.background.setBackgroundColor(task.light.colorOff);
        }

        // Reapplies the window parameters captured in BlinkLight.apply.
        task.light.window.setAttributes(task.light.windowParams);
    }

}
