/*
 * Timezone written as a bare JSON string of its name and read back from one through the private
 * creator, which leaves id at 0.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public class TimezoneItem {
	public long id;
	public String name;
	
	@JsonValue
	public String getName()
	{
		return name;
	}
	
	@JsonCreator
	private static TimezoneItem creator(String name)
	{
		TimezoneItem t = new TimezoneItem();
		t.name = name;
		return t;
	}
	
	public String toString()
	{
		return name;
	}
}
