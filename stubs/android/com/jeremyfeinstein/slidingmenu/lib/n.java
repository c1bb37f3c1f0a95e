// Stand-in for the SlidingMenu library's listener told when the menu starts to close.
package com.jeremyfeinstein.slidingmenu.lib;

public interface n {
    void a();
}
