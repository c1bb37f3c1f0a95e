/*
 * Each public field binds to the JSON key of the same name. The counts stay 0 and the strings stay
 * null when their keys are absent. That is how the random-theft reply, which sends only item_id,
 * is read into the same type.
 */
package com.lanverex.api.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * A theft as the details screen shows it: the item, its counts, comments, history and the contact
 * details of the report. The random-theft reply reads only item_id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StealDetailsResponse extends MessageResponse {
	/**
	 * The only field that the random-theft reply uses.
	 */
	public int item_id;
	public String item_type;
	public boolean is_owner;
	public String brand_name;
	public String model_name;
	public int comments_count;
	public int prints_count;
	public int monitored_count;
	public int views_count;
	public boolean monitored;
	public String main_photo;
	public String stolen_share_url;
	public String email;
	public String telephone;
	public String place;

	/**
	 * Both lists stay null, not empty, when their keys are absent. Callers must check for null
	 * before iterating.
	 */
	private ArrayList<Comment> comments;
	private ArrayList<HistoryEntry> history;

	public ArrayList<Comment> getComments() {
		return comments;
	}

	public void setComments(ArrayList<Comment> comments) {
		this.comments = comments;
	}

	public ArrayList<HistoryEntry> getHistory() {
		return history;
	}

	public void setHistory(ArrayList<HistoryEntry> history) {
		this.history = history;
	}
}
