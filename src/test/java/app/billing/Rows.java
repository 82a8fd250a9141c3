/*
 * Measures the list at exactly 480 by 800 pixels and lays it out so the ListView creates its child
 * rows, then reads those rows in order. Only rows that fit in 800 pixels exist as children, so a
 * long list yields fewer strings than it has items.
 */
package app.billing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Test helper: lays a ListView out and reads each shown row's TextViews, joined by "|". */
class Rows {

    static List<String> of(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Assumes every row is a ViewGroup whose direct children are all TextViews; any other
            // child throws ClassCastException.
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            StringBuilder text = new StringBuilder();
            for (int j = 0; j < row.getChildCount(); j++) {
                text.append(j == 0 ? "" : "|").append(((TextView) row.getChildAt(j)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }
}
