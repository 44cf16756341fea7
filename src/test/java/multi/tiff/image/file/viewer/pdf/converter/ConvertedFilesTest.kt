/*
 * Drives the converted-files list screen against real files written to the app's external "Tiff
 * Images" folder, checking order, opening, deleting, favourites, rescans and sharing. Each test
 * writes its files through file, which sets the modification time from a day-month-year string,
 * then calls list, which starts the screen and waits until its progress area is gone. Helpers from
 * Fixtures lay the RecyclerView out tall enough to bind the rows, tap rows and menus, and answer
 * confirm dialogs. AppTest clears Paper's and FileProvider's static caches before each test, so
 * stored favourites do not carry over.
 */
package multi.tiff.image.file.viewer.pdf.converter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.rajat.pdfviewer.PdfViewerActivity
import io.paperdb.Paper
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.app
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.nextStarted
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.pdf
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.rowMenu
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.rows
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.scrollDuringRescan
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.start
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.titles
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.waitFor
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.yes
import multi.tiff.image.file.viewer.pdf.converter.activities.AllConvertedFilesListActivity
import multi.tiff.image.file.viewer.pdf.converter.activities.ImagesViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/** The converted files list, the image viewer, a PDF the viewer cannot show, share. */
class ConvertedFilesTest : AppTest() {
    private val folder get() = app.getExternalFilesDir("/Tiff Images")!!

    /**
     * The default writer puts ten zero bytes in the file; callers pass pdf or writeText when the
     * content matters.
     */
    private fun file(name: String, day: String, write: (File) -> Unit = { it.writeBytes(ByteArray(10)) }): File {
        val file = File(folder, name)
        write(file)
        file.setLastModified(SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(day)!!.time)
        return file
    }

    private fun list(): AllConvertedFilesListActivity {
        val list = start(AllConvertedFilesListActivity::class.java)
        // waitFor keeps idling the main looper until the scan's result has hidden the progress
        // area.
        waitFor("the scan") { list.binding.progressLinear.visibility == View.GONE }
        return list
    }

    @Test
    fun filesAreListedNewestFirstAndEachOpensInItsViewer() {
        file("old.png", "05-12-2025")
        file("mid.jpg", "30-01-2026")
        val new = file("new.pdf", "05-12-2026") { pdf(it, Color.RED) }
        val list = list()
        // Rows are expected by modification time, latest first, so the order is the reverse of the
        // days set above.
        assertEquals(listOf("new.pdf", "mid.jpg", "old.png"), titles(list.binding.recyclerView))

        val rows = rows(list.binding.recyclerView)
        rows[2].binding.parent.performClick()
        // Images are started for a result, so the intent is read from the list activity's shadow;
        // the viewer gets the plain file path as the uri extra.
        shadowOf(list).nextStartedActivityForResult.intent.let {
            assertEquals(ImagesViewerActivity::class.java.name, it.component!!.className)
            assertEquals(File(folder, "old.png").path, it.getStringExtra("uri"))
        }
        rows[0].binding.parent.performClick()
        nextStarted()!!.let {
            assertEquals(PdfViewerActivity::class.java.name, it.component!!.className)
            assertEquals(new.path, it.getStringExtra(PdfViewerActivity.FILE_URL))
        }
    }

    @Test
    fun aDeletedRowLeavesTheDiskAndStaysGoneAfterASearch() {
        val gone = file("scan_a.png", "01-01-2026")
        file("scan_b.png", "02-01-2026")
        val list = list()
        // Menu item 1 is delete, and rowMenu also confirms the dialog, so the file is gone from
        // disk before the asserts.
        rowMenu(rows(list.binding.recyclerView).first { it.binding.appName.text == "scan_a.png" }, 1)
        assertFalse(gone.exists())
        assertEquals(listOf("scan_b.png"), titles(list.binding.recyclerView))
        // After a query is typed and the filter has applied, the deleted file must still be absent
        // from the rows.
        list.binding.searchbar.setText("scan")
        waitFor("the search") { list.binding.searchbar.text.toString() == "scan" }
        Thread.sleep(200)
        waitFor("the search") { titles(list.binding.recyclerView) == listOf("scan_b.png") }
    }

    @Test
    fun theFavouriteToggleStoresThePathAndKeepsItsIconOnRebind() {
        val png = file("fav.png", "01-01-2026")
        val list = list()
        fun icon() = rows(list.binding.recyclerView)[0].binding.favourite.drawable
        // The filled icon is decoded afresh and compared by pixels with sameAs, since the row's
        // drawable is a different object.
        fun filled() = (ContextCompat.getDrawable(app, R.drawable.ic_favourite_filled) as BitmapDrawable).bitmap
        rows(list.binding.recyclerView)[0].binding.favourite.performClick()
        assertEquals(listOf(png.path), Paper.book().read<ArrayList<String>>("fav"))
        // Forcing a rebind checks that the filled icon survives it, not only the tap's direct
        // change.
        list.binding.recyclerView.adapter!!.notifyDataSetChanged()
        assertTrue((icon() as BitmapDrawable).bitmap.sameAs(filled()))
        rows(list.binding.recyclerView)[0].binding.favourite.performClick()
        // A second tap removes the path, leaving an empty list under fav rather than no entry.
        assertEquals(emptyList<String>(), Paper.book().read<ArrayList<String>>("fav"))
        list.binding.recyclerView.adapter!!.notifyDataSetChanged()
        assertFalse((icon() as BitmapDrawable).bitmap.sameAs(filled()))
    }

    @Test
    fun theImageViewerDeletesItsFileAndTheListRescans() {
        val png = file("one.png", "01-01-2026")
        file("two.jpg", "02-01-2026")
        val list = list()
        rows(list.binding.recyclerView).first { it.binding.appName.text == "one.png" }.binding.parent.performClick()
        val open = shadowOf(list).nextStartedActivityForResult.intent
        // The viewer is started by hand with the very intent the list sent, as Robolectric does
        // not launch it.
        val viewer = start(ImagesViewerActivity::class.java, open)
        viewer.binding.deleteBtn.performClick()
        yes()
        assertFalse(png.exists())
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).resultCode)
        assertTrue(viewer.isFinishing)
        // The list learns of the delete only when the viewer's result is handed back, which
        // triggers the rescan awaited below.
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, shadowOf(viewer).resultIntent)
        waitFor("the rescan") { titles(list.binding.recyclerView) == listOf("two.jpg") }
    }

    @Test
    fun aFolderThatCannotBeListedShowsTheEmptyList() {
        // Replacing the folder with a plain file of the same name makes listing it fail; the scan
        // must still end and show the empty placeholder.
        folder.let { it.delete(); it.writeText("a file where the folder should be") }
        assertEquals(View.VISIBLE, list().binding.linearNoNotification.visibility)
    }

    @Test
    fun theShownRowsStayWhileTheListRescans() {
        repeat(12) { file("page$it.png", "01-01-2026") }
        val list = list()
        rows(list.binding.recyclerView)[0].binding.parent.performClick()
        val open = shadowOf(list).nextStartedActivityForResult.intent
        // The clicked row supplies the intent that scrollDuringRescan answers with an OK result
        // while the list's executor is held.
        scrollDuringRescan(list, list.binding.recyclerView, open)
        assertEquals(12, titles(list.binding.recyclerView).size)
    }

    @Test
    fun aPdfThatNoAppCanShowLeavesTheListOpen() {
        file("broken.pdf", "03-01-2026") { it.writeText("not a pdf") }
        val list = list()
        rows(list.binding.recyclerView)[0].binding.parent.performClick()
        // With checkActivities on, starting an intent that no activity resolves throws instead of
        // being recorded.
        shadowOf(app).checkActivities(true)
        start(PdfViewerActivity::class.java, nextStarted()!!)
        ShadowLooper.idleMainLooper()
        // Nothing further is started and the list keeps running after the viewer fails.
        assertNull(nextStarted())
        assertFalse(list.isFinishing)
    }

    @Test
    fun aPdfThatCannotBeShownIsOfferedToAnotherApp() {
        file("broken.pdf", "03-01-2026") { it.writeText("not a pdf") }
        file("other1.pdf", "02-01-2026") { pdf(it, Color.RED) }
        file("other2.pdf", "01-01-2026") { pdf(it, Color.RED) }
        val list = list()
        val row = rows(list.binding.recyclerView)[0]
        assertEquals("broken.pdf", row.binding.appName.text)
        row.binding.parent.performClick()
        val broken = start(PdfViewerActivity::class.java, nextStarted()!!)
        assertTrue(broken.isFinishing)
        // The hand-off to another app is not recorded at once, so the test polls until an intent
        // appears.
        waitFor("the broadcast") { shadowOf(app).peekNextStartedActivity() != null }
        nextStarted()!!.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            // The file goes out as a content uri from the app's own provider, whose authority is
            // the package name plus .provider.
            assertEquals(app.packageName + ".provider", it.data!!.authority)
            assertTrue(it.data!!.path!!.endsWith("/broken.pdf"))
        }
    }

    @Test
    fun shareSendsTheFileThroughTheAppsFileProvider() {
        file("shared.png", "01-01-2026")
        val list = list()
        // Menu item 0 is share; the recorded intent wraps the ACTION_SEND in its EXTRA_INTENT.
        rowMenu(rows(list.binding.recyclerView)[0], 0)
        val send = nextStarted()!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals(app.packageName + ".provider", uri.authority)
        assertTrue(uri.path!!.endsWith("/shared.png"))
    }
}
