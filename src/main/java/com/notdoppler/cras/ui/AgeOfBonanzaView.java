package com.notdoppler.cras.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.referrer.WebViewConfigurator;
import app.web.WccViewClient;
import app.web.WebClientHandler;

import com.notdoppler.cras.R;

import java.util.ArrayList;

/**
 * The web screen: shows the start address with the stored link in a configured WebView, with a
 * progress bar; popup windows open as further WebViews in the same container.
 */
public class AgeOfBonanzaView extends AppCompatActivity {
    public static final int[] randomNumbers = {12, 45, 7, 30, 85, 3, 60, 25};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.age_of_bonanza_view);
        FrameLayout container = findViewById(R.id.container);
        WebView webView = findViewById(R.id.webView);
        ArrayList<View> views = new ArrayList<>();
        WebClientHandler handler = new WebClientHandler(findViewById(R.id.progressBar), this, views, container, this);
        WebViewConfigurator.configure(webView, handler, new WccViewClient(this), views);
        String link = getSharedPreferences("alldata", MODE_PRIVATE).getString("alldata", "");
        webView.loadUrl(getString(R.string.start_address) + "?" + link);
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
