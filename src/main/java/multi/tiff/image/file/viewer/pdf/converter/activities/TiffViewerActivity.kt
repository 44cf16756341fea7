/*
 * Shows the pages of a TIFF file one at a time and converts them to JPG, PNG or PDF files.
 * onCreate queues loadTiffImages on the single worker thread, which decodes every page into
 * bmpArray, then posts back to the main thread to show the first page and wire the paging, share,
 * delete and convert buttons. bmpArray is filled only on the worker and is read on the main thread
 * only after that posted block runs. The conversion dialog reads a format and a base name, makes
 * the output folder, queues the matching writer on the same executor, then opens the
 * converted-files list and finishes this screen.
 */
package multi.tiff.image.file.viewer.pdf.converter.activities

import android.app.Dialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import multi.tiff.image.file.viewer.pdf.converter.R
import multi.tiff.image.file.viewer.pdf.converter.databinding.ActivityTiffViewerBinding
import multi.tiff.image.file.viewer.pdf.converter.utils.MyFileUtil
import multi.tiff.image.file.viewer.pdf.converter.utils.UtilFunctionsClass

import org.beyka.tiffbitmapfactory.TiffBitmapFactory
import org.beyka.tiffbitmapfactory.exceptions.NoSuchFileException

class TiffViewerActivity : AppCompatActivity() {
    lateinit var binding: ActivityTiffViewerBinding
    /**
     * Zero-based index of the page on screen; the counter label shows it plus one.
     */
    var count = 0
    lateinit var fileNameEdtVar: EditText
    lateinit var tiffFile: File
    /**
     * One worker thread runs tasks in the order they are queued, so a conversion queued later
     * starts only after the load task has returned and the list is complete. It is shut down
     * when the screen is destroyed, after the tasks already queued.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val handler = Handler(Looper.getMainLooper())
    var savePath: String = ""
    /**
     * Set by the dialog to "jpg", "png" or "pdf"; the writer is chosen from the radio buttons, not
     * from this value.
     */
    var checkedValue: String = "jpg"
    var uri: String = ""
    var fileName: String = ""
    var bmpArray = ArrayList<Bitmap>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTiffViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIv.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The "uri" extra is a file path and is required; the !! throws if the caller leaves it
        // out.
        uri = intent.getStringExtra("uri")!!
        // Decides which buttons appear and what delete does: "tifftopdf", "tiffviewer" or
        // "recently".
        val openedFrom = intent.getStringExtra(getString(R.string.identify))
        val file = File(uri)
        binding.toolbarTxt.text = file.name
        binding.include.progressLinear.visibility = View.VISIBLE
        executor.execute {

            try {
                loadTiffImages()
            } catch (e: FileNotFoundException) {
                runOnUiThread {

                    Toast.makeText(
                        this@TiffViewerActivity,
                        "File cannot be open.Please try with another",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                e.printStackTrace()
            }


            // Runs after loading even when it failed; with an empty list no image is set, the
            // counter reads "1 / 0" and the next button stays hidden.
            handler.post {
                binding.include.progressLinear.visibility = View.GONE
                binding.bottomRelative.visibility = View.VISIBLE
                Log.d(TAG, "onCreate:sizeee" + bmpArray.size)
                Log.d(TAG, "onCreate:fileee" + file.exists())
                Log.d(TAG, "onCreate:urii" + file.absolutePath)
                if (bmpArray.size > 0) {
                    binding.tiffViewIv.setImageBitmap(bmpArray[0])
                }

                binding.count.text = "1 / ${bmpArray.size}"
                if (bmpArray.size > 1) {
                    binding.nextBtn.visibility = View.VISIBLE
                }
                // Example with three pages: the first tap moves count to 1 and shows "2 / 3", the
                // second moves it to 2, hides next and shows "3 / 3".
                binding.nextBtn.setOnClickListener {
                    count++
                    binding.tiffViewIv.setImageBitmap(bmpArray[count])
                    if (count == bmpArray.size - 1) {
                        binding.nextBtn.visibility = View.GONE
                        binding.backBtn.visibility = View.VISIBLE
                    }
                    if (count > 0) {
                        binding.backBtn.visibility = View.VISIBLE
                    }
                    binding.count.text = "${count + 1} / ${bmpArray.size}"
                }
                // Mirrors next: reaching page 0 hides back and shows next again.
                binding.backBtn.setOnClickListener {
                    count--
                    binding.tiffViewIv.setImageBitmap(bmpArray[count])
                    if (count == 0) {
                        binding.backBtn.visibility = View.GONE
                        binding.nextBtn.visibility = View.VISIBLE
                    }
                    if (count < bmpArray.size - 1) {
                        binding.nextBtn.visibility = View.VISIBLE
                    }
                    binding.count.text = "${count + 1} / ${bmpArray.size}"
                }


                binding.shareBtn.setOnClickListener {
                    // tiffFile was set by loadTiffImages before this block was posted, so the
                    // lateinit is initialised here.
                    UtilFunctionsClass.share(tiffFile, this)
                }
                // From the converter entry point the screen offers conversion instead of sharing
                // or deleting.
                if(openedFrom == "tifftopdf") {
                    binding.shareBtn.visibility = View.GONE
                    binding.deleteBtn.visibility = View.GONE
                    binding.convertTiff.visibility = View.VISIBLE
                    binding.convertTiff.setOnClickListener {
                        conversionDialogue()
                    }
                }

                binding.deleteBtn.setOnClickListener {
                    val builder = MaterialAlertDialogBuilder(
                        this,
                        R.style.AlertDialogTheme
                    )
                    builder.setMessage(R.string.delete2)
                    builder.setCancelable(true)
                    // Both known sources return RESULT_OK with the incoming intent, so the caller
                    // can read its extras such as "pos"; for any other source the dialog closes
                    // and nothing is deleted.
                    builder.setPositiveButton(R.string.yes) { _, _ ->
                        if (openedFrom == "tiffviewer") {
                            UtilFunctionsClass.mdeleteFile(this, uri)
                            setResult(RESULT_OK,intent)
                            finish()
                        } else if (openedFrom == "recently") {
                            Log.d(TAG, "onCreate:ggg"+intent.getIntExtra("pos", 0))
                            UtilFunctionsClass.deleteRecent(this, uri)
                            setResult(RESULT_OK,intent)
                            finish()
                        }
                    }
                    builder.setNegativeButton(R.string.no) { di, _ ->
                        di.cancel()
                    }
                    builder.create().show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
    }

    /**
     * Runs on the worker thread and appends one decoded bitmap per TIFF directory to bmpArray.
     */
    private fun loadTiffImages() {
        val file = File(uri)
        Log.d(TAG, "onBindViewHolder:ffffillee" + file.exists())
        // Assigned before the existence check, so tiffFile is always set when this call returns
        // normally.
        tiffFile = MyFileUtil.from(this, Uri.fromFile(file))
        try {
            if (tiffFile.exists()) {
                val options = TiffBitmapFactory.Options()
                options.inJustDecodeBounds = true
                // Bounds-only pass: fills outDirectoryCount without decoding pixels, which sets
                // the loop length.
                TiffBitmapFactory.decodeFile(tiffFile, options)
                for (i in 0 until options.outDirectoryCount) {
                    // Each TIFF directory is one page and is decoded on its own by selecting its
                    // number; its header is read first, so the sample size fits its own size.
                    options.inDirectoryNumber = i
                    options.inJustDecodeBounds = true
                    TiffBitmapFactory.decodeFile(tiffFile, options)
                    val dir = options.outCurDirectoryNumber
                    val outW = options.outWidth
                    val outH = options.outHeight

                    Log.d(TAG, "onCreate:curdir$dir")

                    // Example: a 5000 x 4000 page halves to 2500 x 2000; both exceed 1600 at
                    // sample size 1, so it becomes 2; 1250 x 1000 then fails the test and the page
                    // decodes at about 2500 x 2000.
                    val reqW = 1600
                    val reqH = 1600

                    var inSampleSize = 1

                    // Double the sample size while both halved sides still exceed the limit
                    if (outH > reqH || outW > reqW) {
                        val halfHeight = outH / 2
                        val halfWidth = outW / 2

                        while (halfHeight / inSampleSize > reqH
                            && halfWidth / inSampleSize > reqW
                        ) {
                            inSampleSize *= 2
                        }

                    }

                    // Second pass for the same directory, now decoding pixels at the chosen sample
                    // size.
                    options.inJustDecodeBounds = false
                    options.inSampleSize = inSampleSize
                    try {
                        val bmp = TiffBitmapFactory.decodeFile(tiffFile, options)
                        Log.d(TAG, "onBindViewHolder:bmp" + bmp)
                        bmpArray.add(bmp)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            } else {
                // A missing file leaves bmpArray empty; the toast is posted to the main thread
                // because this runs on the worker.
                runOnUiThread {
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }


        } catch (e: NoSuchFileException) {
            e.printStackTrace()
            runOnUiThread {
                Toast.makeText(
                    this,
                    "File cannot be open.Please try with another",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Returns the folder path even when mkdirs fails; the failure is only logged.
     */
    fun createDir(context: Context, dirName: String): String {
        val filepath: String = "" + context.getExternalFilesDir(dirName)
        val myNewFolder = File(filepath)
        if (!myNewFolder.exists()) {
            val wasSuccessful: Boolean = myNewFolder.mkdirs()
            if (!wasSuccessful) {
                Log.e("DirectoryLog :: ", "Problem creating folder")
            }
        }

        Log.e("FT :: ", "creating folder" + myNewFolder.path)

        return myNewFolder.path
    }

    /**
     * Builds the format and name dialog; the chosen writer later reads fileNameEdtVar and
     * savePath, so both are set here first.
     */
    private fun conversionDialogue() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.conversion_dialogue)
        val cancelBtn = dialog.findViewById<CardView>(R.id.cancelbtn)
        val convertBtn = dialog.findViewById<CardView>(R.id.mconvertbtn)
        val radioBtnPdf = dialog.findViewById<RadioButton>(R.id.answer3)
        val radioBtnjpg = dialog.findViewById<RadioButton>(R.id.answer1)
        val radioBtnPNG = dialog.findViewById<RadioButton>(R.id.answer2)
        fileNameEdtVar = dialog.findViewById(R.id.nameEdt)
        val file = File(uri)
        // Builds the default name from the name without its extension, with every dot removed,
        // e.g. "tiff_scan.tiff" becomes "tiff_scan".
        fileNameEdtVar.setText(
            file.nameWithoutExtension.replace(".", "")
        )
        // The output folder is created when the dialog opens, before any format is chosen.
        savePath = createDir(this, "Tiff Images")

        convertBtn.setOnClickListener {
            if (radioBtnPdf.isChecked) {
                checkedValue = "pdf"
            } else if (radioBtnjpg.isChecked) {
                checkedValue = "jpg"
            } else if (radioBtnPNG.isChecked) {
                checkedValue = "png"
            }
            // If no radio button is checked, nothing is queued, yet the list screen still opens
            // and this one finishes.
            binding.include.progressLinear.visibility = View.VISIBLE
            if (radioBtnjpg.isChecked) {
                jpgConversion()
            } else if (radioBtnPNG.isChecked) {
                pngConversion()
            } else if (radioBtnPdf.isChecked) {
                pdfConversion()
            }
            // The queued writer still runs after finish(), since the executor shuts down only
            // after tasks already queued.
            startActivity(Intent(this, AllConvertedFilesListActivity::class.java))
            finish()
            dialog.dismiss()

        }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Writes each page to "<name><index>.jpg", e.g. "scan0.jpg" and "scan1.jpg", at quality 100;
     * an existing file of that name is overwritten.
     */
    fun createJpg() {

        for (i in bmpArray.indices) {
            try {
                // Read on the worker thread for every page, so the name typed at convert time is
                // used.
                fileName = fileNameEdtVar.text.toString()
                val file =
                    File("$savePath/$fileName$i.jpg")
                Log.d(TAG, "onCreate:filesss" + file)
                val fileOutputStream = FileOutputStream(file)
                bmpArray[i].compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same naming and per-page error handling as createJpg, with ".png"; PNG is lossless, so the
     * quality argument has no effect.
     */
    private fun createPng() {

        for (i in bmpArray.indices) {
            try {
                fileName = fileNameEdtVar.text.toString()
                val file =
                    File("$savePath/$fileName$i.png")
                Log.d(TAG, "onCreate:filesss" + file)
                val fileOutputStream = FileOutputStream(file)
                bmpArray[i].compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes all pages into one "<name>.pdf" and returns true only when the document was written
     * without an IOException.
     */
    private fun createPdf(): Boolean {

        fileName = fileNameEdtVar.text.toString()
        val file = File("$savePath/$fileName.pdf")
        try {
            val outputStream = FileOutputStream(file)
            val pdfDocument = PdfDocument()
            for (i in bmpArray.indices) {
                if (bmpArray[i] != null) {
                    // Each page is sized to its bitmap in pixels and numbered from 1, e.g. a 2500
                    // x 2000 bitmap gives a 2500 x 2000 page.
                    val pageInfo =
                        PdfDocument.PageInfo.Builder(bmpArray[i].width, bmpArray[i].height, i + 1)
                            .create()
                    val page = pdfDocument.startPage(pageInfo)
                    val canvas = page.canvas
                    val paint = Paint()
                    paint.color = Color.WHITE
                    // Fills the page white first, so transparent pixels come out white rather than
                    // empty.
                    canvas.drawPaint(paint)
                    canvas.drawBitmap(bmpArray[i], 0F, 0F, null)
                    pdfDocument.finishPage(page)
                    // The bitmap is recycled once its page is drawn, so bmpArray entries cannot be
                    // displayed or converted again afterwards.
                    bmpArray[i].recycle()
                }
            }
            // use closes the stream once the document is written; the document is closed after
            // that.
            outputStream.use { pdfDocument.writeTo(it) }
            pdfDocument.close()
            return true
        } catch (e: IOException) {
            e.printStackTrace()

        }
        return false
    }

    /**
     * Queued behind the load task, so it sees the complete bmpArray; the toast always reports
     * success because createJpg does not report per-page failures.
     */
    fun jpgConversion() {
        executor.execute {
            createJpg()
            handler.post {
                binding.include.progressLinear.visibility = View.GONE
                runOnUiThread {
                    Toast.makeText(this, "Converted Successfully", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Works like jpgConversion but runs createPng.
     */
    fun pngConversion() {
        executor.execute {
            createPng()
            handler.post {
                binding.include.progressLinear.visibility = View.GONE
                runOnUiThread {
                    Toast.makeText(this, "Converted Successfully", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Unlike the image writers, the toast text here depends on what createPdf returns.
     */
    fun pdfConversion() {
        executor.execute {
            val written = createPdf()
            handler.post {
                binding.include.progressLinear.visibility = View.GONE
                runOnUiThread {
                    Toast.makeText(this, if (written) "Converted Successfully" else "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
