/*
 * Checks the TIFF files list, the TIFF viewer, conversion, and the PDF viewer. The list scan finds
 * TIFF files under storage, including subfolders, and search, open and row-menu delete act on
 * those rows. The viewer helper opens TiffViewerActivity with a path and an "identify" source and
 * waits for its pages. Conversion output is read back on the JVM with ImageIO and PDFBox, and then
 * shown in PdfViewerActivity.
 */
package multi.tiff.image.file.viewer.pdf.converter

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import androidhost.MediaStoreProvider
import androidx.cardview.widget.CardView
import com.rajat.pdfviewer.PdfViewerActivity
import io.paperdb.Paper
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.app
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.nextStarted
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.rowMenu
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.rows
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.scrollDuringRescan
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.start
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.tiff
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.titles
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.waitFor
import multi.tiff.image.file.viewer.pdf.converter.activities.AllConvertedFilesListActivity
import multi.tiff.image.file.viewer.pdf.converter.activities.TiffFilesListActivity
import multi.tiff.image.file.viewer.pdf.converter.activities.TiffViewerActivity
import multi.tiff.image.file.viewer.pdf.converter.utils.UtilFunctionsClass
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import javax.imageio.ImageIO

/** The TIFF files list, the TIFF viewer, convert, and the PDF viewer. */
class TiffFilesTest : AppTest() {
    /**
     * A getter, so the storage dir is read again on each use.
     */
    private val storage get() = Environment.getExternalStorageDirectory()

    /**
     * The default source "tifftopdf" is the one the main screen's TIFF button passes. The wait
     * ends once the page count text is set.
     */
    private fun viewer(file: File, from: String = "tifftopdf"): TiffViewerActivity {
        val viewer = start(TiffViewerActivity::class.java,
            Intent().putExtra("uri", file.path).putExtra("identify", from))
        waitFor("the pages") { viewer.binding.count.text.isNotEmpty() }
        return viewer
    }

    @Test
    fun tiffFilesOnStorageAreListedSearchedOpenedAndDeleted() {
        // Registers MediaStoreProvider under the "media" authority, which the delete path queries
        // for the file's row.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // A file in a subfolder is found, while notes.txt is not listed.
        tiff(File(storage, "scans/alpha.tif"), Color.RED)
        val beta = tiff(File(storage, "beta.tiff"), Color.RED, Color.BLUE)
        File(storage, "notes.txt").writeText("not a tiff")
        val list = start(TiffFilesListActivity::class.java, Intent().putExtra("identify", "tifftopdf"))
        waitFor("the scan") { list.binding.progressLinear.visibility == View.GONE }
        assertEquals(listOf("alpha.tif", "beta.tiff"), titles(list.binding.recyclerView).sorted())
        val row = rows(list.binding.recyclerView).first { it.binding.appName.text == "beta.tiff" }
        // The row's size and date texts come from the same UtilFunctionsClass helpers.
        assertEquals(UtilFunctionsClass.getStringSizeLengthFile(beta.length()), row.binding.appSize.text)
        assertEquals(UtilFunctionsClass.getDate(beta.lastModified()), row.binding.date.text)

        // A leading space and upper case still match "beta.tiff".
        list.binding.searchbar.setText(" BET")
        waitFor("the search") { titles(list.binding.recyclerView) == listOf("beta.tiff") }
        val found = rows(list.binding.recyclerView)[0]
        found.binding.parent.performClick()
        nextStarted()!!.let {
            assertEquals(TiffViewerActivity::class.java.name, it.component!!.className)
            assertEquals(beta.path, it.getStringExtra("uri"))
        }
        // Opening a file from the list records its path in the recents under "mstatus".
        assertEquals(listOf(beta.path), Paper.book().read<ArrayList<String>>("mstatus"))

        // Menu item 1 deletes the file. The file, its row and its MediaStore row are all gone
        // afterwards.
        rowMenu(found, 1)
        assertFalse(beta.exists())
        assertEquals(0, list.binding.recyclerView.adapter!!.itemCount)
        app.contentResolver.query(MediaStore.Files.getContentUri("external"), null, "_data = ?",
            arrayOf(beta.path), null)!!.use { assertEquals(0, it.count) }
    }

    @Test
    fun theShownRowsStayWhileTheListRescans() {
        // Twelve files, opened with identify "tiffviewer".
        repeat(12) { tiff(File(storage, "page$it.tif"), Color.RED) }
        val list = start(TiffFilesListActivity::class.java, Intent().putExtra("identify", "tiffviewer"))
        waitFor("the scan") { list.binding.progressLinear.visibility == View.GONE }
        rows(list.binding.recyclerView)[0].binding.parent.performClick()
        val open = shadowOf(list).nextStartedActivityForResult.intent
        scrollDuringRescan(list, list.binding.recyclerView, open)
        assertEquals(12, titles(list.binding.recyclerView).size)
    }

    @Test
    fun deletingAFileThatIsNotOnStorageSaysItCannot() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // No MediaStore row exists for a file that is not on storage, and mdeleteFile then shows
        // this toast.
        UtilFunctionsClass.mdeleteFile(app, File(storage, "gone.tif").path)
        assertEquals("File cannot be deleted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theViewerShowsEveryPageAndStepsThroughThem() {
        val v = viewer(tiff(File(storage, "three.tif"), Color.RED, Color.GREEN, Color.BLUE))
        val b = v.binding
        // Reads pixel (1, 1) of the page now shown, and each page is one solid colour.
        fun shown() = (b.tiffViewIv.drawable as BitmapDrawable).bitmap.getPixel(1, 1)
        assertEquals("1 / 3", b.count.text.toString())
        assertEquals(Color.RED, shown())
        // On the first page next is shown and back is hidden. On the last page next is hidden.
        assertEquals(View.VISIBLE, b.nextBtn.visibility)
        assertEquals(View.GONE, b.backBtn.visibility)
        b.nextBtn.performClick()
        assertEquals(Color.GREEN, shown())
        assertEquals(View.VISIBLE, b.backBtn.visibility)
        b.nextBtn.performClick()
        assertEquals("3 / 3", b.count.text.toString())
        assertEquals(Color.BLUE, shown())
        assertEquals(View.GONE, b.nextBtn.visibility)
        b.backBtn.performClick()
        b.backBtn.performClick()
        assertEquals("1 / 3", b.count.text.toString())
        assertEquals(View.GONE, b.backBtn.visibility)
    }

    @Test
    fun aPathThatIsNotThereShowsTheErrorToast() {
        // A missing path shows the toast, and the count reads page 1 of 0 pages.
        val v = viewer(File(storage, "missing.tif"))
        assertEquals("File cannot be open.Please try with another", ShadowToast.getTextOfLatestToast())
        assertEquals("1 / 0", v.binding.count.text.toString())
    }

    @Test
    fun convertWritesAnImageAPageOrOnePdfUnderTheGivenName() {
        // A 50 × 20 TIFF with a red page and then a blue page.
        val source = tiff(File(storage, "tiff_scan.tiff"), Color.RED, Color.BLUE, width = 50, height = 20)
        val folder = app.getExternalFilesDir("Tiff Images")!!
        // answer1, answer2 and answer3 pick jpg, png and pdf. Each round uses a fresh viewer.
        for ((answer, name) in listOf(R.id.answer1 to "out_jpg", R.id.answer2 to "out_png", R.id.answer3 to "out_pdf")) {
            val v = viewer(source)
            // Delete is hidden when the viewer is opened with "tifftopdf".
            assertEquals(View.GONE, v.binding.deleteBtn.visibility)
            v.binding.convertTiff.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            val nameField = dialog.findViewById<EditText>(R.id.nameEdt)
            // The name field starts as the file name without its extension.
            assertEquals("tiff_scan", nameField.text.toString())
            nameField.setText(name)
            dialog.findViewById<RadioButton>(answer).isChecked = true
            dialog.findViewById<CardView>(R.id.mconvertbtn).performClick()
            // The converted-files list starts at once, while the conversion itself ends later with
            // the toast.
            assertEquals(AllConvertedFilesListActivity::class.java.name, nextStarted()!!.component!!.className)
            waitFor("the conversion") { ShadowToast.getTextOfLatestToast() == "Converted Successfully" }
            // The toast is reset so the next round cannot match the previous round's toast.
            ShadowToast.reset()
        }
        for ((i, color) in listOf(Color.RED, Color.BLUE).withIndex()) {
            for (ext in listOf("jpg", "png")) {
                // Image outputs get the page index after the name, so there are out_jpg0.jpg,
                // out_jpg1.jpg, out_png0.png and out_png1.png.
                val image = ImageIO.read(File(folder, "out_$ext$i.$ext"))
                assertEquals(50, image.width)
                // The mask keeps the top four bits of each channel, so JPEG error near a solid
                // colour is tolerated. For example, red 0xFFFF0000 becomes 0xF00000.
                assertEquals(color and 0xf0f0f0, image.getRGB(25, 10) and 0xf0f0f0)
            }
        }
        Loader.loadPDF(File(folder, "out_pdf.pdf")).use { pdf ->
            assertEquals(2, pdf.numberOfPages)
            // The PDF holds both pages, and page index 1 is blue. The mask drops alpha before the
            // compare.
            assertEquals(Color.BLUE and 0xffffff, PDFRenderer(pdf).renderImage(1).getRGB(25, 10) and 0xffffff)
        }
        // Starts PdfViewerActivity with the Intent built by launchPdfFromPath for the converted
        // PDF.
        val shown = start(PdfViewerActivity::class.java, PdfViewerActivity.launchPdfFromPath(
            app, File(folder, "out_pdf.pdf").path, "out_pdf.pdf", "", enableDownload = false))
        assertEquals(3, shown.pages.childCount)
        // Child 2 shows the blue second page.
        assertEquals(Color.BLUE, ((shown.pages.getChildAt(2) as ImageView).drawable as BitmapDrawable).bitmap.getPixel(25, 10))
        // Five outputs in total: two JPEGs, two PNGs and one PDF.
        assertEquals(5, folder.list()!!.size)
    }
}
