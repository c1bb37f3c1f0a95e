/*
 * Shows the rules text from a bundled asset in a WebView, choosing rules_<code>.htm with the code
 * that LocaleUtils.getLanguage2 returns.
 */
package com.lanverex;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanverex.util.LocaleUtils;

public class ConditionsRulesActivity extends DefaultActivity {

    @InjectView(R.id.web_view) WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.inject(this);

        webView.loadUrl("file:///android_asset/rules_" + LocaleUtils.getLanguage2() + ".htm");
    }

}
