/*
 * Report body whose title and message are sent as report_title and report_message; is_andro starts
 * as true.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ReportRequest {
	public String token;
	@JsonProperty("report_title")
	public String title;
	
	@JsonProperty("report_message")
	public String message;
	
	public boolean is_andro = true;
}
