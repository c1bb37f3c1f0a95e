/*
 * Carries the fields of a new item request; Jackson uses each field name as its key, except
 * brandId, which is sent as brand_id.
 */
package com.lanverex.api.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * A new item: type slug, subtype id, brand id or new brand name, model name, custom details and
 * the resized photo as base64 JPEG (null when none was picked).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddItemRequest {
	public String token;
	public String type;
	/**
	 * A Long rather than a long, so an unset subtype stays null and is written as null.
	 */
	public Long subtype;

	@JsonProperty("brand_id")
	public int brandId;

	public String brand;
	public String model;
	public Map<String, Object> details;
	public String photo;
}
