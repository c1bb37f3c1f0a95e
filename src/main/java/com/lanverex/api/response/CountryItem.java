/*
 * Country entry with its regions; toString yields the name for display.
 */
package com.lanverex.api.response;

import java.util.ArrayList;

public class CountryItem {
	public long id;
	public String name;
	
	private ArrayList<RegionItem> regions;
	
	/**
	 * Both constructors start regions as an empty list, so getRegions stays non-null unless
	 * setRegions is given null.
	 */
	public CountryItem()
	{
		this.regions = new ArrayList<RegionItem>();
	}
	
	public CountryItem(long id, String name)
	{
		this.id = id;
		this.name = name;
		
		this.regions = new ArrayList<RegionItem>();
	}
	
	public void setRegions(ArrayList<RegionItem> regions)
	{
		this.regions = regions;
	}
	
	public ArrayList<RegionItem> getRegions()
	{
		return this.regions;
	}
	
	public String toString()
	{
		return name;
	}
}
