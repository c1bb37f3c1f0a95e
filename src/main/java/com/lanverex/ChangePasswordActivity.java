/*
 * Shows the change-password form: the three password fields and the save button are looked up in
 * the layout, and a click on save goes to PasswordChangeClickListener. changePasswordCallback is
 * kept as a field beside it, typed for a ChangePasswordRequest with an ApiResponse reply.
 */
package com.lanverex;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.request.ChangePasswordRequest;
import com.lanverex.api.response.ApiResponse;

public class ChangePasswordActivity extends DefaultActivity {

    EditText oldPasswordField;
    EditText newPasswordField;
    EditText confirmPasswordField;
    Button saveButton;

    View.OnClickListener saveClickListener = new PasswordChangeClickListener(this);
    ApiCallback<ChangePasswordRequest, ApiResponse> changePasswordCallback = new PasswordChangeCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        // These views are looked up by hand, not injected, so the fields hold values only after
        // setContentView has run.
        this.oldPasswordField = (EditText)findViewById(R.id.passwordOldpass);
        this.newPasswordField = (EditText)findViewById(R.id.passwordNewpass);
        this.confirmPasswordField = (EditText)findViewById(R.id.passwordNewpassagain);
        this.saveButton = (Button)findViewById(R.id.passwordSave);

        this.saveButton.setOnClickListener(this.saveClickListener);
    }


}
