/*
 * Checks the recent and favourite lists that RecentlyViewedActivity shows from Paper. The stored
 * helper seeds path lists under "mstatus" and "fav", and the list helper opens the activity with
 * that recentkey and waits until the progress bar is gone. Files missing from storage are left out
 * of the list. A delete in the viewer or from a row's menu removes the path from both the list and
 * Paper.
 */
package multi.tiff.image.file.viewer.pdf.converter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.view.View
import io.paperdb.Paper
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.app
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.rowMenu
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.rows
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.scrollDuringRescan
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.start
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.tiff
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.titles
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.waitFor
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.yes
import multi.tiff.image.file.viewer.pdf.converter.activities.RecentlyViewedActivity
import multi.tiff.image.file.viewer.pdf.converter.activities.TiffViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Recent files and favourites, kept with Paper. */
class RecentAndFavouritesTest : AppTest() {
    /**
     * A getter, so the storage dir is read again on each use.
     */
    private val storage get() = Environment.getExternalStorageDirectory()

    /**
     * Paper is initialised before the write. The paths are stored as ArrayList<String>, the same
     * type the tests read back.
     */
    private fun stored(key: String, vararg files: File) {
        Paper.init(app)
        Paper.book().write(key, ArrayList(files.map { it.path }))
    }

    private fun list(key: String): RecentlyViewedActivity {
        val list = start(RecentlyViewedActivity::class.java, Intent().putExtra("recentkey", key))
        waitFor("the list") { list.binding.progressLinear.visibility == View.GONE }
        return list
    }

    @Test
    fun aRecentFileRemovedInTheViewerLeavesTheListAndPaper() {
        val tif = tiff(File(storage, "seen.TIF"), Color.RED)
        val png = File(storage, "seen.png").apply { writeBytes(ByteArray(8)) }
        // gone.png is never created. It is left out of the list but, as the later read shows,
        // stays in Paper.
        stored("mstatus", tif, png, File(storage, "gone.png"))
        val list = list("recent")
        // Sorted, because the row order is not what this test checks.
        assertEquals(listOf("seen.TIF", "seen.png"), titles(list.binding.recentlyRv).sorted())

        rows(list.binding.recentlyRv).first { it.binding.appName.text == "seen.TIF" }.binding.parent.performClick()
        // A row click starts the viewer for a result, with "identify" set to "recently".
        val open = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals("recently", open.getStringExtra("identify"))
        val viewer = start(TiffViewerActivity::class.java, open)
        waitFor("the pages") { viewer.binding.count.text.isNotEmpty() }
        // With "recently", delete removes only the path from the recents, not the file, which
        // still exists below.
        viewer.binding.deleteBtn.performClick()
        yes()
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).resultCode)
        assertTrue(tif.exists())
        // Only seen.TIF is removed, and the other paths keep their order.
        assertEquals(listOf(png.path, File(storage, "gone.png").path), Paper.book().read<ArrayList<String>>("mstatus"))

        // Returning the viewer's result makes the list reload, after which only seen.png is left.
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, shadowOf(viewer).resultIntent)
        waitFor("the reload") { titles(list.binding.recentlyRv) == listOf("seen.png") }
    }

    @Test
    fun theShownRowsStayWhileTheListReloads() {
        // Twelve existing files, all stored under the recents key.
        stored("mstatus", *Array(12) { File(storage, "seen$it.png").apply { writeBytes(ByteArray(8)) } })
        val list = list("recent")
        rows(list.binding.recentlyRv)[0].binding.parent.performClick()
        val open = shadowOf(list).nextStartedActivityForResult.intent
        scrollDuringRescan(list, list.binding.recentlyRv, open)
        // After the round trip through scrollDuringRescan, all twelve rows are still listed.
        assertEquals(12, titles(list.binding.recentlyRv).size)
    }

    @Test
    fun aFavouriteRemovedFromItsMenuLeavesTheListAndPaper() {
        val a = File(storage, "a.png").apply { writeBytes(ByteArray(8)) }
        val b = File(storage, "b.jpg").apply { writeBytes(ByteArray(8)) }
        stored("fav", a, b)
        val list = list("fav")
        // The "fav" key also sets the toolbar title.
        assertEquals("Favourite Files", list.binding.toolbartext.text.toString())
        val row = rows(list.binding.recentlyRv).first { it.binding.appName.text == "a.png" }
        // The favourite icon on a row is hidden in the favourites list.
        assertEquals(View.GONE, row.binding.favourite.visibility)
        // Menu item 1 of a favourite row removes it. The list and the stored paths both drop
        // a.png.
        rowMenu(row, 1)
        assertEquals(listOf("b.jpg"), titles(list.binding.recentlyRv))
        assertEquals(listOf(b.path), Paper.book().read<ArrayList<String>>("fav"))
    }
}
