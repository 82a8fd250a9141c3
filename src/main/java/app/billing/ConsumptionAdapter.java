/*
 * Turns each item of the adapter's list into one row view. A row is inflated only when the
 * ListView offers none to recycle, and its four TextViews are looked up once and stored in a
 * holder set as the view's tag. A recycled row therefore only has its texts replaced.
 */
package app.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import pitc.com.fesco.consumerfacilitationapp.R;

/**
 * Binds ConsumptionRow items, held in ArrayAdapter's list, to amr_unitcomsumed_listviewlayout.
 */
public class ConsumptionAdapter extends ArrayAdapter {

    public ConsumptionAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // A new holder is made on every call but is thrown away when convertView is reused.
        ConsumptionViewHolder viewHolder = new ConsumptionViewHolder();

        if(convertView == null){
            LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // while leaving the ListView to attach it.
            convertView = layoutInflater.inflate(R.layout.amr_unitcomsumed_listviewlayout,parent,false);

            viewHolder.dateView = convertView.findViewById(R.id.tv_date);
            viewHolder.peakView = convertView.findViewById(R.id.tv_peak);
            viewHolder.offPeakView = convertView.findViewById(R.id.tv_offPeak);
            viewHolder.totalView = convertView.findViewById(R.id.tv_total);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ConsumptionViewHolder) convertView.getTag();
        }
        // Every item added must be a ConsumptionRow; any other type throws ClassCastException
        // here.
        ConsumptionRow row = (ConsumptionRow) this.getItem(position);
        viewHolder.dateView.setText(row.getDate());
        viewHolder.peakView.setText(row.getPeak());
        viewHolder.offPeakView.setText(row.getOffPeak());
        viewHolder.totalView.setText(row.getTotal());
        return convertView;
    }

    static class ConsumptionViewHolder {
        TextView dateView, peakView, offPeakView, totalView;
    }
}
