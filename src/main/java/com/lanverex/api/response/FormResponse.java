/*
 * Form submission reply whose message is a FieldErrors; isOk matches status against "OK" exactly,
 * and message stays null until setMessage is called.
 */
package com.lanverex.api.response;

import java.util.HashMap;

public class FormResponse {
	public String status;

	private FieldErrors message;
	
	public boolean isOk()
	{
		return (this.status != null && this.status.compareTo("OK") == 0);
	}
	
	public FieldErrors getMessage()
	{
		return this.message;
	}
	
	public void setMessage(FieldErrors message)
	{
		
		this.message = message; 
	}
	
	public HashMap<String, String> getFieldsMap()
	{
		HashMap<String, String> map = new HashMap<String, String>();
		
		return map;
	}
}
