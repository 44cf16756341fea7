/*
 * Builds its screen in code: a scroll view holding one vertical column, with the title text first
 * and then one image per PDF page in page order. launchPdfFromPath only builds the Intent, so the
 * caller still has to start it. Failures end in exceptionCall, which broadcasts within this app's
 * package and closes the screen.
 */
package com.rajat.pdfviewer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.rajat.pdfviewer.interfaces.PdfViewerInterface

import java.io.File

/**
 * Shows the title and every page of the PDF at the given path, rendered with PdfRenderer into a
 * vertical list of image views. A PDF that cannot be opened or rendered goes to exceptionCall.
 */
class PdfViewerActivity : AppCompatActivity(), PdfViewerInterface {

    companion object {
        const val FILE_URL = "pdf_file_url"
        const val FILE_TITLE = "pdf_file_title"
        const val FILE_DIRECTORY = "pdf_file_directory"
        const val ENABLE_FILE_DOWNLOAD = "enable_download"

        /**
         * Returns an Intent without starting it. enableDownload defaults to true when a caller
         * leaves it out.
         */
        fun launchPdfFromPath(
            context: Context?,
            path: String?,
            pdfTitle: String?,
            directoryName: String?,
            enableDownload: Boolean = true
        ): Intent {
            val intent = Intent(context, PdfViewerActivity::class.java)
            intent.putExtra(FILE_URL, path)
            intent.putExtra(FILE_TITLE, pdfTitle)
            intent.putExtra(FILE_DIRECTORY, directoryName)
            intent.putExtra(ENABLE_FILE_DOWNLOAD, enableDownload)
            return intent
        }
    }

    lateinit var pages: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = TextView(this)
        title.text = intent.getStringExtra(FILE_TITLE)
        title.textSize = 18f
        title.setPadding(24, 24, 24, 24)
        pages = LinearLayout(this)
        pages.orientation = LinearLayout.VERTICAL
        pages.addView(title)
        val scrollView = ScrollView(this)
        scrollView.addView(pages)
        setContentView(scrollView)
        try {
            // A missing FILE_URL extra makes the !! throw NullPointerException here. The catch
            // below turns it into exceptionCall like any other failure.
            val descriptor = ParcelFileDescriptor.open(
                File(intent.getStringExtra(FILE_URL)!!),
                ParcelFileDescriptor.MODE_READ_ONLY
            )
            PdfRenderer(descriptor).use { renderer ->
                for (i in 0 until renderer.pageCount) {
                    // PdfRenderer allows only one open page at a time, so use closes each page
                    // before the next openPage.
                    renderer.openPage(i).use { page ->
                        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        val imageView = ImageView(this)
                        imageView.adjustViewBounds = true
                        imageView.setImageBitmap(bitmap)
                        pages.addView(imageView)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            exceptionCall()
        }
    }

    /**
     * setPackage limits the broadcast to receivers in this app. finish follows so that a failed
     * load does not leave a partly filled screen open.
     */
    override fun exceptionCall() {
        sendBroadcast(Intent("On_EXCEPTION_CALL").setPackage(packageName))
        finish()
    }
}
