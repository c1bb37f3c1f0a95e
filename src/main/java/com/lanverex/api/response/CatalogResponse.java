/*
 * Catalog reply holding brand and model lists plus the ver and ver_locale version numbers; Jackson
 * fills the lists through the setters, and unknown properties are ignored.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CatalogResponse extends ApiResponse {
	private ArrayList<BrandItem> brands;
	private ArrayList<ModelItem> models;
	
	@JsonProperty("ver")
	public int version;
	
	@JsonProperty("ver_locale")
	public int versionLocale;
	
	public void setModels(ArrayList<ModelItem> models)
	{
		this.models = models;
	}

	/**
	 * Returns the stored list itself, not a copy, and null when models was never set.
	 */
	public ArrayList<ModelItem> getModels()
	{
		return this.models;
	}

	public ArrayList<BrandItem> getBrands()
	{
		return this.brands;
	}
	
	public void setBrands(ArrayList<BrandItem> brands)
	{
		this.brands = brands;
	}
}
