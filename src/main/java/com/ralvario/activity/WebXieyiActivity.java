/*
 * Shows a web page in a WebView inside a titled activity. init reads the url and title extras,
 * ties page start and finish to the loading indicator, blocks mixed content on API 21 and up,
 * enables JavaScript, and loads the address built by changeUrl. changeUrl appends app, company,
 * platform, token and tracking query parameters to urls that have a host.
 */
package com.ralvario.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import com.ralvario.MyApplication;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.BaseWebView2;
import com.ralvario.constant.Constant;
import com.ralvario.tools.LocalTools;

public class WebXieyiActivity extends BaseActivity {
    @BindView(R.id.webView2)
    BaseWebView2 webView;

    @Override
    public int getContentView() {
        return R.layout.activity_web_xieyi;
    }

    @Override
    public void init() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        getBaseToolBar().setTitle(title);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the loading indicator and the matching onPageFinished
                // hides it again.
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });
        // MIXED_CONTENT_NEVER_ALLOW exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(changeUrl(url));
    }

    /**
     * 改变原始的url地址
     */
    private String changeUrl(String url){
        // A null or empty url returns early, before the company list is read.
        if(url == null || TextUtils.isEmpty(url)){
            return "";
        }
        // Takes element 0 of the company list, so the list must hold at least one entry.
        String companyCode = LocalTools.getCompanys(activity).get(0);
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // Urls without a host, such as relative paths, are returned unchanged.
        if(!TextUtils.isEmpty(host)){
            //增加参数from=app
            if(!url.contains("from=app")){
                url = url.contains("?")?url+"&from=app":url+"?from=app";
            }
            //增加参数company=xxxxx
            if(!url.contains("company=")){
                url = url.contains("?")?url+"&company="+companyCode:url+"?company="+companyCode;
            }
            if(!url.contains("fromApp=Android")){
                url = url.contains("?")? url + "&fromApp=Android" : url + "?fromApp=Android";
            }
            //增加token参数
            if(MyApplication.getInstance().isLogin()){
                // Token, clientType and fromUrl are added with & without checking for ?, relying
                // on the earlier steps having opened the query.
                url += "&"+Constant.TOKEN_TAG()+"="+MyApplication.getInstance().getToken();
            }
            //增加clientType=Android标签
            url += "&clientType=Android";

            //增加fromUrl统计参数
            url += "&fromUrl=s" + Constant.SUBJECT_CLASSIFY_ID + "_m"
                    + Constant.UM_CHANNEL + "_v3.0.5_y"
                    + getResources().getString(R.string.app_name);
            if(!url.contains("fcode=_h59")) {
                url = url.contains("?") ? url + "&fcode=_h59" : url + "?fcode=_h59";
            }
            //增加fromChn统计
            if(!url.contains("fromChn=_h59")) {
                url = url.contains("?") ? url + "&fromChn=_h59" : url + "?fromChn=_h59";
            }

        }
        return url;
    }
}
