/*
 * Gives fragment-hosting screens the same action bar as DefaultActivity, on a
 * SherlockFragmentActivity base. onCreate runs setupActionBar, which installs the inflated
 * back-button layout as the custom view, hides the home icon and standard title, and labels the
 * bar from the manifest; it then reports the screen to ScreenTracker. The back button goes to a
 * DefaultFragmentBackClickListener built with this instance. showToast shows a long toast.
 */
package com.lanverex;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.lanverex.util.ScreenTracker;

public class DefaultFragmentActivity extends SherlockFragmentActivity {

    TextView titleView;
    ImageButton backButton;
    
    View.OnClickListener backClickListener = new DefaultFragmentBackClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
        ScreenTracker.trackScreen(this);
    }

    public void setupActionBar(){
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        
        // A null parent is passed because the action bar takes the view through setCustomView
        // rather than a layout adding it.
        View backView = getLayoutInflater().inflate(R.layout.actionbar_back, null);
        getSupportActionBar().setCustomView(backView);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        
        titleView = (TextView)backView.findViewById(R.id.actionbarBackTitle);
        backButton = (ImageButton)backView.findViewById(R.id.actionbarBackButton);
        backButton.setOnClickListener(backClickListener);
        
        // Use the activity's manifest label as the action bar title
        PackageManager pm = getPackageManager();
        ActivityInfo activityInfo;
        try {
            // Flag 0 requests no extra metadata; loadLabel uses the application label when the
            // activity has none, and a NameNotFoundException leaves the title text unchanged.
            activityInfo = pm.getActivityInfo(getComponentName(), 0);
            titleView.setText(activityInfo.loadLabel(pm).toString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    public void showToast(String text){
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

}
