/*
 * Reference data reply with jobs, item types, countries and timezones, plus the ver_locale
 * version. Jackson binds each list through its setter, and each getter returns the stored list, or
 * null when the reply omitted it.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReferenceDataResponse extends ApiResponse {
	private ArrayList<JobItem> jobs;
	private ArrayList<ItemTypeItem> types;
	private ArrayList<CountryItem> countries;
	private ArrayList<TimezoneItem> timezones;

	public int ver_locale;
	
	public void setJobs(ArrayList<JobItem> jobs)
	{
		this.jobs = jobs;
	}
	
	public ArrayList<JobItem> getJobs()
	{
		return this.jobs;
	}
	
	public ArrayList<ItemTypeItem> getTypes()
	{
		return this.types;
	}

	/**
	 * Binds the list from item_types; without this name the JSON key would have to be types.
	 */
	@JsonProperty("item_types")
	public void setTypes(ArrayList<ItemTypeItem> types)
	{
		this.types = types;
	}
	
	public ArrayList<CountryItem> getCountries()
	{
		return this.countries;
	}
	
	public void setCountries(ArrayList<CountryItem> countries)
	{
		this.countries = countries;
	}
	
	public void setTimezones(ArrayList<TimezoneItem> timezones)
	{
		this.timezones = timezones;
	}
	
	public ArrayList<TimezoneItem> getTimezones()
	{
		return this.timezones;
	}
}
