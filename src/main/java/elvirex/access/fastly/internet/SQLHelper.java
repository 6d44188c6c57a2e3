/*
 * Stores browsing data in one SQLite database: a links table of visited addresses with an access
 * time, a home-links table, and six one-column settings tables whose single row, if present, holds
 * a flag or number. Every public method opens its own writable connection, runs one statement or
 * query, and closes it before returning, so calls share no open handle. Settings are written
 * through saveSettings, which empties a table before inserting, and read back through getSettings,
 * where a missing row reads as 0. Raising DATABASE_VERSION runs onUpgrade, which drops and
 * recreates every table, so stored links and settings do not survive a version change.
 */
package elvirex.access.fastly.internet;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;


public class SQLHelper extends SQLiteOpenHelper {


    private static final String KEY_LINK = "link";
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String TABLE_LINKS = "links";


    private static final String HOME_LINK = "link";
    private static final String HOME_LINK_TABLE = "Homelinks";

    private static final String DATABASE_NAME = "Link";
    private static final int DATABASE_VERSION = 3;


    public SQLHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order is id, title, link, accessed_at; getAllLinks and getLatest read columns by
        // position 0 and 2, so reordering these columns breaks them.
        String CREATE_LINKS_TABLE = "CREATE TABLE " + TABLE_LINKS + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_TITLE + " TEXT, "
                + KEY_LINK + " TEXT ,  accessed_at DATETIME DEFAULT CURRENT_TIMESTAMP)";
        db.execSQL(CREATE_LINKS_TABLE);

        String CREATE_HOME_LINKS_TABLE = "CREATE TABLE " + HOME_LINK_TABLE + " ( "
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + HOME_LINK + " TEXT ,  accessed_at DATETIME DEFAULT CURRENT_TIMESTAMP)";
        db.execSQL(CREATE_HOME_LINKS_TABLE);


        // Each settings table has one TEXT column and no key; getSettings reads only the first
        // row, and saveSettings keeps the table to at most one.
        String CREATE_IMAGE = "CREATE TABLE " + Constant.SETTINGS_IMAGE + " (SETTINGS TEXT )";
        db.execSQL(CREATE_IMAGE);


        String CREATE_MENU = "CREATE TABLE " + Constant.SETTINGS_MENU + " (SETTINGS TEXT )";
        db.execSQL(CREATE_MENU);

        String CREATE_JAVASCRIPT = "CREATE TABLE " + Constant.SETTINGS_JAVASCRIPT + " (SETTINGS TEXT )";
        db.execSQL(CREATE_JAVASCRIPT);

        String CREATE_DESKTOP = "CREATE TABLE " + Constant.SETTINGS_DESKTOP + " (SETTINGS TEXT )";
        db.execSQL(CREATE_DESKTOP);


        String CREATE_INIT = "CREATE TABLE " + Constant.INIT + " (SETTINGS TEXT )";
        db.execSQL(CREATE_INIT);


        String CREATE_TABS = "CREATE TABLE " + Constant.SETTINGS_TABS + " (SETTINGS TEXT )";
        db.execSQL(CREATE_TABS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every table that onCreate makes, so onCreate can then run without finding any of
        // them already present; no rows are carried over.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LINKS);
        db.execSQL("DROP TABLE IF EXISTS " + Constant.SETTINGS_IMAGE);
        db.execSQL("DROP TABLE IF EXISTS " + Constant.SETTINGS_MENU);
        db.execSQL("DROP TABLE IF EXISTS " + Constant.INIT);
        db.execSQL("DROP TABLE IF EXISTS " + Constant.SETTINGS_JAVASCRIPT);
        db.execSQL("DROP TABLE IF EXISTS " + Constant.SETTINGS_DESKTOP);
        db.execSQL("DROP TABLE IF EXISTS " + Constant.SETTINGS_TABS);
        db.execSQL("DROP TABLE IF EXISTS " + HOME_LINK_TABLE);
        // Create tables again
        onCreate(db);
    }

    /**
     * Adds a row on each call without clearing the table, so repeated calls pile up rows; getInit
     * only checks that at least one exists.
     */
    public void saveInit(String val) {

        SQLiteDatabase db = this.getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put("SETTINGS", val);
        // Inserting Row
        db.insert(Constant.INIT, null, values);
        db.close(); // Closing database connection
    }


    /**
     * Returns 1 once saveInit has stored any row and 0 on an empty table; the stored value itself
     * is not read.
     */
    public int getInit() {
        int value = 0;
        String query = "SELECT  * FROM " + Constant.INIT + " limit 0,1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {

            value = 1;
        }
        cursor.close();
        db.close();
        return value;
    }


    /**
     * Clears the table first, so each settings table holds at most one row. With isInsert false
     * the table is left empty, and getSettings reads that as 0.
     */
    public void saveSettings(String tbl,boolean isInsert, String val) {
        deleteSettings(tbl);
        if(isInsert) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("SETTINGS", val);
            // Inserting Row
            db.insert(tbl, null, values);
            db.close(); // Closing database connection
        }
    }

    /**
     * Removes every row of the given table, since no where clause is passed.
     */
    private void deleteSettings(String tbl) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(tbl, null, null);
        db.close();
    }


    /**
     * Reads column 0 of the first row as an int, so the "1" written for a checkbox reads as 1 and
     * a tab count such as "5" reads as 5; an empty table returns 0.
     */
    public int getSettings(String tbl) {
        int value = 0;
        String query = "SELECT  * FROM " + tbl + " limit 0,1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {

            value = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return value;
    }


    /**
     * Only the link text and access time are stored; the title column stays null, and the id comes
     * from AUTOINCREMENT.
     */
    public void saveDB(Link link) {

        SQLiteDatabase db = this.getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put(KEY_LINK, link.getLink());
        // Replaces the CURRENT_TIMESTAMP default with epoch milliseconds. getAllLinks and
        // getLatest sort on this value, so update_byID must write the same form.
        values.put("accessed_at", ""+System.currentTimeMillis());
        // Inserting Row
        db.insert(TABLE_LINKS, null, values);
        db.close(); // Closing database connection
    }


    /**
     * Returns the stored links, most recently accessed first, with only id and link set on each;
     * an empty table gives an empty list, not null.
     */
    public List<Link> getAllLinks() {
        List<Link> links = new LinkedList<>();
        String query = "SELECT  * FROM " + TABLE_LINKS+" ORDER BY accessed_at DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);


        Link mylink;

        if (cursor.moveToFirst()) {
            do {
                mylink = new Link();
                mylink.setId(Integer.parseInt(cursor.getString(0)));
                mylink.setLink(cursor.getString(2));
                links.add(mylink);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return links;
    }



    /**
     * Same read as getAllLinks but limited to one row, so the list holds only the most recently
     * accessed link, or is empty.
     */
    private List<Link> getLatest() {
        List<Link> links = new LinkedList<>();
        String query = "SELECT  * FROM " + TABLE_LINKS+" ORDER BY accessed_at DESC limit 0,1";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);


        Link mylink;

        if (cursor.moveToFirst()) {
            do {
                mylink = new Link();
                mylink.setId(Integer.parseInt(cursor.getString(0)));
                mylink.setLink(cursor.getString(2));
                links.add(mylink);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return links;
    }




    /**
     * Deletes the home-links row with this id; if no row has it, nothing is removed.
     */
    private void  deleteMAXValue(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(HOME_LINK_TABLE, KEY_ID+"=" + id, null);
        db.close();
    }







    /**
     * Sets the link's access time to now so it sorts first in getAllLinks; if no row has this id,
     * nothing changes.
     */
    public void update_byID(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("accessed_at", ""+System.currentTimeMillis());
        db.update(TABLE_LINKS, contentValues, KEY_ID + "=" + id, null);
        db.close();
    }






    /**
     * Matches on the link's id alone, passed as a bound argument; the link text is not compared.
     */
    public void deleteLink(Link link) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_LINKS,
                KEY_ID + " = ?",
                new String[] { String.valueOf(link.getId()) });
        db.close();
    }

}
