package app.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pitc.com.fesco.consumerfacilitationapp.R;

/**
 * Binds ConsumptionRow items to amr_unitcomsumed_listviewlayout. Like PaymentAdapter it keeps its
 * own list, which only add fills, and getCount and getItem read ArrayAdapter's list.
 */
public class ConsumptionAdapter extends ArrayAdapter {
    List items = new ArrayList();


    public ConsumptionAdapter(Context context, int layoutId) {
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
    public View getView(int position, View convertView, ViewGroup parent){
        ConsumptionViewHolder viewHolder = new ConsumptionViewHolder();

        if(convertView == null){
            LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.amr_unitcomsumed_listviewlayout,parent,false);

            viewHolder.dateView = convertView.findViewById(R.id.tv_date);
            viewHolder.peakView = convertView.findViewById(R.id.tv_peak);
            viewHolder.offPeakView = convertView.findViewById(R.id.tv_offPeak);
            viewHolder.totalView = convertView.findViewById(R.id.tv_total);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ConsumptionViewHolder) convertView.getTag();
        }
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
