/*
 * Shows the privacy policy until it is accepted, then routes the user onward. The boolean "accept"
 * in the private "policy" preferences decides what happens. When it is false, the layout is shown
 * and a tap on agree stores true. When it is true, no layout is inflated at all. Both cases then
 * use the same routing: PermissionActivity if the storage check fails, otherwise
 * SplashScreenActivity, and this activity finishes so Back does not return to it.
 */
package multi.tiff.image.file.viewer.pdf.converter.activities

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import multi.tiff.image.file.viewer.pdf.converter.databinding.ActivityPrivacyPolicyBinding

class PrivacyPolicyActivity : AppCompatActivity() {
    lateinit var binding:ActivityPrivacyPolicyBinding
    /**
     * Nullable, but it is assigned at the start of onCreate, before either of the !! uses.
     */
    var preferences: SharedPreferences? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = getSharedPreferences("policy", MODE_PRIVATE)
        if (preferences!!.getBoolean("accept", false) == false) {
            binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
            setContentView(binding.root)
            binding.agree.setOnClickListener(View.OnClickListener {
                // apply updates the in-memory value at once and writes to disk in the background,
                // so the flag is already true when the next activity starts.
                preferences!!.edit().putBoolean("accept", true).apply()
                if (!checkPermission()) {
                    startActivity(Intent(this, PermissionActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, SplashScreenActivity::class.java))
                    finish()
                }
            }
            )
        }
        else{
            if (!checkPermission()) {
                startActivity(Intent(this, PermissionActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, SplashScreenActivity::class.java))
                finish()
            }
        }

    }

    /**
     * The same test PermissionActivity uses, so both screens agree on whether to show the
     * permission step. On API 33 and up it checks READ_MEDIA_IMAGES. Below that it returns the
     * WRITE_EXTERNAL_STORAGE status.
     */
    private fun checkPermission(): Boolean {
        val storageAccess: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            storageAccess = ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        }
        else{
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            storageAccess = ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        }

        return storageAccess == PackageManager.PERMISSION_GRANTED
    }
}
