/*
 * Starts an asynchronous interstitial load into a companion field shared across the process.
 * Without waiting for that load, it opens MainActivity and finishes itself, so Back does not
 * return here. Code reading mInterstitialAd must expect null, because the load may still be
 * running or may have failed.
 */
package multi.tiff.image.file.viewer.pdf.converter.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import multi.tiff.image.file.viewer.pdf.converter.R
import multi.tiff.image.file.viewer.pdf.converter.utils.OnSplashCallBack

/**
 * The step between the permission gate and MainActivity: it starts loading the shared interstitial
 * and then opens the main screen.
 */
class SplashScreenActivity : AppCompatActivity(), OnSplashCallBack {

    companion object {
        /**
         * The loaded interstitial, shared with MainActivity; null while none is loaded.
         */
        var mInterstitialAd: InterstitialAd? = null

        fun loadInterstitialAd(context: Context) {
            InterstitialAd.load(
                context,
                context.getString(R.string.interstitial_admob_id),
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    // Replaces any earlier ad held in the shared field with the newly loaded one.
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                    }

                    // A failed load also drops any ad kept from an earlier successful load.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.d("TAG", "onAdFailedToLoad: " + loadAdError.message)
                        mInterstitialAd = null
                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        loadInterstitialAd(this)
        // Called straight after the load starts rather than from an ad callback, so the splash
        // never waits on the ad.
        afterOpenAddCallBack()
    }

    override fun afterOpenAddCallBack() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
