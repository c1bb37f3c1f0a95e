// Stand-in for the SlidingMenu library's listener told when the menu starts to open.
package com.jeremyfeinstein.slidingmenu.lib;

public interface p {
    void a();
}
