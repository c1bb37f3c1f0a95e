/*
 * Password-reset screen. It inherits the back-button action bar from DefaultActivity, finds the
 * email field and send button in its layout, and gives send taps to ForgotPasswordClickListener. A
 * ForgotPasswordCallback is also created with the instance as resetCallback.
 */
package com.lanverex;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.request.EmailRequest;
import com.lanverex.api.response.ApiResponse;

public class ForgotPasswordActivity extends DefaultActivity {

    EditText emailField;
    Button sendButton;
    
    View.OnClickListener sendClickListener = new ForgotPasswordClickListener(this);
    ApiCallback<EmailRequest, ApiResponse> resetCallback = new ForgotPasswordCallback(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_forgot_password);

        emailField = (EditText)this.findViewById(R.id.resetPassEmail);
        sendButton = (Button)this.findViewById(R.id.resetPassSend);
        
        sendButton.setOnClickListener(sendClickListener);
    }
    
}
