/*
 * Login and password body; NON_NULL drops null fields, so a missing gcm_id is not sent.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

@JsonInclude(Include.NON_NULL)
public class LoginRequest {
	public String login;
	public String password;
	public String gcm_id;
}
