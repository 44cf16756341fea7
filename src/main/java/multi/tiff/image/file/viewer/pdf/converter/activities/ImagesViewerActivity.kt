/*
 * Shows the image file whose path arrives in the "uri" extra, using Glide, and records the path as
 * recent. The screen also offers share and delete. A confirmed delete removes the file, returns
 * RESULT_OK with the launching intent and closes the screen. A list that started this screen
 * through a result launcher can then rescan.
 */
package multi.tiff.image.file.viewer.pdf.converter.activities

import android.app.Activity
import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import multi.tiff.image.file.viewer.pdf.converter.R
import multi.tiff.image.file.viewer.pdf.converter.databinding.ActivityJpegPngViewerBinding
import multi.tiff.image.file.viewer.pdf.converter.utils.UtilFunctionsClass

class ImagesViewerActivity : AppCompatActivity() {

    lateinit var binding:ActivityJpegPngViewerBinding
    var uri = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJpegPngViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.backIv.setOnClickListener{
            onBackPressed()
        }

        // The "uri" extra is required. If it is missing, the non-null assertion throws and the
        // screen fails to open.
        uri = intent.getStringExtra("uri")!!
        val file = File(uri)
        Log.d(TAG, "onCreate:gaihia"+file.exists())

        UtilFunctionsClass.addRecent(this,uri)

        Glide.with(this).load(file).into(binding.tiffViewIv)

        binding.shareBtn.setOnClickListener{
            UtilFunctionsClass.share(file,this)
        }

        binding.deleteBtn.setOnClickListener {

            val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            builder.setMessage(R.string.delete2)
            builder.setCancelable(true)
            builder.setPositiveButton(R.string.yes) { _, _ ->
                File(uri).delete()
                // The result sends back the same intent that started this screen, so the caller
                // receives its original extras.
                setResult(Activity.RESULT_OK, intent)
                finish()

            }
            builder.setNegativeButton(R.string.no) { dialog, _ ->
                dialog.cancel()
            }
            builder.create().show()
        }



    }
}
