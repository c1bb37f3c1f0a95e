/*
 * Profile edit body whose camel-case fields map to snake_case JSON keys such as birth_year,
 * help_mail and phone_number. birthyear is a primitive int, so a year that was never set holds 0
 * rather than null.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ProfileUpdateRequest {
	public String token;
	public String name;
	
	@JsonProperty("birth_year")
	public int birthyear;
	
	public String sex;
	public String country;
	public String province;
	
	public String login;
	
	@JsonProperty("help_question")
	public String helpQuestion;
	
	@JsonProperty("help_answer")
	public String helpAnswer;
	
	@JsonProperty("help_mail")
	public String helpMail;
	
	@JsonProperty("tmp_country")
	public String tmpCountry;
	
	@JsonProperty("tmp_province")
	public String tmpProvince;
	
	@JsonProperty("phone_prefix")
	public String phonePrefix;
	
	@JsonProperty("phone_number")
	public String phoneNumber;
	
	public String position;
}
