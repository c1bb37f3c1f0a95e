/*
 * Profile reply with the same fields and JSON keys as ProfileUpdateRequest, such as birth_year and
 * phone_number, plus avatar and timezone. Unknown properties are ignored, and an absent birth_year
 * leaves birthyear at 0.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserProfileResponse extends ApiResponse {
	public String token;
	public String avatar;
	public String name;
	
	@JsonProperty("birth_year")
	public int birthyear;
	public String timezone;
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
