/*
 * Flags saying whether the user may comment on or view an item.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemPermissions {
	public boolean can_comment;
	public boolean can_view;
}
