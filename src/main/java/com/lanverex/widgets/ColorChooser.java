/*
 * Shows a color swatch with a text label and can open a dialog to pick another color. setColor
 * looks up the code in a JSON list in the raw colors resource to set the label, then paints the
 * swatch. Once setReadOnly(false) has set a click listener, a tap builds a dialog whose
 * ColorPickListener passes the picked value back into setColor. The swatch has no click listener
 * unless the editable attribute is true or setReadOnly(false) is called.
 */
package com.lanverex.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanverex.R;
import com.lanverex.adapters.ColorAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ColorChooser extends RelativeLayout implements View.OnClickListener {

	private RelativeLayout colorLayout;
	private TextView colorText;
	private String color;


	public ColorChooser(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	public ColorChooser(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public ColorChooser(Context context) {
		super(context);
		initView(context, null);
	}

	private void initView(Context context, AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.widget_colorchooser, this, true);

		colorLayout = (RelativeLayout) this.findViewById(R.id.colorchooser_color);
		colorText = (TextView) this.findViewById(R.id.colorchooser_text);

		if (attrs != null) {
			// The attribute is read with no namespace, and a missing attribute counts as false.
			boolean editable = attrs.getAttributeBooleanValue(null, "editable", false);
			if (editable) {
				this.setReadOnly(false);
			}
		}

	}

	public void setReadOnly (boolean readonly) {
		if (readonly) {
			colorLayout.setOnClickListener(null);
		} else {
			colorLayout.setOnClickListener(this);
		}
	}

	public String getColor() {
		return this.color;
	}

	public void setColor(String code) {
		boolean foundit = false;
		// The code is stored before it is checked, so getColor returns exactly what was passed,
		// even null or a malformed string.
		this.color = code;
		// Only codes of the form "#rrggbb" are looked up and shown
		if (color != null && color.compareTo("") != 0 && color.length() == 7 && color.charAt(0) == '#') {

			String json = "";
			try {
				InputStream in = this.getContext().getResources().openRawResource(R.raw.colors);

				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"), 8);
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				in.close();
				json = sb.toString();
			} catch (Exception e) {
				// After a read failure json stays empty, so the JSONArray parse below throws and
				// the name lookup is skipped, but the swatch is still painted.
				Log.e("Buffer Error", "Error converting result "+e.toString());
			}

			try {
				JSONArray colorsJson = new JSONArray(json);
				for (int i = 0; i < colorsJson.length(); i++) {
					JSONObject temp = colorsJson.getJSONObject(i);
					// The match is an exact string comparison, so case must agree: "#FF0000" does
					// not find an entry stored as "#ff0000".
					if (temp.getString("code").compareTo(color) == 0) {
						this.colorText.setText(temp.getString("name"));
						foundit = true;
						break;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// The swatch is painted whether or not a name was found, and Color.parseColor throws
			// IllegalArgumentException for seven characters that are not hex digits, such as
			// "#zzzzzz".
			this.colorLayout.setBackgroundColor(Color.parseColor(code));
		}

		// Reached for null, empty or wrongly shaped codes and for valid codes not in the list, so
		// the label falls back to the common_do_not_have string.
		if (foundit == false) {
			this.colorText.setText(this.getContext().getString(R.string.common_do_not_have));
		}
	}

	@Override
	public void onClick(View v) {
		// Each click builds a new adapter, and the listener is given that same adapter so it can
		// map the tapped position back to its entry.
		ColorAdapter adapter = new ColorAdapter(this.getContext());
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
		builder.setAdapter(adapter, new ColorPickListener(this, adapter));
		builder.show();
	}

}
