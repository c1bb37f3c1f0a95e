/*
 * Callback reporting a new value for one permission at a list position.
 */
package com.lanverex.adapters;

public interface PermissionListener {
	public void onPermissionChanged(int position, int permission, int value);
}
