/*
 * Stores favourite entries in an SQLite table keyed by the entry id, creating the table on first
 * open and rebuilding it empty on a version change. addFavorite and deleteFavorite write through
 * the writable database, while both readers go through query, which maps each row back into a
 * FavoriteEntry by column position.
 */
package db;

import model.FavoriteEntry;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites, one row per entry id, in a local SQLite database.
 */
public class FavoriteDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "favorite";
    private static final String[] COLUMNS = {"id", "cid", "category_name", "title", "image", "content", "note"};

    public FavoriteDatabase(Context context) {
        // Version 1; raising it makes SQLiteOpenHelper call onUpgrade on the next open.
        super(context, "favorite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, cid TEXT, category_name TEXT,"
                + " title TEXT, image TEXT, content TEXT, note TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored favourite is lost here, because the table is recreated empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * The entry's subtitle is stored in category_name. Adding an id that is already stored breaks
     * the primary key, and insert then returns -1 and leaves the first row in place.
     */
    public void addFavorite(FavoriteEntry entry) {
        ContentValues values = new ContentValues();
        values.put("id", entry.getId());
        values.put("cid", entry.getCid());
        values.put("category_name", entry.getSubtitle());
        values.put("title", entry.getTitle());
        values.put("image", entry.getImageUrl());
        values.put("content", entry.getContent());
        values.put("note", entry.getNote());
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void deleteFavorite(FavoriteEntry entry) {
        // Matches on the id alone, so an entry built with only its id removes the row; deleting an
        // id that is not stored changes nothing.
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{entry.getId()});
    }

    /**
     * Holds at most one entry because id is the primary key, and is empty when the id is not
     * stored.
     */
    public List<FavoriteEntry> getFavoritesById(String id) {
        return query("id = ?", new String[]{id});
    }

    public List<FavoriteEntry> getAllFavorites() {
        return query(null, null);
    }

    private List<FavoriteEntry> query(String selection, String[] selectionArgs) {
        List<FavoriteEntry> entries = new ArrayList<>();
        // Cursor indices 0 to 6 follow COLUMNS and must stay in the FavoriteEntry constructor's
        // argument order. A null selection returns every row, and the try closes the cursor.
        try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, selection, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                entries.add(new FavoriteEntry(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
            }
        }
        return entries;
    }
}
