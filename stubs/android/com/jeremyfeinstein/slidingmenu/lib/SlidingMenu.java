// Stand-in for the SlidingMenu library's SlidingMenu: a menu that slides out beside an activity's content.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the menu behind the content it takes from the activity. Opening moves the content aside by
 * the menu's width (the view's width less the behind offset); a horizontal swipe towards the open
 * side opens the menu while sliding is enabled, and a tap on the content still visible closes it.
 */
public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    /** A swipe may start anywhere over the content; otherwise only at the menu's edge. */
    public static final int TOUCHMODE_FULLSCREEN = 1;
    /** Takes the whole window, action bar included. */
    public static final int SLIDING_WINDOW = 0;
    /** Takes the activity's content view only. */
    public static final int SLIDING_CONTENT = 1;

    private static final int EDGE_DP = 48;

    private int mode = LEFT;
    private int touchModeAbove;
    private int behindOffset;
    private float fadeDegree;
    private boolean slidingEnabled = true;
    private boolean open;
    private View menu;
    private View content;
    private OnOpenListener openListener;
    private OnCloseListener closeListener;
    private OnOpenedListener openedListener;
    private OnClosedListener closedListener;

    private float downX, downY;
    private boolean dragging;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
        placeMenu();
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setBehindOffset(int behindOffset) {
        this.behindOffset = behindOffset;
        placeMenu();
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    public void setSlidingEnabled(boolean slidingEnabled) {
        this.slidingEnabled = slidingEnabled;
    }

    public void setOnOpenListener(OnOpenListener listener) {
        openListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        openedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        closedListener = listener;
    }

    /** Moves the window's (SLIDING_WINDOW) or the content view's (SLIDING_CONTENT) view into this one. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent = slideStyle == SLIDING_WINDOW
                ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        content = parent.getChildAt(0);
        parent.removeView(content);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Inflates the menu behind the content, hidden until the menu opens. */
    public void setMenu(int layout) {
        if (menu != null) {
            removeView(menu);
        }
        menu = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(menu, 0);
        placeMenu();
        show(open ? 1f : 0f);
    }

    /** Toggles the menu. */
    public void toggle() {
        // Opens or closes at once; the library's toggle animates the slide.
        if (open) {
            close();
        } else {
            open();
        }
    }

    private void open() {
        if (openListener != null) {
            openListener.onOpen();
        }
        open = true;
        show(1f);
        // Called straight after OnOpenListener; the library tells OnOpenedListener only when the
        // opening animation ends.
        if (openedListener != null) {
            openedListener.onOpened();
        }
    }

    private void close() {
        if (closeListener != null) {
            closeListener.onClose();
        }
        open = false;
        show(0f);
        if (closedListener != null) {
            closedListener.onClosed();
        }
    }

    private void placeMenu() {
        if (menu == null) {
            return;
        }
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                mode == LEFT ? Gravity.LEFT : Gravity.RIGHT);
        if (mode == LEFT) {
            lp.rightMargin = behindOffset;
        } else {
            lp.leftMargin = behindOffset;
        }
        menu.setLayoutParams(lp);
    }

    private int menuWidth() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return Math.max(1, width - behindOffset);
    }

    /** Shows the given part (0 closed, 1 open) of the menu; the menu fades by fadeDegree while partly shown. */
    private void show(float fraction) {
        if (menu != null) {
            menu.setVisibility(fraction > 0 ? VISIBLE : GONE);
            // Fades by lowering the menu's alpha; the library draws a black overlay of that
            // strength over the menu instead.
            menu.setAlpha(1 - fadeDegree * (1 - fraction));
        }
        if (content != null) {
            content.setTranslationX((mode == LEFT ? 1 : -1) * fraction * menuWidth());
        }
    }

    private boolean overContent(float x) {
        return mode == LEFT ? x >= menuWidth() : x < getWidth() - menuWidth();
    }

    private boolean inTouchArea(float x) {
        float edge = EDGE_DP * getResources().getDisplayMetrics().density;
        return touchModeAbove == TOUCHMODE_FULLSCREEN || (mode == LEFT ? x < edge : x > getWidth() - edge);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev, false);
        return true;
    }

    private boolean track(MotionEvent ev, boolean intercepting) {
        float dx = (ev.getX() - downX) * (mode == LEFT ? 1 : -1);
        float fraction = Math.max(0f, Math.min(1f, dx / menuWidth()));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return open && overContent(downX);
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // A drag can only open the menu here; the library also lets the user drag an
                    // open menu shut.
                    dragging = slidingEnabled && !open && menu != null && inTouchArea(downX)
                            && dx > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                            && dx > Math.abs(ev.getY() - downY);
                }
                if (dragging && !intercepting) {
                    show(fraction);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Settles on position alone; the library also weighs how fast the finger was
                    // moving.
                    if (fraction > 0.5f) {
                        open();
                    } else {
                        show(0f);
                    }
                    return true;
                }
                if (!intercepting && open && overContent(downX)) {
                    close();
                }
                return false;
            default:
                return dragging;
        }
    }

    /** Told when the menu starts to open. */
    public interface OnOpenListener {
        void onOpen();
    }

    /** Told when the menu has opened. */
    public interface OnOpenedListener {
        void onOpened();
    }

    /** Told when the menu starts to close. */
    public interface OnCloseListener {
        void onClose();
    }

    /** Told when the menu has closed. */
    public interface OnClosedListener {
        void onClosed();
    }
}
