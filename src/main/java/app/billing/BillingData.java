/*
 * Holds a title and value string pair that TrackingAdapter shows as one row; each construction
 * also logs a warning.
 */
package app.billing;

import android.util.Log;

public class BillingData {
    private String title, value;

    public BillingData(String title, String value){
        this.title = title;
        this.value = value;
        Log.w("Kasim", "BILLINGDatProvider Class accessed");
    }
    public String getTitle() {
        return title;
    }
    public String getValue() {
        return value;
    }
}
