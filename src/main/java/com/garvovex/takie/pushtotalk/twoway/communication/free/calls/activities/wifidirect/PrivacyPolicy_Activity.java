/*
 * Loads a policy page bundled in the assets into a WebView and hides the progress bar once the
 * page finishes loading.
 */
package com.garvovex.takie.pushtotalk.twoway.communication.free.calls.activities.wifidirect;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.garvovex.takie.pushtotalk.twoway.communication.free.calls.databinding.ActivityPrivacypolicyBinding;

/**
 * Shows the privacy policy shipped in the app's assets.
 */
public class PrivacyPolicy_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPrivacypolicyBinding binding = ActivityPrivacypolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imgBackButton.setOnClickListener(view -> onBackPressed());
        // The client is set before loadUrl so this load's finish callback is not missed;
        // onPageFinished is the only place the bar is hidden.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        binding.webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
