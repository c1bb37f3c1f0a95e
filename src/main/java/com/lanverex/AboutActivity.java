/*
 * Shows the about screen: it fills the version text from the installed package info and opens the
 * rules or privacy page when those rows are tapped.
 */
package com.lanverex;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

public class AboutActivity extends DefaultActivity {

    @InjectView(R.id.aboutVersion) TextView aboutVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must follow setContentView, because injection looks the views up in the inflated layout;
        // aboutVersion stays null until this call.
        ButterKnife.inject(this);

        try {
            // Looks up this app's own package by its own name; if NameNotFoundException still
            // occurs, the version text keeps whatever the layout gave it.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            aboutVersion.setText(getString(R.string.about_version, pInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.aboutRules)
    public void onAboutRulesClick() {
        Intent emptyActivityIntent = new Intent(this, ConditionsRulesActivity.class);
        startActivity(emptyActivityIntent);
    }

    @OnClick(R.id.aboutPrivacy)
    public void onAboutPrivacyClick() {
        Intent emptyActivityIntent = new Intent(this, ConditionsPrivacyActivity.class);
        startActivity(emptyActivityIntent);
    }

}
