/*
 * Turns a JSON reply of daily meter readings into per-day peak, off-peak and total energy, then
 * shows the values both as a grouped bar chart with three bars per day and as a list. onCreateView
 * does all the work in one pass. It fills the parallel arrays dates, xLabels, peakValues,
 * offPeakValues and totalValues from the "data" array, then builds the chart entries and the list
 * rows from those arrays, so index i means the same JSON row everywhere. Tapping a bar reads the
 * same arrays by index to fill the selected-date and value texts. json and referenceNo must reach
 * onCreate through the arguments Bundle.
 */
package app.billing;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pitc.com.fesco.consumerfacilitationapp.R;

/**
 * The chart gesture callbacks below are all empty.
 */
public class DailyReadingsFragment extends Fragment implements OnChartValueSelectedListener, OnChartGestureListener {
    String json;
    String referenceNo;
    private TextView refNoText, avgConsumptionText;

    /**
     * Used when the fragment is recreated; onCreate takes json and referenceNo from its arguments.
     */
    public DailyReadingsFragment() {
    }

    /**
     * Keeps both values as fields and also in the arguments Bundle under "json" and "referenceNo",
     * so a recreated instance gets them back in onCreate.
     */
    public DailyReadingsFragment(String json, String referenceNo) {
        this.json = json;
        this.referenceNo = referenceNo;
        Bundle arguments = new Bundle();
        arguments.putString("json", json);
        arguments.putString("referenceNo", referenceNo);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, or this line throws NullPointerException.
        json = getArguments().getString("json");
        referenceNo = getArguments().getString("referenceNo");
    }

    private ListView listView;
    ConsumptionAdapter adapter;
    /**
     * The parallel arrays start empty, so if parsing never replaces them, the chart and list loops
     * run zero times.
     */
    String[] dates = new String[0];
    float[] peakValues = new float[0];
    float[] offPeakValues = new float[0];
    float[] totalValues = new float[0];

    Float placeholderValue = 0f;

    /**
     * With three bars per group, 3 × (0.25 + 0) + 0.24 = 0.99, so each day's group takes about one
     * x-axis unit and lines up with one index label.
     */
    float groupSpace = 0.24f;
    float barSpace = 0f;
    float barWidth = 0.25f;
    String[] xLabels = new String[0];
    ConsumptionRow lastRow;
    TextView datesLabel, selectedDateText, selectedValueText;
    LinearLayout selectedValuesLayout;
    BarChart barChart;
    View rootView;

    @Override
    public void onNothingSelected() {
    }

    /**
     * Writes the entry as "label : value": x goes through the x-axis formatter to become its date
     * label, and y goes through the left-axis formatter.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        selectedValueText.setText(barChart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), barChart.getXAxis()) + " : " + barChart.getAxisLeft().getValueFormatter().getFormattedValue(e.getY(), barChart.getAxisLeft()));
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without being attached, and the views looked up below are kept in
        // fields for the selection listener to use.
        rootView = inflater.inflate(R.layout.amr_fragment_dailyreadings, container, false);
        refNoText = rootView.findViewById(R.id.tv_RefNo);
        avgConsumptionText = rootView.findViewById(R.id.tv_avgConsumption);
        refNoText.setText("Reference No. " + referenceNo);
        selectedValueText = rootView.findViewById(R.id.tv_SelectedValue);
        selectedDateText = rootView.findViewById(R.id.tv_SelectedDate);
        datesLabel = rootView.findViewById(R.id.dates_label);
        selectedValuesLayout = rootView.findViewById(R.id.linlayout_selectedValues);
        barChart = rootView.findViewById(R.id.chart_dailyRead);

        barChart.setDrawBarShadow(false);
        barChart.animateXY(2500, 2500);
        barChart.getDescription().setEnabled(false);
        // Clears any leftover highlight so that no bar group starts out selected.
        barChart.getOnTouchListener().setLastHighlighted(null);
        barChart.highlightValues(null);
        // Makes the selected-values row visible and fills in the tapped day's date and its three
        // values, each with two decimals.
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onNothingSelected() {

            }

            @Override
            public void onValueSelected(Entry e, Highlight h) {
                selectedValuesLayout.setVisibility(View.VISIBLE);
                // The highlight value is cut to an int and used as the row index: rows 0 to 6 have
                // a branch each, and the last branch takes any later row.
                if ((int) h.getX() == 0) {
                    selectedDateText.setText("Date: " + dates[0]);
                    selectedValueText.setText("Peak: " + String.format("%.2f", peakValues[0]) + "  Off-Peak: " + String.format("%.2f", offPeakValues[0]) + "  Total: " + String.format("%.2f", totalValues[0]));
                } else if ((int) h.getX() == 1) {
                    selectedDateText.setText("Date: " + dates[1]);
                    selectedValueText.setText("Peak: " + String.format("%.2f", peakValues[1]) + "  Off-Peak: " + String.format("%.2f", offPeakValues[1]) + "  Total: " + String.format("%.2f", totalValues[1]));
                } else if ((int) h.getX() == 2) {
                    selectedDateText.setText("Date: " + dates[2]);
                    selectedValueText.setText("Peak: " + String.format("%.2f", peakValues[2]) + "  Off-Peak: " + String.format("%.2f", offPeakValues[2]) + "  Total: " + String.format("%.2f", totalValues[2]));
                } else if ((int) h.getX() == 3) {
                    selectedDateText.setText("Date: " + dates[3]);
                    selectedValueText.setText("Peak: " + String.format("%.2f", peakValues[3]) + "  Off-Peak: " + String.format("%.2f", offPeakValues[3]) + "  Total: " + String.format("%.2f", totalValues[3]));
                } else if ((int) h.getX() == 4) {
                    selectedDateText.setText("Date: " + dates[4]);
                    selectedValueText.setText("Peak: " + String.format("%.2f", peakValues[4]) + "  Off-Peak: " + String.format("%.2f", offPeakValues[4]) + "  Total: " + String.format("%.2f", totalValues[4]));
                } else if ((int) h.getX() == 5) {
                    selectedDateText.setText("Date: " + dates[5]);
                    selectedValueText.setText("Peak: " + String.format("%.2f", peakValues[5]) + "  Off-Peak: " + String.format("%.2f", offPeakValues[5]) + "  Total: " + String.format("%.2f", totalValues[5]));
                } else if ((int) h.getX() == 6) {
                    selectedDateText.setText("Date: " + dates[6]);
                    selectedValueText.setText("Peak: " + String.format("%.2f", peakValues[6]) + "  Off-Peak: " + String.format("%.2f", offPeakValues[6]) + "  Total: " + String.format("%.2f", totalValues[6]));
                } else {
                    // Indexes all four arrays with the truncated x, so the value must be below
                    // dates.length.
                    int day = (int) h.getX();
                    selectedDateText.setText("Date: " + dates[day]);
                    selectedValueText.setText("Peak: " + String.format("%.2f", peakValues[day]) + "  Off-Peak: " + String.format("%.2f", offPeakValues[day]) + "  Total: " + String.format("%.2f", totalValues[day]));
                }
            }
        });

        barChart.setHighlightFullBarEnabled(true);
        barChart.setDrawGridBackground(true);
        //Reading Data from JSON...
        try {
            // A non-object input or a missing "data" key throws JSONException and jumps straight
            // to the catch.
            JSONObject obj = new JSONObject(json);
            JSONArray Jarray = obj.getJSONArray("data");
            // All five arrays get the row count as their size, so one index addresses one row
            // across all of them.
            xLabels = new String[Jarray.length()];
            peakValues = new float[Jarray.length()];
            offPeakValues = new float[Jarray.length()];
            totalValues = new float[Jarray.length()];
            dates = new String[Jarray.length()];
            for (int i = 0; i < Jarray.length(); i++) {
                if ((i) < Jarray.length()) {
                    // dates keeps the full trimmed string for the list and the selection text,
                    // while xLabels takes only the first six characters for the axis, so each
                    // meter_date needs at least six.
                    dates[i] = Jarray.getJSONObject(i).getString("meter_date").trim();
                    xLabels[i] = Jarray.getJSONObject(i).getString("meter_date").substring(0, 6);
                }


                // Peak energy is active_energy_t1 × ct × pt, and it is 0 if any of the three reads
                // as the text "null", which is what getString returns for a JSON null. Example: t1
                // 12.5, ct 2, pt 1 gives 25.0.
                if (!Jarray.getJSONObject(i).getString("active_energy_t1").equals("null") && !Jarray.getJSONObject(i).getString("ct").equals("null") && !Jarray.getJSONObject(i).getString("pt").equals("null")) {
                    peakValues[i] = Float.parseFloat(Jarray.getJSONObject(i).getString("active_energy_t1")) * Float.parseFloat(Jarray.getJSONObject(i).getString("ct")) * Float.parseFloat(Jarray.getJSONObject(i).getString("pt"));
                } else {
                    peakValues[i] = 0f;
                }
                // Off-peak uses the same scaling with active_energy_t2; for example, t2 4, ct 2,
                // pt 1 gives 8.0.
                if (!Jarray.getJSONObject(i).getString("active_energy_t2").equals("null") && !Jarray.getJSONObject(i).getString("ct").equals("null") && !Jarray.getJSONObject(i).getString("pt").equals("null")) {
                    offPeakValues[i] = Float.parseFloat(Jarray.getJSONObject(i).getString("active_energy_t2")) * Float.parseFloat(Jarray.getJSONObject(i).getString("ct")) * Float.parseFloat(Jarray.getJSONObject(i).getString("pt"));
                } else {
                    offPeakValues[i] = 0f;
                }
                // With the examples above, the total is 25.0 + 8.0 = 33.0, and a row with both
                // parts missing totals 0.
                totalValues[i] = peakValues[i] + offPeakValues[i];
            }
        } catch (JSONException e) {
            // Rows after the failing one keep their defaults: null dates and labels and 0 values.
            // Without a "data" array the arrays stay empty, and so do the chart and the list.
            e.printStackTrace();
        }
        XAxis xAxis = barChart.getXAxis();
        // Labels are centred, one per unit because of granularity 1, so each day's label sits
        // under its group of bars.
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(12f);
        xAxis.setAxisLineColor(Color.WHITE);


        // IndexAxisValueFormatter turns x value i into xLabels[i], and the label count asks for
        // one label per row.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xLabels));
        xAxis.setYOffset(0f);
        xAxis.setLabelCount(xLabels.length);
        xAxis.setAxisMinimum(0f);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setTextSize(12f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setDrawGridLines(true);
        // Forces exactly six evenly spaced labels on the left axis, starting from 0.
        leftAxis.setLabelCount(6, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // Only the left axis carries values; the right axis is hidden.
        barChart.getAxisRight().setEnabled(false);
        barChart.setFitBars(true);
        barChart.getXAxis().setAxisMinimum(0f);

        ArrayList<BarEntry> peakReadings = new ArrayList<>();
        ArrayList<BarEntry> offPeakReadings = new ArrayList<>();
        ArrayList<BarEntry> totalReadings = new ArrayList<>();
        // Adds one entry per row to each series, all at x = i, before groupBars moves them side by
        // side.
        for (int i = 0; i < peakValues.length; i++) {
            peakReadings.add(new BarEntry(i, peakValues[i]));
            offPeakReadings.add(new BarEntry(i, offPeakValues[i]));
            totalReadings.add(new BarEntry(i, totalValues[i]));
        }

        BarDataSet set1, set2, set3;
        set1 = new BarDataSet(peakReadings, "Peak (kWh)");
        // Values are not drawn on the bars (setDrawValues false below), so these formatters do not
        // show on the bars.
        set1.setValueFormatter(new LargeValueFormatter());
        set1.setColor(Color.parseColor("#FFAB01"));
        set2 = new BarDataSet(offPeakReadings, "Off-Peak (kWh)");
        set2.setValueFormatter(new LargeValueFormatter());
        set2.setColor(Color.parseColor("#02A59F"));

        set3 = new BarDataSet(totalReadings, "Total (kWh)");
        set3.setValueFormatter(new LargeValueFormatter());
        set3.setColor(Color.parseColor("#ED0202"));

        set1.setDrawValues(false);
        set2.setDrawValues(false);
        set3.setDrawValues(false);
        // The order of adding sets the bar order within each day: peak, then off-peak, then total.
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);

        BarData data = new BarData(dataSets);
        data.setBarWidth(barWidth);
        // The x-axis runs from 0 to rowCount − 0.1; for example, 30 rows give 0 to 29.9.
        xAxis.setAxisMaximum(xLabels.length - 0.1f);
        barChart.setData(data);
        barChart.getAxisLeft().setAxisMinimum(0f);
        // At most six x units show at once, so a longer period scrolls sideways.
        barChart.setVisibleXRangeMaximum(6f);
        // groupBars needs the data already set on the chart, and fromX 0 matches the axis minimum.
        barChart.groupBars(0f, groupSpace, barSpace);
        barChart.invalidate();


        listView = rootView.findViewById(R.id.consumption_listView);
        adapter = new ConsumptionAdapter(rootView.getContext(), R.layout.amr_unitcomsumed_listviewlayout);
        adapter.setNotifyOnChange(true);
        listView.setAdapter(adapter);
        // Adds one list row per date, with values formatted to two decimals; lastRow ends up
        // holding the final row added.
        for (int i = 0; i < dates.length; i++) {
            lastRow = new ConsumptionRow(dates[i], String.format("%.2f", peakValues[i]), String.format("%.2f", offPeakValues[i]), String.format("%.2f", totalValues[i]));
            adapter.add(lastRow);
        }

        return rootView;
    }

    /**
     * Empty; double taps are not handled.
     */
    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float sX, float sY) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture gesture) {

    }

    /**
     * Empty; flings are not handled.
     */
    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture gesture) {

    }
}
