package com.lanverex.adapters.obj.lights;

import com.lanverex.LightActivity;

/**
 * Abstract base for light effects: holds a name and a color, and each subclass implements apply to
 * drive a LightActivity's screen.
 */
public abstract class Light {

    /**
     * Both fields are set by subclass constructors through the setters.
     */
    private String name;
    private int color;

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Apply this light in provided activity
     */
    public abstract void apply(LightActivity context);
}
