// Stand-in for the SlidingMenu library's listener told when the menu has closed.
package com.jeremyfeinstein.slidingmenu.lib;

public interface o {
    void a();
}
