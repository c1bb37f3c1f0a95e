/*
 * Login body for an external auth provider; NON_NULL leaves any null field, such as gcm_id, out of
 * the JSON.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;

@JsonInclude(Include.NON_NULL)
public class AuthRequest {
	public String auth_key;
	public String auth_provider;
	public String gcm_id;
}
