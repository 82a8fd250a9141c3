/*
 * Fills a list with load-shedding search results, where each position's SearchResult sets six text
 * fields of a row inflated from searchresults_row_layout. Rows are reused through a ViewHolder
 * stored as the view's tag, so findViewById runs only when a new row is inflated. Every item must
 * be a SearchResult, or the cast in getView throws ClassCastException.
 */
package app.billing;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pitc.com.fesco.consumerfacilitationapp.R;

/**
 * Binds SearchResult items to searchresults_row_layout. Count and lookup come from the base
 * adapter's list, so clear, addAll and insert show as add does.
 */
public class LoadSheddingAdapter extends ArrayAdapter {

    /**
     * Only add() fills this list; count and lookup read the base adapter's list.
     */
    List items = new ArrayList();

    public LoadSheddingAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * Adds to the base list first, which notifies observers when notify-on-change is on, and then
     * copies the object into items.
     */
    @Override
    public void add(Object object) {
        super.add(object);
        items.add(object);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Reuses convertView when one is passed in; its tag must be a ViewHolder, which holds for rows
     * this adapter inflated.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;
        final ViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.searchresults_row_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.searchResultText = row.findViewById(R.id.tv_sr);
            viewHolder.codeText = row.findViewById(R.id.tv_code);
            viewHolder.feederText = row.findViewById(R.id.tv_feeder);
            viewHolder.gridText = row.findViewById(R.id.tv_grid);
            viewHolder.cityText = row.findViewById(R.id.tv_city);
            viewHolder.discoText = row.findViewById(R.id.tv_disco);
            row.setTag(viewHolder);
        } else {
            row = convertView;
            viewHolder = (ViewHolder) row.getTag();
        }
        // The item is read from the base adapter's list, so position must be below getCount().
        SearchResult stats = (SearchResult) this.getItem(position);
        viewHolder.searchResultText.setText(stats.getSr());
        viewHolder.codeText.setText(stats.getCode());
        viewHolder.feederText.setText(stats.getFeeder());
        viewHolder.gridText.setText(stats.getGrid());
        viewHolder.cityText.setText(stats.getCity());
        viewHolder.discoText.setText(stats.getDisco());
        Log.w("Robin", "LoadSheddingAdapterClassAccesed");
        return row;
    }

    /**
     * Holds the six TextViews of one row so that recycled rows skip the lookups.
     */
    static class ViewHolder {
        TextView searchResultText, codeText, feederText, gridText, cityText, discoText;
    }
}
