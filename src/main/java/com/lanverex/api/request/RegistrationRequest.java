/*
 * Sign-up body; birthyear travels as birth_year.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RegistrationRequest {
	/**
	 * Constants for the sex field, which is a free String that this class never checks against
	 * them.
	 */
	public static final String MALE = "MALE";
	public static final String FEMALE = "FEMALE";
	
	public String name;
	public String mail;
	public String sex;
	public String password;
	public String country;
	public String province;
	
	@JsonProperty("birth_year")
	public int birthyear;
}
