/*
 * Fills a list view with payment rows, one per PaymentData item, each showing a month, a payment
 * and a billed amount. ArrayAdapter keeps the items and answers getCount and getItem. getView
 * inflates payment_row_layout once per new row and caches its three TextViews in a holder stored
 * as the view's tag, so recycled rows skip findViewById. Amount strings that hold only the
 * currency prefix or a zero are shown as a dash pair.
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
 * Keeps its own list alongside ArrayAdapter's, and only add fills both. getCount and getItem read
 * ArrayAdapter's list, so its remove, clear and addAll change what is shown.
 */
public class PaymentAdapter extends ArrayAdapter {
   List items = new ArrayList();


    public PaymentAdapter(Context context, int layoutId) {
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
        // Used only for freshly inflated rows; a recycled row replaces it with the holder saved in
        // its tag.
        PaymentViewHolder viewHolder = new PaymentViewHolder();

        if(convertView == null){
            LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.payment_row_layout,parent,false);

            viewHolder.monthView = convertView.findViewById(R.id.tv_month1);
            viewHolder.paymentView = convertView.findViewById(R.id.tv_payment1);
            viewHolder.billedView = convertView.findViewById(R.id.tv_billedAmount);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (PaymentViewHolder) convertView.getTag();
        }
        // Every added item must be a PaymentData or this cast throws ClassCastException, and a
        // null payment or billed amount throws at the equals calls below.
        PaymentData paymentProvider = (PaymentData) this.getItem(position);
        viewHolder.monthView.setText(paymentProvider.getMonth());
        // Only exact matches count: "Rs." and "Rs.0" both show "--", while "Rs.00" or "Rs. 0" are
        // shown unchanged.
        if(paymentProvider.getPayment().equals("Rs.") || paymentProvider.getPayment().equals("Rs.0")){
            viewHolder.paymentView.setText("--");
        } else {
            viewHolder.paymentView.setText(paymentProvider.getPayment());
        }
        if(paymentProvider.getBilledAmount().equals("Rs.") || paymentProvider.getBilledAmount().equals("Rs.0")){
            viewHolder.billedView.setText("--");
        } else {
            viewHolder.billedView.setText(paymentProvider.getBilledAmount());
        }

        Log.w("Kasim", "LoadSheddingAdapterClassAccesed");
        return convertView;
    }

    static class PaymentViewHolder{
        TextView monthView,paymentView, billedView;
    }
}
