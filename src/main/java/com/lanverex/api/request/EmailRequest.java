/*
 * Body carrying just an email address, serialized under the key email.
 */
package com.lanverex.api.request;

public class EmailRequest {
	public String email;
}
