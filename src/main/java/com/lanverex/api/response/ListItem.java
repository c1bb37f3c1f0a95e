/*
 * Serves both as a JSON row and as a list header. Rows read from JSON have both header flags
 * false. Header rows come only from the two-flag constructor.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A row of the check results: a found item, or a header of the stolen or not-stolen group.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ListItem {
	/**
	 * Excluded from JSON in both directions, so a reply can never turn a row into a header.
	 */
	@JsonIgnore
	public boolean isHeaderStolen;
	@JsonIgnore
	public boolean isHeaderUnstolen;

	/**
	 * These field names match the reply's keys exactly, so they bind without any mapping.
	 */
	public int item_id;
	public String name;
	public String photo;
	public boolean is_stolen;

	public ListItem() {
	}

	public ListItem(boolean isHeaderStolen, boolean isHeaderUnstolen) {
		this.isHeaderStolen = isHeaderStolen;
		this.isHeaderUnstolen = isHeaderUnstolen;
	}
}
