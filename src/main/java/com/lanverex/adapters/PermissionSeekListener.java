/*
 * Forwards each SeekBar progress change to a PermissionListener, together with the position and
 * permission fixed at construction. Touch start and stop do nothing.
 */
package com.lanverex.adapters;

import android.widget.SeekBar;

public class PermissionSeekListener implements SeekBar.OnSeekBarChangeListener {
	int position;
	int permission;
	PermissionListener listener;
	
	public PermissionSeekListener(int position, int permission, PermissionListener listener) {
		this.position = position;
		this.permission = permission;
		this.listener = listener;
	}
	
	@Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
		// fromUser is not checked, so progress set from code also reaches the listener.
		listener.onPermissionChanged(position, permission, progress);
    }
	
	@Override
    public void onStartTrackingTouch(SeekBar seekbar) {
		
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
		
    }
}
