/*
 * Base screen for most activities: onCreate swaps the standard action bar for an inflated
 * back-button bar, then reports the screen to ScreenTracker. setupActionBar hides the home icon
 * and the built-in title, installs the custom view and caches its title and back button. It then
 * labels the bar from the activity's manifest entry. Subclasses call super.onCreate before their
 * own setContentView, so the bar is ready before their content. showToast shows a long toast.
 */
package com.lanverex;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.lanverex.util.ScreenTracker;

public class DefaultActivity extends SherlockActivity {

    TextView titleView;
    ImageButton backButton;

    /**
     * Built when the instance is constructed, before onCreate, so it already exists when
     * setupActionBar attaches it to the back button.
     */
    View.OnClickListener backClickListener = new DefaultBackClickListener(this);
    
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
        
        // Inflated with no parent because setCustomView, not a view group, gives the view its
        // container.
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
            // loadLabel falls back to the application label when the activity declares none; on
            // NameNotFoundException the title text is left as the layout defines it.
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
