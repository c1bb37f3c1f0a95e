/*
 * Builds the report form from activity_report and wires the send button. The two fields and
 * sendCallback are package-visible because ReportSendListener reads them directly.
 */
package com.lanverex;

import android.os.Bundle;
import android.widget.EditText;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.request.ReportRequest;
import com.lanverex.api.response.ApiResponse;

/**
 * A report to the service: a title and a message, sent by ReportSendListener.
 */
public class ReportActivity extends DefaultActivity {

	EditText titleEditText;
	EditText messageEditText;

	/**
	 * Created by the field initializer, before onCreate, so it exists before the button can be
	 * tapped.
	 */
	ApiCallback<ReportRequest, ApiResponse> sendCallback = new ReportSendCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);

		titleEditText = (EditText) findViewById(R.id.reportTitle);
		messageEditText = (EditText) findViewById(R.id.reportMessage);
		findViewById(R.id.reportSend).setOnClickListener(new ReportSendListener(this));
	}
}
