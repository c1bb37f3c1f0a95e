/*
 * Describes one dynamic form field, deserialized from JSON by Jackson, and turns it into Android
 * views in one of two modes: render builds editable widgets, and renderview builds read-only text.
 * Both modes use the field's type string to choose a layout, and pre-fill it from a map of stored
 * string values looked up under the field's var, no, unit and other keys. render stores the
 * inflated view on the same instance it returns, and putFieldValue and fieldValidate later look
 * their widgets up through that view, so render must run before either of them. Types these
 * methods do not handle produce no view (render and renderview return null) or are skipped.
 */
package com.lanverex.widgets.customfield;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lanverex.R;
import com.lanverex.util.StringUtils;
import com.lanverex.widgets.ColorChooser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extra JSON properties are ignored during deserialization, so the form definition can carry keys
 * this class does not model.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FormField {

	public static final String VAR_TAG = "var";
	public static final String VALUES_TAG = "values";
	public static final String VALUE_TAG = "value";
	/**
	 * KEY_TAG and VALUE_TAG are the map keys read from each entry of valuesList, and from the
	 * nested sub-option lists of the trolley_item_custom type.
	 */
	public static final String KEY_TAG = "key";
	public static final String VALUES_OTHER_MAP_TAG = "values_other_map";
	public static final String VALUES_LIST_TAG = "values_list";

	/**
	 * Label text, shown through ucFirst by every type.
	 */
	public String name;
	/**
	 * Key under which the field's main value is read from and written to the values maps.
	 */
	public String var;
	/**
	 * Key of the flag that text_with_no stores as "true" or "false".
	 */
	public String no;
	/**
	 * Only the value "year" has an effect: render switches the text input to numbers, and
	 * fieldValidate requires an integer.
	 */
	public String format;
	/**
	 * Key of the free text saved when a select_with_other selection belongs to valuesOther.
	 */
	public String other;
	/**
	 * Key under which text_with_unit stores the key of the chosen unit.
	 */
	public String unit;
	/**
	 * Chooses the branch in render, renderview, putFieldValue and fieldValidate; null makes all of
	 * them do nothing.
	 */
	public String type;
	/**
	 * Options as key/label pairs; for select types render inserts an extra empty-key item at index
	 * 0 of this same list.
	 */
	private ArrayList<OptionItem> values = new ArrayList<OptionItem>();
	/**
	 * Options that, when chosen, reveal and save an extra free-text value under the other key.
	 */
	private ArrayList<OptionItem> valuesOther = new ArrayList<OptionItem>();
	private ArrayList<OptionItem> units = new ArrayList<OptionItem>();
	/**
	 * Filled by render in option order; putFieldValue reads these boxes back by position, so their
	 * order must match the option list they were built from.
	 */
	@JsonIgnore
	public List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
	/**
	 * Raw list of JSON maps used only by trolley_item_custom; each map has key and value entries,
	 * and the entry with key "3" also carries "values" and "values_other_map" lists.
	 */
	private List<Object> valuesList;
	/**
	 * Root of the inflated layout, set by render or renderview; it is null until one of them has
	 * run.
	 */
	@JsonIgnore
	public View view;

	/**
	 * Returns the same field instance with its view set to an editable widget, or null when the
	 * type is null or not recognised. Values are read from the map as strings; missing keys simply
	 * leave the widget at its layout default.
	 */
	public static FormField render(Context context, FormField field, Map<String, String> values) {
		FormField fieldOut = null;
		int valPos = 0;
		String type = field.type;
		// The inflated views are created with a null parent, so the caller must attach
		// fieldOut.view to its own container.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(type != null) {
			fieldOut = field;
			// Text
			if(type.compareTo("text") == 0) {
				View v = inflater.inflate(R.layout.field_text, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldTextTextview);
				final EditText editText1 = (EditText)v.findViewById(R.id.fieldTextEdittext);
				textView1.setText(ucFirst(field.name));
				if(field.type != null && field.format != null) {
					String format = field.format;
					// Only this format changes the keyboard; any other format value leaves the
					// default input type.
					if(format.compareTo("year") == 0) {
						editText1.setInputType(InputType.TYPE_CLASS_NUMBER);
					}
				}
				if(values != null && values.containsKey(field.var)) {
					editText1.setText(StringUtils.unescapeQuotes(values.get(field.var)));
				}
				fieldOut.view = v;
			// Textarea
			} else if(type.compareTo("textarea") == 0) {
				View v = inflater.inflate(R.layout.field_textarea, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldTextareaTextview);
				final EditText editText1 = (EditText)v.findViewById(R.id.fieldTextareaEdittext);
				textView1.setText(ucFirst(field.name));
				if(values != null && values.containsKey(field.var)) {
					editText1.setText(StringUtils.unescapeQuotes(values.get(field.var)));
				}
				fieldOut.view = v;
			// Textwithno
			} else if(type.compareTo("text_with_no") == 0) {
				View v = inflater.inflate(R.layout.field_textwithno, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldTextwithnoTextview);
				final EditText editText1 = (EditText)v.findViewById(R.id.fieldTextwithnoEdittext);
				CheckBox cb = (CheckBox)v.findViewById(R.id.fieldTextwithnoCheckbox);
				// The listener is registered before the stored state is restored below, so it also
				// receives the change made by cb.setChecked(true).
				CheckedVisibilityListener listener = new CheckedVisibilityListener(editText1);
				cb.setOnCheckedChangeListener(listener);
				textView1.setText(ucFirst(field.name));
				// A stored no flag of "true" takes precedence: the text box is hidden and any
				// stored text is not loaded.
				if(values != null && values.containsKey(field.no) && values.get(field.no).compareTo("true") == 0) {
					editText1.setVisibility(View.GONE);
					cb.setChecked(true);
				} else if(values != null && values.containsKey(field.var)) {
					editText1.setText(StringUtils.unescapeQuotes(values.get(field.var)));
				}
				fieldOut.view = v;
			// Textwithunit
			} else if(type.compareTo("text_with_unit") == 0) {
				View v = inflater.inflate(R.layout.field_textwithunit, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldTextwithunitTextview);
				final EditText editText1 = (EditText)v.findViewById(R.id.fieldTextwithunitEdittext);
				RadioGroup rg = (RadioGroup)v.findViewById(R.id.fieldTextwithunitUnits);
				textView1.setText(ucFirst(field.name));
				ArrayList<RadioButton> radioButtons = new ArrayList<RadioButton>();
				// One radio button is added per unit in list order, which is the order
				// putFieldValue relies on when it reads the buttons by child index.
				for(OptionItem option : field.units) {
					View radioButton = inflater.inflate(R.layout.field_textwithunit_unit, null);
					RadioButton rb = (RadioButton)radioButton;
					rb.setText(option.value);
					rg.addView(radioButton);
					radioButtons.add(rb);
					if(values != null && values.containsKey(field.unit)) {
						// The button is checked when the unit's key equals the stored unit key,
						// for example a stored key matching the second unit checks the second
						// button.
						if(values.get(field.unit) != null && option.key.compareTo(values.get(field.unit)) == 0) {
							rb.setChecked(true);
						}
					}
				}
				if(values != null && values.containsKey(field.var)) {
					editText1.setText(StringUtils.unescapeQuotes(values.get(field.var)));
				}
				fieldOut.view = v;
			// Color
			} else if(type.compareTo("color") == 0) {
				View v = inflater.inflate(R.layout.field_color, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldColorTextview);
				ColorChooser colorChooser1 = (ColorChooser)v.findViewById(R.id.fieldColorColorchooser);
				textView1.setText(ucFirst(field.name));
				if(values != null && values.containsKey(field.var)) {
					colorChooser1.setColor(values.get(field.var));
				}
				fieldOut.view = v;
			// Select
			} else if(type.compareTo("select") == 0) {
				View v = inflater.inflate(R.layout.field_select, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldSelectTextview);
				Spinner spinner = (Spinner)v.findViewById(R.id.fieldSelectSpinner);
				// add no value "No data" item
		        field.getValues().add(0, new OptionItem("", context.getString(R.string.common_no_data)));
		        spinner.setAdapter(new OptionAdapter(context, field.getValues()));
				textView1.setText(ucFirst(field.name));
				fieldOut.view = v;
				if(values != null && values.containsKey(field.var) && values.get(field.var) != null) {
			    	String currentValue = values.get(field.var);
			        valPos = 0;
					// The position counter starts at 0 and includes the inserted "No data" item,
					// so a stored key matching the first real option selects position 1.
					for(OptionItem option : field.getValues()) {
			    		if(option.key.compareTo(currentValue) == 0) {
			    			spinner.setSelection(valPos);
			    			break;
			    		}
			    		valPos++;
			    	}
				}
			// Select with other
			} else if(type.compareTo("select_with_other") == 0) {
				View v = inflater.inflate(R.layout.field_selectwithother, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldSelectwithotherTextview);
				final EditText editText1 = (EditText)v.findViewById(R.id.fieldSelectwithotherEdittext);
				final Spinner spinner = (Spinner)v.findViewById(R.id.fieldSelectwithotherSpinner);
				// add no value "No data" item
		        field.getValues().add(0, new OptionItem("", context.getString(R.string.common_no_data)));
		        // The adapter receives both the regular options and the other options.
		        spinner.setAdapter(new OptionAdapter(context, field.getValues(), field.getValuesOther()));
				OtherOptionVisibilityListener listener = new OtherOptionVisibilityListener(editText1, field.getValuesOther());
				spinner.setOnItemSelectedListener(listener);
				textView1.setText(ucFirst(field.name));
				fieldOut.view = v;
				if(values != null && values.containsKey(field.var) && values.get(field.var) != null) {
		        	String currentValue = values.get(field.var);
		            valPos = 0;
		        	// Positions are counted through values (including the inserted "No data" item)
		        	// and then, continuing from where that loop stopped, through valuesOther. For
		        	// example, with three items in values and a stored key equal to the first
		        	// valuesOther key, the first loop ends at 3 and the second selects position 3.
		        	for(OptionItem option : field.values) {
		        		if(option.key.compareTo(currentValue) == 0) {
		        			spinner.setSelection(valPos);
		        			break;
		        		}
		        		valPos++;
		        	}
	        		for(OptionItem option : field.getValuesOther()) {
	            		if(option.key.compareTo(currentValue) == 0) {
	            			spinner.setSelection(valPos);
	            			// A stored key that belongs to valuesOther also shows the free-text
	            			// box and fills it from the other key, or empties it when no other
	            			// value was stored.
	            			editText1.setVisibility(View.VISIBLE);
	            			// get "other"
	            			if(values.containsKey(field.other)) {
		            			editText1.setText(StringUtils.unescapeQuotes(values.get(field.other)));
	            			} else {
	            				editText1.setText("");
	            			}
	            			break;
	            		}
	            		valPos++;
	            	}
				}
			// Select multi
			} else if(type.compareTo("select_multi") == 0) {
				View v = inflater.inflate(R.layout.field_select_multi, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldSelectMultiTextview);
				LinearLayout ll = (LinearLayout)v.findViewById(R.id.fieldSelectMultiCheckBoxes);
				textView1.setText(ucFirst(field.name));
				// Each option gets one check box, added both to the layout and to checkBoxes, so
				// box i corresponds to option i.
				for(OptionItem option : field.getValues()) {
					CheckBox checkBox = (CheckBox)inflater.inflate(R.layout.field_select_multi_checkbox, null);
					checkBox.setText(option.value);
					ll.addView(checkBox);
					field.checkBoxes.add(checkBox);
				}
				if(values != null && values.containsKey(field.var) && values.get(field.var) != null) {
		        	String currentValue = values.get(field.var);
		        	String[] vals = null;
		        	int i = 0;
		        	// The stored value is a comma-separated key list; an empty string yields no
		        	// keys instead of a single empty key. For example "1,3" with option keys 1, 2
		        	// and 3 checks the first and third boxes.
		        	if(currentValue.length() > 0) {
			        	vals = TextUtils.split(currentValue, ",");
		        	} else {
		        		vals = new String[]{};
		        	}
		        	for(OptionItem option : field.getValues()) {
		        		CheckBox checkBox = field.checkBoxes.get(i);
	        			for(String val : vals) {
	        				if(option.key.equals(val)) {
			        			checkBox.setChecked(true);
	        					break;
	        				}
	        			}
	        			i++;
		        	}
		        }
				fieldOut.view = v;
			// Trolley item custom
			} else if(type.compareTo("trolley_item_custom") == 0) {
				View v = inflater.inflate(R.layout.field_trolley_item_custom, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldTrolleyItemCustomFieldTextView);
				textView1.setText(ucFirst(field.name));
				Spinner spinner = (Spinner)v.findViewById(R.id.fieldTrolleyItemCustomFieldSpinner);
				// add no value "No data" item
				ArrayList<OptionItem> items = new ArrayList<OptionItem>();
				items.add(new OptionItem("", context.getString(R.string.common_no_data)));
				for(Map<String, Object> map : (List<Map<String, Object>>)(List)field.getValuesList()) {
					items.add(new OptionItem((String)map.get(KEY_TAG), (String)map.get(VALUE_TAG)));
				}
				spinner.setAdapter(new OptionAdapter(context, items));
				// view must be assigned before the restore below, because that code finds the
				// check box container and the other text box through field.view.
				fieldOut.view = v;
				if(values != null && values.containsKey(field.var) && values.get(field.var) != null) {
			    	String currentValue = values.get(field.var);
					// The selected sub-options come from the fixed keys usage_sport
					// (comma-separated sub-option keys) and usage_sport_other (free text) rather
					// than from the field's own keys.
					String currentValueSport = values.get("usage_sport");
					// Counting starts at 1 because position 0 is the "No data" item that has no
					// counterpart in valuesList.
					valPos =1;
					String[] vals = null;
					if(currentValueSport != null && !currentValueSport.equals("")) {
				    	vals = TextUtils.split(currentValueSport, ",");
					}
					else {
						vals = new String[]{};
					}
					String currentValueSportOther =values.get("usage_sport_other");
					for(Map<String, Object> option : (List<Map<String, Object>>)(List)field.getValuesList()) {
						if( option.get(KEY_TAG).equals(currentValue) ) {
							spinner.setSelection(valPos, false);
							LinearLayout ll = (LinearLayout)field.view.findViewById(R.id.fieldTrolleyItemCustomFieldRadioList);
							// Only key "3" has sub-options: its "values" entries become check
							// boxes, checked when their key appears in usage_sport.
							if(currentValue.equals("3")){
								for(Map<String, Object> map : (List<Map<String, Object>>)(List)field.getValuesList()) {
									if( map.get(KEY_TAG).equals("3") ) {
										List<Map<String,Object>> checkBoxlist=(List<Map<String, Object>>)map.get("values");
										 for (Map<String, Object> checkboxoption : checkBoxlist) {
											// These boxes are appended to checkBoxes before the
											// "values_other_map" boxes, so the first entries line
											// up with the "values" list, which putFieldValue
											// depends on.
											CheckBox checkBox = (CheckBox)inflater.inflate(R.layout.field_trolley_item_custom_checkbox, null);
											checkBox.setText((String)checkboxoption.get(VALUE_TAG));
											for(String val : vals) {
											    if(checkboxoption.get(KEY_TAG).equals(val)) {
													checkBox.setChecked(true);
													break;
												}
											}
											ll.addView(checkBox);
											field.checkBoxes.add(checkBox);
										}
										 List<Map<String,Object>> checkBoxlist1=(List<Map<String, Object>>)map.get("values_other_map");
										for (Map<String, Object> checkboxoption1 : checkBoxlist1) {
											CheckBox checkBox = (CheckBox)inflater.inflate(R.layout.field_trolley_item_custom_checkbox, null);
											checkBox.setText((String)checkboxoption1.get(VALUE_TAG));
											// Each "other" box gets an OtherTextToggleListener; a
											// non-empty usage_sport_other checks it and copies the
											// text into the other text box.
											checkBox.setOnCheckedChangeListener(new OtherTextToggleListener(context, field));
											if(currentValueSportOther !=null  && !currentValueSportOther.equals("")){
												checkBox.setChecked(true);
												EditText otherEdittext = (EditText)field.view.findViewById(R.id.fieldTrolleyItemCustomFieldOtherEditText);
												otherEdittext.setText(currentValueSportOther);
											}
											ll.addView(checkBox);

											field.checkBoxes.add(checkBox);
										}
										break;
									}
								}
							}
							break;
						}
						valPos++;
					}
				}
				// The selection listener is attached after the stored selection and check boxes
				// have been restored.
				CheckBoxOptionListener listener = new CheckBoxOptionListener(context,field);

				spinner.setOnItemSelectedListener(listener);
			// Headers
			} else if(type.compareTo("h1") == 0) {
				View v = inflater.inflate(R.layout.fieldview_text_h1, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldviewTextTextview1);
				textView1.setText(ucFirst(field.name));
				fieldOut.view = v;
			} else if(type.compareTo("h2") == 0) {
				// h2 uses the same layout and text view as h1.
				View v = inflater.inflate(R.layout.fieldview_text_h1, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldviewTextTextview1);
				textView1.setText(ucFirst(field.name));
				fieldOut.view = v;
			} else {
				fieldOut = null;
			}
		}
        return fieldOut;
	}

	/**
	 * The read-only counterpart of render: each type shows its label and a text form of the stored
	 * value, and returns the same instance with view set, or null for a null or unknown type.
	 */
	public static FormField renderview(Context context, FormField field, Map<String, String> values) {
		FormField fieldOut = null;
		String type = field.type;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(type != null) {
			fieldOut = field;
			// Text
			if(type.compareTo("text") == 0) {
				View v = inflater.inflate(R.layout.fieldview_text, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldviewTextTextview1);
				TextView textView2 = (TextView)v.findViewById(R.id.fieldviewTextTextview2);
				textView1.setText(ucFirst(field.name));
				// Both a missing key and an empty string show the "No data" text.
				if(values != null && values.containsKey(field.var) && values.get(field.var) != null && values.get(field.var).compareTo("") != 0) {
					textView2.setText(StringUtils.unescapeQuotes(values.get(field.var)));
				} else {
					textView2.setText(context.getString(R.string.common_no_data));
				}
				fieldOut.view = v;
			// Textarea
			} else if(type.compareTo("textarea") == 0) {
				View v = inflater.inflate(R.layout.fieldview_text, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldviewTextTextview1);
				TextView textView2 = (TextView)v.findViewById(R.id.fieldviewTextTextview2);
				textView1.setText(ucFirst(field.name));
				if(values != null && values.containsKey(field.var) && values.get(field.var) != null && values.get(field.var).compareTo("") != 0) {
					textView2.setText(StringUtils.unescapeQuotes(values.get(field.var)));
				} else {
					textView2.setText(context.getString(R.string.common_no_data));
				}
				fieldOut.view = v;
			// Textwithno
			} else if(type.compareTo("text_with_no") == 0) {
				View v = inflater.inflate(R.layout.fieldview_text, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldviewTextTextview1);
				TextView textView2 = (TextView)v.findViewById(R.id.fieldviewTextTextview2);
				textView1.setText(ucFirst(field.name));
				// The text is set only when both the var and no keys are present; "true" shows the
				// do-not-have text and any other flag value shows the stored text.
				if(values!= null && values.containsKey(field.var)) {
					if(values.containsKey(field.no)) {
						if(values.get(field.no).compareTo("true") == 0) {
							textView2.setText(context.getString(R.string.common_do_not_have));
						} else {
							textView2.setText(StringUtils.unescapeQuotes(values.get(field.var)));
						}						
					}
				}
				fieldOut.view = v;
			// Textwithunit
			} else if(type.compareTo("text_with_unit") == 0) {
				View v = inflater.inflate(R.layout.fieldview_text, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldviewTextTextview1);
				TextView textView2 = (TextView)v.findViewById(R.id.fieldviewTextTextview2);
				textView1.setText(ucFirst(field.name));
				ArrayList<OptionItem> units = field.units;
				// The unit label is appended after the value. For example, value "12" with a
				// stored unit key whose option label is "kg" displays "12 kg"; a unit key with no
				// matching option shows just "12".
				String currentValue = values != null ? values.get(field.unit) : null;
				if(values != null && values.containsKey(field.var) && values.get(field.var) != null) {
					String val = "" + values.get(field.var);
					if(currentValue != null) {
						for(OptionItem item : units) {
						    if(item.key.compareTo(currentValue) == 0) {
						    	val = val + " " + item.value;
							}
						}
					}
					textView2.setText(StringUtils.unescapeQuotes(val));
				} else {
					textView2.setText(context.getString(R.string.common_no_data));
				}
				fieldOut.view = v;
			// Color
			} else if(type.compareTo("color") == 0) {
				// Color reuses the editable layout but switches the chooser to read-only once a
				// stored color has been applied.
				View v = inflater.inflate(R.layout.field_color, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldColorTextview);
				ColorChooser colorChooser1 = (ColorChooser)v.findViewById(R.id.fieldColorColorchooser);
				textView1.setText(ucFirst(field.name));
				if(values != null && values.containsKey(field.var)) {
					colorChooser1.setColor(values.get(field.var));
					colorChooser1.setReadOnly(true);
				}
				fieldOut.view = v;
			// Select
			} else if(type.compareTo("select") == 0) {
				View v = inflater.inflate(R.layout.fieldview_text, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldviewTextTextview1);
				TextView textView2 = (TextView)v.findViewById(R.id.fieldviewTextTextview2);
				textView1.setText(ucFirst(field.name));
				if(values != null && values.containsKey(field.var) && values.get(field.var) != null) {
					String currentValue = values.get(field.var);
					// When no option key matches, textView2 keeps the text from the layout.
					for(OptionItem item : field.getValues()) {
					    if(item.key.compareTo(currentValue) == 0) {
							textView2.setText(item.value);
							break;
						}
					}
				}
				fieldOut.view = v;
			// Select with other
			} else if(type.compareTo("select_with_other") == 0) {
				View v = inflater.inflate(R.layout.fieldview_text, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldviewTextTextview1);
				TextView textView2 = (TextView)v.findViewById(R.id.fieldviewTextTextview2);
				textView1.setText(ucFirst(field.name));
				if(values != null && values.containsKey(field.var) && values.get(field.var) != null) {
					String currentValue = values.get(field.var);
					String currentValue2 = null;
					// Regular options are searched first; only if none matches is the key looked
					// up in valuesOther, where the saved free text is displayed if it is
					// non-empty.
					for(OptionItem item : field.values) {
					    if(item.key.compareTo(currentValue) == 0) {
					    	currentValue2 = item.value;
							textView2.setText(currentValue2);
							break;
						}
					}
					if(currentValue2 == null) {
						for(OptionItem item : field.valuesOther) {
						    if(item.key.compareTo(currentValue) == 0) {
						    	if(values.containsKey(field.other)) {
									if(values.get(field.other) != null && values.get(field.other).compareTo("") != 0) {
										textView2.setText(values.get(field.other));
									}
						    	}
							}
						}
					}
				} else {
					textView2.setText(context.getString(R.string.common_no_data));
				}
				fieldOut.view = v;
			// Select multi
			} else if(type.compareTo("select_multi") == 0) {
				View v = inflater.inflate(R.layout.fieldview_text, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldviewTextTextview1);
				TextView textView2 = (TextView)v.findViewById(R.id.fieldviewTextTextview2);
				textView1.setText(ucFirst(field.name));
				ArrayList<String> displayValues = new ArrayList<String>();
				boolean empty = true;
				if(values != null && values.containsKey(field.var) && values.get(field.var) != null) {
					// key like this 1,3,4 separated by a comma
					String value = values.get(field.var);
					String[] valueStrings = TextUtils.split(value, ",");
					// The labels are collected in option order, not stored order, so "3,1"
					// displays the label of option 1 followed by the label of option 3.
					for(OptionItem option : field.getValues()) {
						for(String valueString : valueStrings) {
							if(valueString.equals(option.key)) {
								displayValues.add(option.value);
								empty = false;
							}
						}
					}
					if(empty) {
						textView2.setText(context.getString(R.string.common_no_data));
					} else {
						textView2.setText(TextUtils.join(", ", displayValues));
					}
				}
				fieldOut.view = v;
			// Headers
			} else if(type.compareTo("h1") == 0) {
				View v = inflater.inflate(R.layout.fieldview_text_h1, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldviewTextTextview1);
				textView1.setText(ucFirst(field.name));
				fieldOut.view = v;
			} else if(type.compareTo("h2") == 0) {
				View v = inflater.inflate(R.layout.fieldview_text_h1, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldviewTextTextview1);
				textView1.setText(ucFirst(field.name));
				fieldOut.view = v;
			} else if(type.equals("trolley_item_custom")) {
				View v = inflater.inflate(R.layout.fieldview_text, null);
				TextView textView1 = (TextView)v.findViewById(R.id.fieldviewTextTextview1);
				TextView textView2 = (TextView)v.findViewById(R.id.fieldviewTextTextview2);
				textView1.setText(ucFirst(field.name));
				if(values != null && values.containsKey(field.var) && values.get(field.var) != null) {
					String currentValue = values.get(field.var);
					String currentValueSport = values.get("usage_sport");
					String[] vals = null;
					if(currentValueSport != null && !currentValueSport.equals("")) {
				    	vals = TextUtils.split(currentValueSport, ",");
					}
					else {
						vals = new String[]{};
					}
					String currentValueSportOther =values.get("usage_sport_other");
					// Keys other than "3" display the label of the matching valuesList entry.
					if(!currentValue.equals("3")){
						for(Map<String, Object> valMap : (List<Map<String, Object>>)(List)field.getValuesList()) {
							if(valMap.get(KEY_TAG).equals(currentValue)) {
								textView2.setText((String)valMap.get(VALUE_TAG));
								break;
							}
						} 
					}
					else{
						// For key "3", the label is the entry's own label, then ": " and the
						// chosen sub-option labels followed by the other text, joined by ", ". For
						// example, label "Sport", usage_sport "1" matching "Run", and other text
						// "Climb" give "Sport: Run, Climb".
						for(Map<String, Object> map : (List<Map<String, Object>>)(List)field.getValuesList()) {
							List<String> ls = new ArrayList<String>();
							if( ((String)map.get(KEY_TAG)).equals("3") ) {
								List<Map<String,Object>> checkBoxlist=(List<Map<String, Object>>)map.get("values");
								StringBuilder label = new StringBuilder();
								label.append((String)map.get(VALUE_TAG));
								if(vals.length>0){
									label.append(": ");
									for(String val : vals) {
										for (Map<String, Object> checkboxoption : checkBoxlist) {
											if(val.equals(checkboxoption.get(KEY_TAG))){
												ls.add((String)checkboxoption.get(VALUE_TAG));
											}
										}
									}
								}
								if(currentValueSportOther != null && !currentValueSportOther.equals("")){
									// When no sub-option was chosen but other text exists, the
									// separator is added here so the result still reads "Label:
									// text".
									if(ls.isEmpty()) {
										label.append(": ");
									}
										ls.add(currentValueSportOther);
								}
								label.append(TextUtils.join(", ", ls));
								textView2.setText(label.toString());
							}
							
						}
					}
				}
				fieldOut.view = v;
			} else {
				fieldOut = null;
			}
		}
        return fieldOut;
	}
	/**
	 * Returns the live list, not a copy, so changes made by render are visible to every caller.
	 */
	public ArrayList<OptionItem> getValues() {
		return values;
	}

	@JsonProperty(VALUES_TAG)
	public void setValues(ArrayList<OptionItem> values) {
		this.values = values;
	}

	public ArrayList<OptionItem> getValuesOther() {
		return valuesOther;
	}
	
	@JsonProperty("values_other")
	public void setValuesOther(ArrayList<OptionItem> values) {
		this.valuesOther = values;
	}

	public ArrayList<OptionItem> getUnits() {
		return units;
	}
	
	@JsonProperty("units")
	public void setUnits(ArrayList<OptionItem> values) {
		this.units = values;
	}
	public List<Object> getValuesList() {
		return valuesList;
	}

	@JsonProperty(VALUES_LIST_TAG)
	public void setValuesList(List<Object> values) {
		this.valuesList = values;
	}

	/**
	 * Reads the widgets inside field.view back into values under the same keys that render and
	 * renderview read. Text types store strings, while select_multi and trolley_item_custom store
	 * lists of keys. Types without a branch here write nothing.
	 */
	public void putFieldValue(Context context, Map<String, Object> values, FormField field) {
		String type = field.type;
		if(type != null) {
			// Text
			if(type.compareTo("text") == 0) {
				final EditText editText1 = (EditText)field.view.findViewById(R.id.fieldTextEdittext);
				String val = editText1.getText().toString();
				values.put(field.var, val);
			// Textarea
			} else if(type.compareTo("textarea") == 0) {
				final EditText editText1 = (EditText)field.view.findViewById(R.id.fieldTextareaEdittext);
				String val = editText1.getText().toString();
				values.put(field.var, val);
			// Textwithno
			} else if(type.compareTo("text_with_no") == 0) {
				final EditText editText1 = (EditText)field.view.findViewById(R.id.fieldTextwithnoEdittext);
				CheckBox cb = (CheckBox)field.view.findViewById(R.id.fieldTextwithnoCheckbox);
				if(cb.isChecked()) {
					// When the checkbox is checked, the text is cleared and the flag is "true",
					// the value that render and renderview read back.
					values.put(field.var, "");
					values.put(field.no, "true");
				} else {
					String val = editText1.getText().toString();
					values.put(field.var, val);
					values.put(field.no, "false");
				}
			// Textwithunit
			} else if(type.compareTo("text_with_unit") == 0) {
				final EditText editText1 = (EditText)field.view.findViewById(R.id.fieldTextwithunitEdittext);
				RadioGroup rg = (RadioGroup)field.view.findViewById(R.id.fieldTextwithunitUnits);
				// The number is trimmed and a decimal comma becomes a dot, so " 12,5 " is stored
				// as "12.5".
				String val = editText1.getText().toString().trim().replace(',', '.');
				values.put(field.var, val);
				int i = 0;
				// Radio button i is matched to unit i by position; if no button is checked, no
				// unit key is written.
				for(OptionItem option : field.units) {
					RadioButton rb = (RadioButton)rg.getChildAt(i);
					if(rb.isChecked()) {
						values.put(field.unit, option.key);
						break;
					}
					i++;
				}
			// Color
			} else if(type.compareTo("color") == 0) {
				final ColorChooser colorChooser1 = (ColorChooser)field.view.findViewById(R.id.fieldColorColorchooser);
				values.put(field.var, colorChooser1.getColor());
			// Select
			} else if(type.compareTo("select") == 0) {
				final Spinner spinner = (Spinner)field.view.findViewById(R.id.fieldSelectSpinner);
				// Index 0 of the spinner is the empty-key "No data" item, so choosing it stores an
				// empty string.
				OptionItem item = (OptionItem)spinner.getSelectedItem();
				values.put(field.var, item.key);
			// Select with other
			} else if(type.compareTo("select_with_other") == 0) {
				final EditText editText1 = (EditText)field.view.findViewById(R.id.fieldSelectwithotherEdittext);
				final Spinner spinner = (Spinner)field.view.findViewById(R.id.fieldSelectwithotherSpinner);
				OptionItem item0 = (OptionItem)spinner.getSelectedItem();
				// If the selected key is one of the "other" options, the free text is saved as
				// well and the method returns at once; otherwise only the key is stored.
				for(OptionItem option : field.getValuesOther()) {
					if(option.key.compareTo(item0.key) == 0) {
						values.put(field.var, item0.key);
						values.put(field.other, editText1.getText().toString());
						return;						
					}
				}
				values.put(field.var, item0.key);
			// Select multi
			} else if(type.compareTo("select_multi") == 0) {
				int i = 0;
				ArrayList<String> vals = new ArrayList<String>();
				List<CheckBox> checkBoxes = field.checkBoxes;
				// Box i is matched to option i, following the order in which render created the
				// boxes, and the checked keys are stored as a list.
				for(OptionItem option : field.getValues()) {
					CheckBox cb = checkBoxes.get(i);
					if(cb.isChecked()) {
						vals.add(option.key);
					}
					i++;
				}
				values.put(field.var, vals);
			} else if(type.equals("trolley_item_custom")) {
				final Spinner spinner = (Spinner)field.view.findViewById(R.id.fieldTrolleyItemCustomFieldSpinner);
				OptionItem item = (OptionItem)spinner.getSelectedItem();
				values.put(field.var, item.key);
				ArrayList<String> vals = new ArrayList<String>();
				// Sub-option keys are collected only when key "3" is selected; the first entries
				// of checkBoxes are matched by position to the "values" list of that entry.
				if(item.key.equals("3")){
					for(Map<String, Object> map : (List<Map<String, Object>>)(List)field.getValuesList()) {
					if(map.get(KEY_TAG).equals("3")) {
						int checkbox_option = 0;
					 List<Map<String,Object>> checkBoxlist=(List<Map<String, Object>>)map.get("values");
					 for (Map<String, Object> checkboxoption : checkBoxlist) {
						if(this.checkBoxes.get(checkbox_option).isChecked()) {
							vals.add((String)checkboxoption.get(KEY_TAG));
						}
						checkbox_option=checkbox_option+1;
					}
					}
				}
			}
				// Both usage_sport keys are written for every selection, so any other key stores
				// the current other text and an empty list.
				EditText otherEdittext = (EditText)field.view.findViewById(R.id.fieldTrolleyItemCustomFieldOtherEditText);
				values.put("usage_sport_other",otherEdittext.getText().toString());
				values.put("usage_sport", vals);
			}
		}
	}

	/**
	 * Appends a localized message to errorMessages for each problem and never clears the list, so
	 * callers can collect messages across many fields. Only text fields with format "year" are
	 * checked; an empty box passes, and any text Integer.parseInt accepts, such as "-12", passes
	 * too.
	 */
	public void fieldValidate(Context context, FormField field, ArrayList<String> errorMessages) {
		String type = field.type;
		if(type != null) {
			// Text
			if(type.compareTo("text") == 0) {
				final EditText editText1 = (EditText)field.view.findViewById(R.id.fieldTextEdittext);
				String format =  field.format;
				if(format!=null ) {
					if(editText1.getText().toString().compareTo("") != 0) {
						if(format.compareTo("year") == 0) {
							// is it a number ?
							try {
								Integer.parseInt(editText1.getText().toString());
							} catch(NumberFormatException e) {
								errorMessages.add(context.getString(R.string.add_edit_must_be_a_year, ucFirst(field.name)));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Upper-cases the first character and lower-cases the rest, so "hELLO" becomes "Hello" and "a"
	 * becomes "A"; null and the empty string both give "".
	 */
	public static String ucFirst(String str) {
	    if (str != null && str.length() == 1) {
	        return str.substring(0, 1).toUpperCase();
	    } else if (str != null && str.length() > 1) {
	        return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
	    } else {
	        return "";
	    }
	}

}
