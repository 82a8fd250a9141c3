/*
 * Stores user accounts of id, name, password and role in one SQLite table. Callers open the
 * database themselves and pass it to saveAccount, which updates or inserts by reader_id, and to
 * getAccounts, which returns every row in a Cursor the caller must close.
 */
package app.billing;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class UserAccountDbHelper extends SQLiteOpenHelper {

    public UserAccountDbHelper(Context context){
        super(context,"useracounts10.db",null, 1);
        Log.w("Database","Database Created/Opened....");
    }

    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // No key or unique constraint exists, so keeping one row per reader_id depends on
        // saveAccount.
        sqLiteDatabase.execSQL("CREATE TABLE user_accounts(reader_id TEXT,reader_name TEXT,reader_password TEXT,reader_role TEXT);");
        Log.w("Database", "Table Created....");

    }
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public void saveAccount(String reader_id, String reader_name , String reader_password, String reader_role,  SQLiteDatabase saveDatabase) {

        ContentValues contentvalues = new ContentValues();
        contentvalues.put("reader_id", reader_id);
        contentvalues.put("reader_name", reader_name);
        contentvalues.put("reader_password", reader_password);
        contentvalues.put("reader_role", reader_role);
        Log.w("Database", "One Row Inserted...");

        // Any count other than one triggers an insert: a new id gets its row, but an id already on
        // two rows updates both and then adds a third.
        if(saveDatabase.update("user_accounts",contentvalues,"reader_id = ?",new String[] { String.valueOf(reader_id) }) != 1 ){
            saveDatabase.insert("user_accounts",null,contentvalues);
        }
    }

    public Cursor getAccounts(SQLiteDatabase readDatabase) {
        Log.w("Access", "Get Information method accessed");
        String[] columans = {"reader_id","reader_name","reader_password","reader_role"};
        Cursor cursor = readDatabase.query("user_accounts",columans,null,null,null,null,null);
        return cursor;
    }

}
