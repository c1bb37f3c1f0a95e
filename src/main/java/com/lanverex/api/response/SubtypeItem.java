/*
 * Subtype held as a two-element list [id, name] so it binds from a JSON array; only the
 * three-argument constructor sets slugType.
 */
package com.lanverex.api.response;

import java.util.ArrayList;

public class SubtypeItem extends ArrayList<Object>{
	private String slugType;
	
	public SubtypeItem()
	{
		
	}
	
	public SubtypeItem(long id, String desc, String slugType)
	{
		this.add(Long.valueOf(id));
		this.add(desc);
		
		this.slugType = slugType;
	}
	
	/**
	 * Accepts an Integer or a Long id, as Jackson may produce either; other shapes give -1.
	 */
	public long getId()
	{
		if (this.size() != 2) return -1;
		if (this.get(0) instanceof Integer) return (long)((Integer)this.get(0)).intValue();
		if (this.get(0) instanceof Long) return (Long)this.get(0);
		
		return -1;
	}
	
	public String getName()
	{
		if (this.size() != 2) return "";
		return this.get(1).toString();
	}
	
	public String getSlugType()
	{
		return this.slugType;
	}
	
	/**
	 * Element 0 must already exist, or set throws IndexOutOfBoundsException.
	 */
	public void setId(long id)
	{
		this.set(0, id);
	}
	
	public void setName(String name)
	{
		this.set(1, name);
	}
	
	public String toString()
	{
		return getName();
	}
}
