/*
 * Stand-in for the MediaStore provider (the "media" authority), which Robolectric does not have.
 * It answers what UtilFunctionsClass.mdeleteFile asks: a query of the files uri with selection
 * "_data = ?" gives one _ID row for a file that exists on storage, none for one that does not, and
 * a delete of that row's uri removes the row. Set up by the start and by the tests that delete
 * (Robolectric.setupContentProvider(MediaStoreProvider.class, "media")). See README.md, "Stand-ins".
 */
package androidhost;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    /** The rows handed out so far: _ID to the file's path. */
    private final Map<Long, String> rows = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns._ID});
        if ((MediaStore.MediaColumns.DATA + " = ?").equals(selection) && selectionArgs != null
                && new File(selectionArgs[0]).exists()) {
            String path = new File(selectionArgs[0]).getAbsolutePath();
            Long id = null;
            for (Map.Entry<Long, String> row : rows.entrySet()) {
                if (row.getValue().equals(path)) {
                    id = row.getKey();
                }
            }
            if (id == null) {
                id = nextId++;
                rows.put(id, path);
            }
            cursor.addRow(new Object[] {id});
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return rows.remove(ContentUris.parseId(uri)) != null ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
