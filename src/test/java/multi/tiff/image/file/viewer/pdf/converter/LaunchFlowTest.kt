/*
 * Walks the first-run screens in order: the privacy policy, the permission gate that asks for
 * READ_MEDIA_IMAGES, and the splash that opens the main screen. Acceptance is kept in the "policy"
 * shared preferences under "accept", and a later start with that flag set and the permission
 * granted goes straight to the splash. The gate's answer to a permission result depends on the
 * grant and on whether the platform would show a rationale, and each branch starts at most one
 * screen.
 */
package multi.tiff.image.file.viewer.pdf.converter

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.app
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.nextStarted
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.start
import multi.tiff.image.file.viewer.pdf.converter.activities.MainActivity
import multi.tiff.image.file.viewer.pdf.converter.activities.PermissionActivity
import multi.tiff.image.file.viewer.pdf.converter.activities.PrivacyPolicyActivity
import multi.tiff.image.file.viewer.pdf.converter.activities.SplashScreenActivity
import multi.tiff.image.file.viewer.pdf.converter.utils.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** App start, privacy policy, permission gate, splash. */
class LaunchFlowTest : AppTest() {
    private val media = Manifest.permission.READ_MEDIA_IMAGES

    @Test
    fun agreeStoresAcceptanceAndOpensTheGateAndALaterStartSkipsThePolicy() {
        assertTrue(app is App)
        val policy = start(PrivacyPolicyActivity::class.java)
        policy.binding.agree.performClick()
        assertTrue(app.getSharedPreferences("policy", 0).getBoolean("accept", false))
        assertEquals(PermissionActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(policy.isFinishing)

        shadowOf(app).grantPermissions(media)
        val again = start(PrivacyPolicyActivity::class.java)
        // No agree button means the policy layout was not shown on the second start.
        assertNull(again.findViewById(R.id.agree))
        assertEquals(SplashScreenActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun aGrantOpensOnlyTheSplashAndARefusalOpensSettingsOrExplains() {
        val gate = start(PermissionActivity::class.java)
        gate.binding.allowPer.performClick()
        assertEquals(media, shadowOf(gate).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).clearNextStartedActivities()

        // Results are fed by hand with request code 1; a denial without a rationale opens this
        // app's details page in system settings, and nothing else is started.
        gate.onRequestPermissionsResult(1, arrayOf(media), intArrayOf(PackageManager.PERMISSION_DENIED))
        val settings = nextStarted()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        assertNull(nextStarted())

        // When a rationale should be shown, a denial opens an explaining dialog instead of any
        // screen.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(media, true)
        gate.onRequestPermissionsResult(1, arrayOf(media), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(nextStarted())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        shadowOf(app).grantPermissions(media)
        // The permission is granted on the app first, so the app's own permission check agrees
        // with the result array.
        gate.onRequestPermissionsResult(1, arrayOf(media), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(SplashScreenActivity::class.java.name, nextStarted()!!.component!!.className)
        assertNull(nextStarted())
    }

    @Test
    fun splashOpensTheMainScreenWithNoAdLoaded() {
        val splash = start(SplashScreenActivity::class.java)
        // No interstitial ad is loaded in the test environment, yet the splash still opens the
        // main screen and finishes itself.
        assertNull(SplashScreenActivity.mInterstitialAd)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
