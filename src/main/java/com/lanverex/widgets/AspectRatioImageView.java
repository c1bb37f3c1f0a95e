/*
 * Makes an image view's height follow its width: onMeasure turns the incoming width into exact
 * width and height measure specs, then passes them to the standard ImageView measurement.
 */
package com.lanverex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/*
 * Locks the aspect ratio of the image view: the height is always half the measured width
 */
public class AspectRatioImageView extends ImageView {

	public AspectRatioImageView(Context context) {
		super(context);
	}

	public AspectRatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AspectRatioImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
       int width = MeasureSpec.getSize(widthMeasureSpec);
       // The cast truncates, so a width of 301 pixels gives 150.5 and then 150, and a width spec
       // of size 0 gives a view of zero height.
       int height = (int) (width * 0.5f);
       super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
   }

}
