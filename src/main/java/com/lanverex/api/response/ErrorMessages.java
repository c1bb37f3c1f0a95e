/*
 * Named list of message strings, used as the per-field value type in FieldErrors.
 */
package com.lanverex.api.response;

import java.util.ArrayList;

public class ErrorMessages extends ArrayList<String> {

	public ErrorMessages()
	{
		super();
	}
}
