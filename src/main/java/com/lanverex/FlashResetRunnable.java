/*
 * Ends a flash started by FlashTextListener by making the container visible again and hiding the
 * label view.
 */
package com.lanverex;

import android.view.View;

class FlashResetRunnable implements Runnable {

	final FlashResetTask resetTask;
	
	FlashResetRunnable(FlashResetTask resetTask) {
		this.resetTask = resetTask;
	}
	
	@Override
	public void run() {
		resetTask.flasher.container.setVisibility(View.VISIBLE);
        resetTask.flasher.labelView.setVisibility(View.INVISIBLE);	
	}

}
