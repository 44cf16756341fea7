package multi.tiff.image.file.viewer.pdf.converter.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * Copies what a uri points at (a picked content uri or a file uri) into the app's cache dir, under
 * the same name, so the viewer can read it as a plain file.
 */
class MyFileUtil {
    companion object {
        @Throws(FileNotFoundException::class)
        fun from(context: Context, uri: Uri): File {
            val file = File(context.cacheDir, getFileName(context, uri))
            // A file uri that already names the copy is handed back as it is; copying a file onto
            // itself would empty it.
            if (uri.scheme == "file" && File(uri.path!!).canonicalPath == file.canonicalPath) {
                if (!file.exists()) throw FileNotFoundException(file.path)
                return file
            }
            val input = context.contentResolver.openInputStream(uri)
                ?: throw FileNotFoundException(uri.toString())
            input.use { stream ->
                FileOutputStream(file).use { stream.copyTo(it) }
            }
            return file
        }

        private fun getFileName(context: Context, uri: Uri): String {
            if (uri.scheme == "content") {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
                    }
            }
            return uri.lastPathSegment ?: "picked_file"
        }
    }
}
