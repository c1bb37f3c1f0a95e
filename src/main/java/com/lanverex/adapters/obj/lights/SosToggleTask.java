/*
 * UI-thread step that paints onColor when on is true, otherwise offColor, then flips on.
 */
package com.lanverex.adapters.obj.lights;

class SosToggleTask implements Runnable {

    final SosBlinkTask blinkTask;

    SosToggleTask(SosBlinkTask task) {
        blinkTask = task;
    }

    @Override
    public void run() {
        // Since on starts true, the first run paints white.
        if (blinkTask.light.on) {
            blinkTask.light.lightBackground.setBackgroundColor(blinkTask.light.onColor);
        } else {
            blinkTask.light.lightBackground.setBackgroundColor(blinkTask.light.offColor);
        }

        blinkTask.light.on = !blinkTask.light.on;
    }

}
