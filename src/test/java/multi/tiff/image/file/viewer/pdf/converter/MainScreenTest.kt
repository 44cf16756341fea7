/*
 * Drives MainActivity under Robolectric and checks what the user sees and what each control
 * starts. Storage figures registered with ShadowStatFs feed the percentage label and the storage
 * graph, which is drawn onto a recording canvas so its paints can be read back. Each card click
 * and drawer item is judged by the Intent it starts, read with nextStarted. Back shows an exit
 * dialog. A browsed file comes back through receiveResult, is copied into the cache dir and is
 * opened in TiffViewerActivity.
 */
package multi.tiff.image.file.viewer.pdf.converter

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.app
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.nextStarted
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.start
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.tiff
import multi.tiff.image.file.viewer.pdf.converter.Fixtures.waitFor
import multi.tiff.image.file.viewer.pdf.converter.activities.AllConvertedFilesListActivity
import multi.tiff.image.file.viewer.pdf.converter.activities.MainActivity
import multi.tiff.image.file.viewer.pdf.converter.activities.RecentlyViewedActivity
import multi.tiff.image.file.viewer.pdf.converter.activities.TiffFilesListActivity
import multi.tiff.image.file.viewer.pdf.converter.activities.TiffViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** The main screen and browse. */
class MainScreenTest : AppTest() {
    @Test
    fun storageShareIsTheUsedShareInTheLabelAndTwoSlicesInTheGraph() {
        // 640 MB free of 1280 MB: sizes that formatSize gives in different units
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 327680, 163840, 163840)
        // The arguments are block count, free blocks and available blocks. (327680 − 163840) /
        // 327680 gives a used share of one half, shown as "50%".
        val main = start(MainActivity::class.java)
        assertEquals("50%", main.binding.appbarLayout.setPercentTv.text.toString())

        // A bare Canvas is recorded by ShadowLegacyCanvas, so after the graph draws into it the
        // test can read each path's paint.
        val canvas = Canvas()
        main.binding.appbarLayout.graph.draw(canvas)
        val drawn = Shadow.extract<ShadowLegacyCanvas>(canvas)
        // Exactly two paths are drawn. The free slice is drawn first and the used slice second, so
        // the two indices below depend on that drawing order.
        assertEquals(2, drawn.pathPaintHistoryCount)
        assertEquals(ContextCompat.getColor(app, R.color.free_space), drawn.getDrawnPathPaint(0).color)
        assertEquals(ContextCompat.getColor(app, R.color.primary_dark_color), drawn.getDrawnPathPaint(1).color)
    }

    @Test
    fun buttonsOpenTheirScreensDrawerItemsSendIntentsAndBackAsksBeforeExit() {
        val main = start(MainActivity::class.java)
        val bar = main.binding.appbarLayout
        // Clicks a card and returns the Intent it started. The !! fails the test if the click
        // started nothing.
        fun opened(button: CardView): Intent {
            button.performClick()
            return nextStarted()!!
        }
        opened(bar.tiffViewer).let {
            assertEquals(TiffFilesListActivity::class.java.name, it.component!!.className)
            assertEquals("tifftopdf", it.getStringExtra("identify"))
        }
        opened(bar.recentFiles).let {
            assertEquals(RecentlyViewedActivity::class.java.name, it.component!!.className)
            assertEquals("recent", it.getStringExtra("recentkey"))
        }
        // The converted-files card is checked only by its target, and the favourites card only by
        // its recentkey extra "fav".
        assertEquals(AllConvertedFilesListActivity::class.java.name, opened(bar.convertedFiles).component!!.className)
        assertEquals("fav", opened(bar.favouriteFiles).getStringExtra("recentkey"))
        // Browse starts a chooser, so the GET_CONTENT request for "image/tiff" sits inside it
        // under EXTRA_INTENT.
        opened(bar.browseFile).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.let {
            assertEquals(Intent.ACTION_GET_CONTENT, it.action)
            assertEquals("image/tiff", it.type)
        }

        val menu = main.binding.navView.menu
        // Calls the drawer listener directly with the menu item, so the drawer never has to be
        // opened.
        fun picked(id: Int): Intent {
            main.onNavigationItemSelected(menu.findItem(id))
            return nextStarted()!!
        }
        assertEquals(Intent.ACTION_SEND, picked(R.id.sharebtn).action)
        // Rate opens a market: link and privacy opens an https page. Only the scheme is checked.
        assertEquals("market", picked(R.id.rateusbtn).data!!.scheme)
        assertEquals("https", picked(R.id.privacybtn).data!!.scheme)
        // Feedback is also wrapped in a chooser, and its inner Intent is a send.
        assertEquals(Intent.ACTION_SEND, picked(R.id.feedbackbtn).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        main.onNavigationItemSelected(menu.findItem(R.id.copy_write_btn))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        main.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit.isShowing)
        // Clicking the card with id cancel_btn in the exit dialog finishes the activity.
        exit.findViewById<CardView>(R.id.cancel_btn).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aBrowsedFileIsCopiedAndOpenedInTheViewer() {
        // A two-page TIFF with a red page and then a green page, in the app's external files dir.
        val picked = tiff(File(app.getExternalFilesDir(null), "picked.tif"), Color.RED, Color.GREEN)
        val main = start(MainActivity::class.java)
        main.binding.appbarLayout.browseFile.performClick()
        // The chooser is started for a result. Its recorded Intent is what receiveResult needs to
        // route the answer back to MainActivity.
        val chooser = shadowOf(main).nextStartedActivityForResult
        // A content uri from the app's FileProvider, so the app has to read the file through the
        // resolver.
        val uri = FileProvider.getUriForFile(app, app.packageName + ".provider", picked)
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(uri))

        val open = nextStarted()!!
        assertEquals(TiffViewerActivity::class.java.name, open.component!!.className)
        // The viewer's "uri" extra holds a plain file path, not a uri.
        val copy = File(open.getStringExtra("uri")!!)
        // The copy keeps the picked file's name and lands in cacheDir, and its bytes equal the
        // source.
        assertEquals(File(app.cacheDir, "picked.tif"), copy)
        assertTrue(copy.readBytes().contentEquals(picked.readBytes()))

        // Starts the viewer with the very Intent that MainActivity produced.
        val viewer = start(TiffViewerActivity::class.java, open)
        // Pages load in the background, and the count text stays empty until they have loaded.
        waitFor("the pages") { viewer.binding.count.text.isNotEmpty() }
        assertEquals("1 / 2", viewer.binding.count.text.toString())
        assertEquals(Color.RED, (viewer.binding.tiffViewIv.drawable as BitmapDrawable).bitmap.getPixel(1, 1))
    }
}
