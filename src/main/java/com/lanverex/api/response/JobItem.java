/*
 * Job entry stored as a two-element list [id, name], so it binds from a JSON array.
 */
package com.lanverex.api.response;

import java.util.ArrayList;

public class JobItem extends ArrayList<Object> {

	private static final long serialVersionUID = 4346224804592375556L;
	
	public JobItem()
	{
		
	}
	
	public JobItem(long id, String desc)
	{
		this.add(Long.valueOf(id));
		this.add(desc);
	}
	
	/**
	 * Accepts an Integer or a Long id, as Jackson may yield either; a wrong size or type gives -1.
	 */
	public long getId()
	{
		if (this.size() != 2) return -1;
		if (this.get(0) instanceof Integer) return (long)((Integer)this.get(0)).intValue();
		if (this.get(0) instanceof Long) return (Long)this.get(0);
		
		return -1;
	}
	
	/**
	 * Example: [7, "<b>Cook</b>"] yields "Cook".
	 */
	public String getName()
	{
		if (this.size() != 2) return "";
		return this.get(1).toString().replace("<b>", "").replace("</b>", "");
	}
	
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
