/*
 * Body that switches monitoring of item item_id on or off.
 */
package com.lanverex.api.request;

public class MonitorRequest {
	public boolean monitored;
	public int item_id;
	public String token;
}
