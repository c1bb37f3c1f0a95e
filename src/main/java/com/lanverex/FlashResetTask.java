/*
 * Runs once the flash delay ends and hands the visual reset to the UI thread through
 * runOnUiThread.
 */
package com.lanverex;

class FlashResetTask implements Runnable {

	final FlashTextListener flasher;
	
	FlashResetTask(FlashTextListener flasher) {
		this.flasher = flasher; 
	}
	
	@Override
	public void run() {
		// Posted through View.postDelayed, this already runs on the UI thread, so runOnUiThread
		// calls the runnable at once.
		flasher.activity.runOnUiThread(new FlashResetRunnable(this));
	}

}
