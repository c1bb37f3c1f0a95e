/*
 * photos stays null when the key is absent.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The URLs of an item's photos, one per photo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserItemPhotoResponse extends ApiResponse {
	public List<String> photos;
}
