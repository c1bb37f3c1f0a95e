// Stand-in for the SlidingMenu library's listener told when the menu has opened.
package com.jeremyfeinstein.slidingmenu.lib;

public interface q {
    void a();
}
