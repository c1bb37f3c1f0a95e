/*
 * Runs one HTTP request per instance: execute opens a progress dialog when asked, calls the start
 * hooks, then performs the exchange on a shared thread pool and posts the outcome back to the main
 * thread, where deliver picks the success or failure hooks. A subclass sets the address, method
 * and content type and names the reply class. A static counter lets other code see how many
 * requests are still outstanding.
 */
package com.lanverex.api.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.lanverex.R;
import com.lanverex.api.json.JsonMapperProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One request to the service: the body is sent as JSON off the main thread and the reply is
 * parsed into {@link #getResponseClass()}; the callback's hooks run on the main thread.
 * The Java system property {@code lanverex.api}, when set, replaces the service's address.
 */
public abstract class ApiRequestContext<I, O> {

	static final String SERVICE = "https://www.service.example";

	/**
	 * A cached pool creates threads as needed and reuses idle ones, so concurrent requests do not
	 * wait for each other.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
	/**
	 * Raised before the work is queued and lowered on the main thread after delivery, even when a
	 * hook throws.
	 */
	private static final AtomicInteger RUNNING = new AtomicInteger();

	private final Activity activity;
	private final I input;
	private final ApiCallback<I, O> callback;
	/**
	 * Bound to the main looper whatever thread builds the context.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private String url;
	private HttpMethod method = HttpMethod.POST;
	private String contentType = "application/json";
	private boolean silent, blocking, showProgress;
	private ProgressDialog progressDialog;
	/**
	 * Only a dialog that execute created is dismissed by deliver.
	 */
	private boolean ownDialog;

	protected ApiRequestContext(Activity ctx, I input, ApiCallback<I, O> callback) {
		this.activity = ctx;
		this.input = input;
		this.callback = callback;
	}

	public abstract Class<O> getResponseClass();

	/** How many requests have been sent and not yet handed to their callback. */
	public static int getRunningCount() {
		return RUNNING.get();
	}

	protected void setUrl(String url) {
		this.url = url;
	}

	protected void setMethod(HttpMethod method) {
		this.method = method;
	}

	protected void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/** A silent request shows no error toast. */
	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	/**
	 * A blocking request shows a dialog that cannot be cancelled and keeps the screen's
	 * orientation; after a reply the dialog stays up for the callback chain to dismiss.
	 */
	public void setBlocking(boolean blocking) {
		this.blocking = blocking;
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

	/** Reuses the caller's dialog, which the request never dismisses. */
	public void setProgressDialog(ProgressDialog progressDialog) {
		this.progressDialog = progressDialog;
	}

	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	/** The body this request sends. */
	public I getInput() {
		return input;
	}

	public void execute() {
		// A dialog set by the caller takes precedence; only without one do showProgress or
		// blocking create a new dialog.
		if (progressDialog == null && (showProgress || blocking)) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setCancelable(!blocking);
			progressDialog.show();
			ownDialog = true;
		}
		if (blocking) {
			// Rotation stays locked until deliver restores sensor orientation on failure; after a
			// successful reply the callback chain must unlock it.
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
		}
		callback.onStart(this);
		callback.onRequestStarted(this);
		// Counted before the task is queued, so getRunningCount is above zero from the moment
		// execute returns.
		RUNNING.incrementAndGet();
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				O response = null;
				boolean connected = true;
				try {
					response = exchange();
				} catch (JsonProcessingException e) {
					e.printStackTrace();
				} catch (IOException e) {
					connected = false;
				}
				final O result = response;
				final boolean reached = connected;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						try {
							deliver(result, reached);
						} finally {
							RUNNING.decrementAndGet();
						}
					}
				});
			}
		});
	}

	private void deliver(O response, boolean reached) {
		// The reply's content is not inspected: an HTTP error body that parses still goes to
		// onResponse, and callers judge it themselves.
		if (response != null) {
			callback.onResponse(this, response);
			callback.onResult(this, response);
			// A blocking request's own dialog is left showing, so the next step can reuse it
			// through getProgressDialog.
			if (ownDialog && !blocking) {
				dismissDialog();
			}
		} else {
			if (!reached) {
				callback.onNoConnection(this);
			}
			callback.onRequestFailed(this);
			if (ownDialog) {
				dismissDialog();
			}
			if (blocking) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
			if (!silent) {
				// reached true means the server answered but the reply could not be used; false
				// means the connection failed.
				Toast.makeText(activity, reached ? R.string.common_api_returns_error_2
						: R.string.common_no_connection, Toast.LENGTH_LONG).show();
			}
		}
		// Runs after either branch, after any toast has been shown.
		callback.onFinish(this);
	}

	private void dismissDialog() {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	private O exchange() throws IOException {
		String target = url;
		// E.g. with the property set to a base B, the url SERVICE + "/login" becomes B + "/login";
		// a url not starting with SERVICE is left as it is. url must be set before execute.
		String base = System.getProperty("lanverex.api");
		if (base != null && target.startsWith(SERVICE)) {
			target = base + target.substring(SERVICE.length());
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
		try {
			// 15 s to connect and 30 s to read; a timeout raises an IOException and is reported as
			// no connection.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			connection.setRequestMethod(method.name());
			connection.setRequestProperty("Content-Type", contentType);
			if (method == HttpMethod.POST) {
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				// The body is written before getResponseCode, which sends the request and reads
				// the reply status.
				JsonMapperProvider.getInstance().getMapper().writeValue(out, input);
			}
			// For status 400 and above the error stream is read, so the server's error body is
			// still parsed into the response class.
			InputStream in = connection.getResponseCode() >= 400
					? connection.getErrorStream() : connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0; ) {
					body.write(buffer, 0, n);
				}
				in.close();
			}
			return JsonMapperProvider.getInstance().getMapper().readValue(body.toByteArray(), getResponseClass());
		} finally {
			// Disconnects whether the exchange returns or throws.
			connection.disconnect();
		}
	}
}
