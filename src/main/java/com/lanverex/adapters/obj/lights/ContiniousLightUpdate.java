package com.lanverex.adapters.obj.lights;

/**
 * UI-thread task that paints the bound background with the light's own color field, not
 * getColor().
 */
class ContiniousLightUpdate implements Runnable {

    final ContiniousLight light;

    ContiniousLightUpdate(ContiniousLight light) {
        this.light = light;
    }

    @Override
    public void run() {
        light.lightBackground.setBackgroundColor(light.color);
    }

}
