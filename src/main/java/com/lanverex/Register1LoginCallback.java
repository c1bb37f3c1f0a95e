/*
 * Handles the registration reply for Register1Activity. On an OK reply the returned token, the
 * e-mail from the sent request and login type 1 are saved in UserPrefs before the main screen
 * starts, and this screen finishes. A failed reply stays on the form and shows the whole
 * response's toString in a long toast.
 */
package com.lanverex;

import android.content.Intent;
import android.widget.Toast;

import com.lanverex.api.base.ApiCallback;
import com.lanverex.api.base.ApiRequestContext;
import com.lanverex.api.request.RegistrationRequest;
import com.lanverex.api.response.Register1Response;
import com.lanverex.util.UserPrefs;

/**
 * Callback for registration: the new account is logged in (login type 1) on the main screen
 */
class Register1LoginCallback implements ApiCallback<RegistrationRequest, Register1Response>
{
  final Register1Activity activity;

  Register1LoginCallback(Register1Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponse(ApiRequestContext<RegistrationRequest, Register1Response> requestContext, Register1Response response)
  {
    if (response.isOk())
    {
      UserPrefs.setToken(activity, response.token);
      // The e-mail is read from the request that was sent, not from the reply.
      UserPrefs.setLogin(activity, requestContext.getInput().mail);
      UserPrefs.setLoginType(activity, 1);
      Intent intent = new Intent(activity, MainActivity.class);
      // The login screen below is closed too.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      activity.startActivity(intent);
      activity.finish();
    }
    else
    {
      Toast.makeText(activity, response.toString(), Toast.LENGTH_LONG).show();
    }
  }
}
