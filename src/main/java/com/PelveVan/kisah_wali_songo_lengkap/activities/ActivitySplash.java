/*
 * Shows the splash layout and loads a full-screen ad, then opens MainActivity and closes itself
 * two seconds after the ad fails to load, is dismissed or fails to show. The listeners go into
 * static fields on AdManager, so these callbacks are the only route to navigateToMain. The
 * countdown lives in a field so that onDestroy can cancel it.
 */
package com.PelveVan.kisah_wali_songo_lengkap.activities;

import app.res.LayoutRes;
import app.res.StringRes;

import ads.AdFullScreenListener;
import ads.AdLoadListener;
import ads.AdManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

public class ActivitySplash extends AppCompatActivity {
    private CountDownTimer timer;
    /**
     * The second argument to loadAd is passed as true. The load listener is installed after the
     * load request is issued.
     */
    private void loadAds() {
// Load the full-screen ad
        AdManager.loadAd(getString(StringRes.fullScreenAdUnitId),true);
// Listener for the ad load result
        AdManager.loadListener = new AdLoadListener() {
            @Override
            public void onAdFailedToLoad() {
                AdManager.isShowingAd=false;
                navigateToMain();
            }

            @Override
            public void onAdLoaded() {
                // The show listener is only installed once the ad has loaded, so the dismiss and
                // show-failure paths exist only for a loaded ad.
                AdManager.fullScreenListener = new AdFullScreenListener() {
                    @Override
                    public void onAdShown() {
                        AdManager.isShowingAd=false;

                    }

                    @Override
                    public void onAdDismissed() {
                        navigateToMain();
                        AdManager.isShowingAd=false;
                    }

                    @Override
                    public void onAdFailedToShow() {
                        navigateToMain();
                        AdManager.isShowingAd=false;
                    }
                };
            }
        };
    }


    public void navigateToMain() {
        // With a 2000 ms total and 1000 ms interval, onTick does nothing and onFinish fires once
        // after about two seconds.
        timer = new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                // finish() removes the splash so Back from MainActivity does not return here.
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        }.start();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activitySplash);


        loadAds();


    }

    @Override
    protected void onDestroy() {
        // Leaving the splash during the wait cancels the timer, so MainActivity is not started.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }




}
