/*
 * Connects the color dialog back to its chooser: it looks up the tapped position in the dialog's
 * adapter and passes that entry's value to ColorChooser.setColor, which updates the swatch and the
 * label.
 */
package com.lanverex.widgets;

import android.content.DialogInterface;

import com.lanverex.adapters.ColorAdapter;
import com.lanverex.adapters.obj.KeyValue;

class ColorPickListener implements DialogInterface.OnClickListener {
	final ColorChooser chooser;
	final ColorAdapter adapter;
	
	ColorPickListener(ColorChooser chooser, ColorAdapter adapter) {
		this.chooser = chooser;
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		KeyValue kv = this.adapter.getItem(which);
		chooser.setColor(kv.getValue());
	}
}
