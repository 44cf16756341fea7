/*
 * Gates entry to SplashScreenActivity on storage access: READ_MEDIA_IMAGES on API 33 and up, the
 * external storage permissions below that. A tap on the allow button either moves on or raises the
 * system prompt with request code 1. onRequestPermissionsResult then does one of three things: it
 * proceeds, shows a rationale dialog whose OK asks again, or opens the app details page once the
 * prompt can no longer appear. settingsLauncher runs the same check when the user returns from
 * that page, so each path ends by starting the splash screen and finishing this activity.
 */
package multi.tiff.image.file.viewer.pdf.converter.activities

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import multi.tiff.image.file.viewer.pdf.converter.R
import multi.tiff.image.file.viewer.pdf.converter.databinding.ActivityPermissionBinding

class PermissionActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before the click listener that reads it can run.
     */
    lateinit var binding: ActivityPermissionBinding
    /**
     * Assigned in the initializer rather than onCreate, since a result launcher has to be
     * registered before the activity reaches STARTED.
     */
    var settingsLauncher: ActivityResultLauncher<Intent>

    init {
        // Re-check the permissions after returning from the app settings screen
        settingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            {
                if (!checkPermission()) {
                    requestPermission()
                } else {
                    startActivity(Intent(this, SplashScreenActivity::class.java))
                    finish()
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Does the same check-and-route as the settings callback, so a user who already granted
        // access goes straight on.
        binding.allowPer.setOnClickListener(View.OnClickListener {

            if (!checkPermission()) {
                requestPermission()
            } else {
                startActivity(Intent(this, SplashScreenActivity::class.java))
                finish()
            }

        })
    }

    /**
     * On API 33 and up only READ_MEDIA_IMAGES decides the result. Below that the returned value
     * comes from the WRITE_EXTERNAL_STORAGE check, so on API 30 a granted read with a denied write
     * gives false.
     */
    private fun checkPermission(): Boolean
    {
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

    /**
     * Asks for the permissions that checkPermission tests at this API level. Request code 1 is the
     * value onRequestPermissionsResult matches on.
     */
    private fun requestPermission()
    {

        if (Build.VERSION_CODES.TIRAMISU<=Build.VERSION.SDK_INT)
        {
            ActivityCompat.requestPermissions(
                this@PermissionActivity,
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES
                ),
                1
            )
        }
        else{
            ActivityCompat.requestPermissions(
                this@PermissionActivity,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                1
            )

        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Not granted and no rationale to show, right after a request, means the system prompt
        // will not appear again. The app details page is then the only place to grant it, and the
        // launcher callback re-checks on return. Each permission is tested only on the API levels
        // where it is checked and requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this@PermissionActivity, Manifest.permission.READ_MEDIA_IMAGES)
            != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(
                this@PermissionActivity, Manifest.permission.READ_MEDIA_IMAGES))
        {

            // Builds a "package:" URI from this app's packageName so the settings screen opens on
            // this app's own details page.
            val theIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            theIntent.data = Uri.fromParts(
                "package",
                packageName,
                null
            )
            settingsLauncher.launch(theIntent)
        }
        // Below API 33 only the write permission is tested here, which matches the value
        // checkPermission returns at those levels.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this@PermissionActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(
                this@PermissionActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {

            val theIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            theIntent.data = Uri.fromParts(
                "package",
                packageName,
                null
            )
            settingsLauncher.launch(theIntent)
        }
        // This branch still runs after a settings redirect above. An empty grantResults, as on a
        // cancelled request, does nothing.
        when (requestCode) {
            1 -> if (grantResults.isNotEmpty()) {

                // Index 0 is the first permission requested: READ_MEDIA_IMAGES on 33 and up,
                // READ_EXTERNAL_STORAGE below. So below 33 only the read result decides whether to
                // proceed here.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    startActivity(Intent(this, SplashScreenActivity::class.java))
                    finish()
                } else {
                    // On denial, a dialog appears only when the system says a rationale is due.
                    // Otherwise the settings redirect above is the only follow-up.
                    if (Build.VERSION_CODES.TIRAMISU<=Build.VERSION.SDK_INT)
                    {
                        if (shouldShowRequestPermissionRationale(
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                        ) {
                            showMessageOKCancel(DialogInterface.OnClickListener { dialog, which ->
                                requestPermissions(
                                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                                    1
                                )
                            })

                        }

                    }
                    else{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // OK asks again for both permissions with code 1, so the answer comes
                            // back through this same method.
                            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                showMessageOKCancel(DialogInterface.OnClickListener { dialog, which ->
                                    requestPermissions(
                                        arrayOf(
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        ),
                                        1
                                    )
                                })

                            }
                        }
                    }

                }
            }
        }


    }
    /**
     * Cancel has no listener, so it only dismisses the dialog and leaves the user on this screen
     * with the allow button.
     */
    private fun showMessageOKCancel(okListener: DialogInterface.OnClickListener) {
        MaterialAlertDialogBuilder(
            this,
            R.style.AlertDialogTheme
        )
            .setMessage("You need to allow access to both the permissions")
            .setPositiveButton(
                "OK",
                okListener
            )
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }
}
