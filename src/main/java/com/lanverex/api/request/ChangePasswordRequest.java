/*
 * Password-change body; Jackson writes the two password fields under the keys new_password and
 * old_password.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ChangePasswordRequest {
	public String token;
	
	@JsonProperty("new_password")
	public String newPassword;
	
	@JsonProperty("old_password")
	public String oldPassword;
}
