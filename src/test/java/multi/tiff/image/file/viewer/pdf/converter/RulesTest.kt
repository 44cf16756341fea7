/*
 * Calls app code directly to check three rules. The rules are the AllAdapterClass filter, the size
 * text from getStringSizeLengthFile, and the recents order that addRecent keeps in Paper under
 * "mstatus".
 */
package multi.tiff.image.file.viewer.pdf.converter

import io.paperdb.Paper
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.app
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.waitFor
import multi.tiff.image.file.viewer.pdf.converter.adapters.AllAdapterClass
import multi.tiff.image.file.viewer.pdf.converter.models.MyTiffModel
import multi.tiff.image.file.viewer.pdf.converter.utils.UtilFunctionsClass
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules that the lists rest on: the search filter, the size texts, the recent order. */
class RulesTest : AppTest() {
    @Test
    fun theSearchKeepsEveryRowOnEmptyTextAndMatchesPaddedTextInAnyCase() {
        // Path and title come first. The last two fields are empty here because the filter does
        // not read them.
        val rows = arrayListOf(MyTiffModel("/s/My scan.tif", "My scan.tif", "", ""),
            MyTiffModel("/s/other.png", "other.png", "", ""))
        val adapter = AllAdapterClass(app, rows, "converted")
        // The filter trims the text and ignores case, so " SCAN " matches "My scan.tif" only.
        // Filtering is asynchronous, hence the wait.
        adapter.filter.filter(" SCAN ")
        waitFor("the filter") { adapter.itemCount == 1 }
        // The list passed in keeps its order after filtering.
        assertEquals("My scan.tif", rows[0].title)
        // Empty text brings every row back.
        adapter.filter.filter("")
        waitFor("the filter") { adapter.itemCount == 2 }
        adapter.filter.filter("pdf")
        waitFor("the filter") { adapter.itemCount == 0 }
    }

    @Test
    fun sizeTextsChangeUnitAtEachBinaryBorder() {
        val size = UtilFunctionsClass::getStringSizeLengthFile
        // 1536 / 1024 = 1.5 gives "1.50 Kb". 1048575 is one byte below 1 MiB, so it stays in Kb
        // and rounds to "1024.00 Kb".
        assertEquals("1.50 Kb", size(1536))
        assertEquals("1024.00 Kb", size(1048575))
        assertEquals("1.00 Mb", size(1048576))
        assertEquals("1.00 Gb", size(1L shl 30))
        // One TiB is past the largest unit, and the result is the empty string.
        assertEquals("", size(1L shl 40))
    }

    @Test
    fun aRecentPathViewedAgainMovesToTheEndOnce() {
        // Viewing "/a.tif" again removes its earlier entry and appends it, so each path appears
        // once and the last one viewed is at the end.
        for (path in listOf("/a.tif", "/b.tif", "/a.tif")) UtilFunctionsClass.addRecent(app, path)
        assertEquals(listOf("/b.tif", "/a.tif"), Paper.book().read<ArrayList<String>>("mstatus"))
    }
}
