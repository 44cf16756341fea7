package multi.tiff.image.file.viewer.pdf.converter

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import multi.tiff.image.file.viewer.pdf.converter.adapters.AllAdapterClass
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import io.paperdb.Paper
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import javax.imageio.IIOImage
import javax.imageio.ImageIO

/** Paper and FileProvider keep their folders in statics, which outlive a test: each test starts afresh. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun freshFolders() {
        ReflectionHelpers.setStaticField(Paper::class.java, "mContext", null)
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(Paper::class.java, "mBookMap").clear()
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }
}

/** Input that the tests make themselves, and the waits and taps that the screens need. */
object Fixtures {
    val app get() = RuntimeEnvironment.getApplication()

    /** Writes a TIFF with one page of each colour. */
    fun tiff(file: File, vararg colors: Int, width: Int = 40, height: Int = 30): File {
        file.parentFile!!.mkdirs()
        val writer = ImageIO.getImageWritersByFormatName("tiff").next()
        ImageIO.createImageOutputStream(file).use { out ->
            writer.output = out
            writer.prepareWriteSequence(null)
            for (color in colors) {
                val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
                for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, color)
                writer.writeToSequence(IIOImage(image, null, null), null)
            }
            writer.endWriteSequence()
        }
        writer.dispose()
        return file
    }

    /** Writes a PDF with one page of each colour. */
    fun pdf(file: File, vararg colors: Int): File {
        file.parentFile!!.mkdirs()
        PDDocument().use { doc ->
            for (color in colors) {
                val page = PDPage(PDRectangle(60f, 40f))
                doc.addPage(page)
                PDPageContentStream(doc, page).use {
                    it.setNonStrokingColor(java.awt.Color(color))
                    it.addRect(0f, 0f, 60f, 40f)
                    it.fill()
                }
            }
            doc.save(file)
        }
        return file
    }

    /** Lets the main looper run until the executors' work has come back. */
    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(1000) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Lays the list out 480 wide and the given height tall, binding the rows that fit. */
    private fun layOut(list: RecyclerView, height: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, height)
    }

    fun rows(list: RecyclerView): List<AllAdapterClass.MyViewHolder> {
        layOut(list, 4000)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it) as AllAdapterClass.MyViewHolder
        }
    }

    fun titles(list: RecyclerView) = rows(list).map { it.binding.appName.text.toString() }

    /** Picks the row's menu item (0 share, 1 delete) and answers yes where a dialog asks. */
    fun rowMenu(row: AllAdapterClass.MyViewHolder, item: Int) {
        row.binding.menu.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(item))
        if (item == 1) yes()
    }

    /**
     * Hands a list its viewer's OK result while the list's worker is held, scrolls the rows still
     * shown, then lets the rescan run and waits for the adapter that it brings.
     */
    fun scrollDuringRescan(list: Activity, rows: RecyclerView, open: Intent) {
        layOut(rows, 200)
        val held = CountDownLatch(1)
        ReflectionHelpers.getField<Executor>(list, "executor").execute { held.await() }
        val shown = rows.adapter
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, Intent())
        rows.scrollBy(0, 2000)
        held.countDown()
        waitFor("the rescan") { rows.adapter !== shown }
    }

    fun yes() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }
}
