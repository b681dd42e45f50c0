package prironor.com.lnsinotechschool.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import prironor.com.lnsinotechschool.main.CommonActivity;
import prironor.com.school.R;

/**
 * Shows the web page of extra "url" under the toolbar title of extra "titleName".
 */
public class HtmlLoadDetailActivity extends CommonActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_html_load_detail;
    }

    @Override
    public void initView() {
        initToolbar(getIntent().getStringExtra("titleName"), null);
        WebView webView = (WebView) findViewById(R.id.htmlWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
