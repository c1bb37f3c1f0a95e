/*
 * One spinner entry; toString returns the label, which ArrayAdapter's default views display.
 */
package com.lanverex.adapters;

/**
 * One entry of the birth year spinner: the label shown and its year, 0 for the hint.
 */
public class BirthyearItem {
	public String label;
	public int year;

	public BirthyearItem(String label, int year) {
		this.label = label;
		this.year = year;
	}

	public String toString() {
		return label;
	}
}
