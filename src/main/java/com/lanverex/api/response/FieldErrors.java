/*
 * Per-field validation errors keyed by field name, each key holding a list of messages; toString
 * renders them one per line.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FieldErrors {
	private Map <String, ErrorMessages> errors;
	
	public String message;
	
	@JsonProperty("errors")
	public void setErrors(Map<String, ErrorMessages> errors)
	{
		this.errors = errors;
	}
	
	public Map<String, ErrorMessages> getErrors()
	{
		return this.errors;
	}

	/**
	 * Example: {mail: [taken]} gives "- mail: taken\n". errors must have been set, since a null
	 * map throws NullPointerException here.
	 */
	public String toString()
	{
		StringBuilder strb = new StringBuilder();
		
		for(Map.Entry<String, ErrorMessages> e : errors.entrySet())
		{
			ErrorMessages ms = e.getValue();
			for(String m : ms)
			{
				strb.append("- " + e.getKey() + ": " + m + "\n");
			}
		}
		
		return strb.toString();
	}
}
