/*
 * Theft report body for item item_id, with contacts, place and an int steal_time.
 */
package com.lanverex.api.request;

public class StolenReportRequest {
	public int item_id;
	public String token;
	public String phone;
	public String mail;
	public String description;
	public String steal_place;
	public int steal_time;
}
