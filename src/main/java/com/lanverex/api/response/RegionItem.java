/*
 * Region that is written as a bare JSON string of its name and read back from one, which leaves id
 * at 0.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public class RegionItem {
	public long id;
	public String name;
	
	@JsonValue
	public String getName()
	{
		return name;
	}
	
	@JsonCreator
	private static RegionItem creator(String name)
	{
		RegionItem r = new RegionItem();
		r.name = name;
		return r;
	}
	
	public String toString()
	{
		return name;
	}
}
