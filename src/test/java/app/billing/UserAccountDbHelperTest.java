/*
 * Saves three accounts through UserAccountDbHelper on Robolectric's SQLite and reads them back. A
 * second save with reader id 7 is expected to replace that row's name, text and role instead of
 * adding another row.
 */
package app.billing;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserAccountDbHelperTest {

    @Test
    public void saveAccountUpdatesByReaderIdOrInserts() {
        UserAccountDbHelper helper = new UserAccountDbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase database = helper.getWritableDatabase();
        helper.saveAccount("7", "Ali", "first", "reader", database);
        helper.saveAccount("7", "Ali Khan", "second", "admin", database);
        helper.saveAccount("8", "Sara", "third", "reader", database);
        List<String> accounts = new ArrayList<>();
        try (Cursor cursor = helper.getAccounts(helper.getReadableDatabase())) {
            while (cursor.moveToNext()) {
                accounts.add(cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getString(3));
            }
        }
        // The cursor's order is not part of the check, so the strings are sorted first; "7|..."
        // sorts before "8|...".
        Collections.sort(accounts);
        assertEquals(Arrays.asList("7|Ali Khan|second|admin", "8|Sara|third|reader"), accounts);
    }
}
