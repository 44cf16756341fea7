/*
 * Helpers for formatting byte counts and dates, sharing or deleting a file, and keeping two path
 * lists in Paper storage under "mstatus" and "fav". Each storage helper calls Paper.init with the
 * given context before reading, then reads, changes and writes back the whole list. getDate and
 * dateOf share one pattern, so a string from getDate parses back to the day it names. Deletion
 * removes the MediaStore row first, then the file on disk.
 */
package multi.tiff.image.file.viewer.pdf.converter.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast

import androidx.core.content.FileProvider

import io.paperdb.Paper

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import android.provider.MediaStore

import multi.tiff.image.file.viewer.pdf.converter.R

object UtilFunctionsClass {
    /**
     * Picks a unit in steps of 1024 and keeps two decimals in the default locale's format, e.g.
     * 1536 gives "1.50 Kb" and 3145728 gives "3.00 Mb". Values under one Kb still show in Kb, so
     * 512 gives "0.50 Kb". A terabyte or more returns an empty string.
     */
    fun getStringSizeLengthFile(size: Long): String {
        val df = DecimalFormat("0.00")
        val Kb = 1024f
        val Mb = Kb * 1024
        val Gb = Mb * 1024
        val Tb = Gb * 1024
        val bytes = size.toFloat()
        return if (bytes < Mb) {
            df.format((bytes / Kb).toDouble()) + " Kb"
        } else if (bytes < Gb) {
            df.format((bytes / Mb).toDouble()) + " Mb"
        } else if (bytes < Tb) {
            df.format((bytes / Gb).toDouble()) + " Gb"
        } else {
            ""
        }
    }

    fun share(file: File, context: Context) {
        try {
            Log.d(ContentValues.TAG, "share:iss $file")
            // Needs a FileProvider with authority "<package>.provider" that covers the file's
            // directory. Otherwise getUriForFile throws IllegalArgumentException, which is caught
            // below, so nothing is shared.
            val fileUri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider", file
            )
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "application/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Sharing File from" + context.getString(R.string.app_name)
            )
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    context.getString(R.string.app_name)
                )
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }


    /**
     * Finds the MediaStore row whose DATA column equals the absolute path, deletes it by id, then
     * deletes the file if it still exists. When no row matches, it only shows a toast. A null
     * cursor throws through the force-unwrap.
     */
    fun mdeleteFile(context: Context, uri: String) {
        val file = File(uri)
        val where = MediaStore.MediaColumns.DATA + " = ?"
        val selectionArgs = arrayOf(file.absolutePath)
        val filesUri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(MediaStore.MediaColumns._ID)
        val contentResolver = context.contentResolver
        val c = context.contentResolver.query(filesUri, projection, where, selectionArgs, null)
        if (c!!.moveToFirst()) {
            val id =
                c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
            val deleteUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id)
            contentResolver.delete(deleteUri, null, null)
            // delete file in storage
            val fdelete = File(uri)
            if (fdelete.exists()) {
                fdelete.delete()
            }
        } else {
            Toast.makeText(context, "File cannot be deleted", Toast.LENGTH_SHORT).show()
        }
        c.close()
    }

    /**
     * Moves path to the end of "mstatus" so each path appears once, with the latest last; e.g. [a,
     * b] plus a gives [b, a].
     */
    fun addRecent(context: Context, path: String) {
        Paper.init(context)
        val recent =
            Paper.book().read("mstatus", ArrayList<String>())
        var paths = ArrayList<String>()
        if (recent == null) {
            paths.add(path)
            Paper.book().write("mstatus", paths)
        } else {
            if (recent.contains(path)) {
                recent.remove(path)
            }
            recent.add(path)
            Paper.book().write("mstatus", recent)
        }
    }

    /**
     * Keeps only the day, so dateOf returns the start of that day.
     */
    private const val DATE_PATTERN = "dd-MM-yyyy"

    /**
     * Uses the device time zone, e.g. 0 gives "01-01-1970" under UTC.
     */
    fun getDate(millis: Long): String {
        val formatter = SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return formatter.format(calendar.time)
    }

    /**
     * The day that a getDate text stands for, so that lists can order their rows by date.
     */
    fun dateOf(date: String): Date = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(date)!!

    /**
     * A missing key yields the empty default passed to read.
     */
    fun getfavlist(context: Context): ArrayList<String> {
        Paper.init(context)
        val favList =
            Paper.book().read("fav", ArrayList<String>()) ?: return ArrayList()
        return favList
    }

    /**
     * Writes back even if path was absent. A null read throws here, unlike addRecent, which
     * handles null.
     */
    fun deleteRecent(context: Context, path: String) {
        Paper.init(context)
        val recent =
            Paper.book().read("mstatus", ArrayList<String>())
        if (recent!!.contains(path)) {
            recent.remove(path)
        }
        Paper.book().write("mstatus", recent)
    }

    /**
     * Same read-remove-write steps as deleteRecent, on the "fav" key.
     */
    fun deleteFav(context: Context, path: String) {
        Paper.init(context)
        val favList = Paper.book().read("fav", ArrayList<String>())
        if (favList!!.contains(path)) {
            favList.remove(path)
        }
        Paper.book().write("fav", favList)
    }
}
