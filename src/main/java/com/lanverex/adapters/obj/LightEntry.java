package com.lanverex.adapters.obj;

/**
 * Plain holder with public fields. Nothing is validated, and the fields can change after
 * construction.
 */
public class LightEntry {
    
    public int priority;
    public int duration;
    public int order;
    public String title;
    public String subtitle;

    public LightEntry(int priority, int duration, int order, String title, String subtitle) {
        this.priority = priority;
        this.duration = duration;
        this.order = order;
        this.title = title;
        this.subtitle = subtitle;
    }
}
