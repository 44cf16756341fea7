/*
 * Starts the Mobile Ads SDK when the process starts and stores the Firebase Analytics instance; if
 * that lookup throws, the field stays unset and reading it raises
 * UninitializedPropertyAccessException.
 */
package multi.tiff.image.file.viewer.pdf.converter.utils

import android.app.Application

import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class App : Application() {
    lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this)
        try {
            firebaseAnalytics = Firebase.analytics
        } catch (ignored: Exception) {
        }
    }
}
