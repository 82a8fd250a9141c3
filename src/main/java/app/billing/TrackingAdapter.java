/*
 * Fills a list view with two-column rows, each showing a BillingData title beside its value.
 * ArrayAdapter holds the items and serves getCount and getItem. getView inflates
 * tracking_row_layout only when no row is offered for reuse, looks up the two TextViews once and
 * keeps them in a holder set as the row's tag, then copies both strings in unchanged.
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
 * Keeps its own list alongside ArrayAdapter's, which only add fills; getCount and getItem read
 * ArrayAdapter's list, so remove, clear and addAll change what is shown.
 */
public class TrackingAdapter extends ArrayAdapter {
    List items = new ArrayList();


    public TrackingAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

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
    public Object getItem(int i) {
        return super.getItem(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Replaced by the tagged holder whenever convertView is recycled, so it only matters for
        // new rows.
        TrackingViewHolder viewHolder = new TrackingViewHolder();

        if(convertView == null){
            LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.tracking_row_layout,parent,false);

            viewHolder.titleView = convertView.findViewById(R.id.tv_title);
            viewHolder.titleValueView = convertView.findViewById(R.id.tv_title_value);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (TrackingViewHolder) convertView.getTag();
        }
        // Every item added must be a BillingData or this cast fails with ClassCastException.
        BillingData billingDataProvider = (BillingData)this.getItem(position);

        viewHolder.titleView.setText(billingDataProvider.getTitle());
        viewHolder.titleValueView.setText(billingDataProvider.getValue());

        Log.w("Kasim", "LoadSheddingAdapterClassAccesed");
        return convertView;
    }

    static class TrackingViewHolder {
        TextView titleView, titleValueView;
    }
}
