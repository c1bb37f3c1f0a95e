/*
 * Base reply with status and message fields; unknown properties are ignored.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiResponse {
	public String status;
	public String message;
	
	public boolean isOk()
	{
		// Case-sensitive exact match, so only "OK" counts; "ok" or a null status gives false.
		return (this.status != null && this.status.compareTo("OK") == 0);
	}
	
	public String getMessage()
	{
		return (this.message == null) ? "" : this.message;
	}
}
