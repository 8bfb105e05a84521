package com.norlevik.facelike.autofblike;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class ResultActivity extends AppCompatActivity {
    AdView ad1;
    AlertDialog alertDialogue;
    Handler handler;
    private InterstitialAd mInterstitialAd;
    TextView tv1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultactivity);
        this.tv1 = (TextView) findViewById(R.id.tv1);
        AnimateHorizontalProgress progressBar = (AnimateHorizontalProgress) findViewById(R.id.animate_progress_bar);
        progressBar.setMax(1000);
        progressBar.setProgressWithAnim(1000);
        // Runs 7000 ms after creation unless destroyed first. fullads() below has already set mInterstitialAd by then.
        // The rating dialog shows whether or not the ad had loaded.
        this.handler = new Handler();
        this.handler.postDelayed(new Runnable() {
            public void run() {
                if (ResultActivity.this.mInterstitialAd.isLoaded()) {
                    ResultActivity.this.mInterstitialAd.show();
                }
                ResultActivity.this.showAlert();
            }
        }, 7000);
        // Must stay in onCreate so mInterstitialAd is non-null before the delayed task or
        // onBackPressed reads it.
        fullads();
    }

    private void showAlert() {
        this.alertDialogue = new AlertDialog.Builder(this).create();
        this.alertDialogue.setTitle("Rate Application");
        this.alertDialogue.setMessage("To Complete Operation Successfully Please Rate The Appliaction With 5 stars");
        this.alertDialogue.setCancelable(true);
        this.alertDialogue.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialog) {
                // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE. Buttons are
                // looked up in onShow because they exist once the dialog is shown.
                ResultActivity.this.alertDialogue.getButton(-2).setTextColor(ResultActivity.this.getResources().getColor(R.color.colorPrimary));
                ResultActivity.this.alertDialogue.getButton(-1).setTextColor(ResultActivity.this.getResources().getColor(R.color.colorPrimary));
            }
        });
        this.alertDialogue.setButton(-1, "Rate", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Try the store app's market: scheme first. If no activity handles it, fall back
                // to the web page for the same package.
                try {
                    ResultActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ResultActivity.this.getApplicationContext().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    ResultActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + ResultActivity.this.getApplicationContext().getPackageName())));
                }
                ResultActivity.this.alertDialogue.dismiss();
            }
        });
        this.alertDialogue.setButton(-2, "No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ResultActivity.this.alertDialogue.dismiss();
            }
        });
        this.alertDialogue.show();
        // 17 is Gravity.CENTER, applied to the already shown dialog window.
        this.alertDialogue.getWindow().setGravity(17);
    }

    private void fullads() {
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Loads a fresh ad after each close so a later show has one ready.
        this.mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                ResultActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        requestForBannerAd();
    }

    private void requestForBannerAd() {
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        this.ad1 = (AdView) findViewById(R.id.adView1);
        this.ad1.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        if (this.mInterstitialAd.isLoaded()) {
            this.mInterstitialAd.show();
            // Replaces the reloading listener, so closing this ad finishes the activity instead of
            // loading another.
            this.mInterstitialAd.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                    ResultActivity.this.finish();
                }
            });
            // The back press is swallowed here; finishing waits for the ad to close.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
