/*
 * Groups the three icons, title and slug of one sport type.
 */
package com.lanverex.adapters.obj;

/**
 * Plain holder with public fields. Nothing is validated, and the fields can change after
 * construction.
 */
public class SportTypeEntry {
    
    public int listIcon;
    public int iconPressed;
    public int icon;
    public String title;
    public String slug;

    /**
     * Arguments are stored in the order given; the three icon values are all ints, so swapping
     * them compiles without any error.
     */
    public SportTypeEntry(int listIcon, int iconPressed, int icon, String title, String slug) {
        this.listIcon = listIcon;
        this.iconPressed = iconPressed;
        this.icon = icon;
        this.title = title;
        this.slug = slug;
    }
}
