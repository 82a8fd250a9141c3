/*
 * Parses a JSON list of monthly meter readings for one reference number into index-aligned arrays,
 * then shows them as grouped peak, off-peak and total bars and as rows in a ConsumptionAdapter
 * list. The inputs come from the constructor and are reread from the fragment arguments in
 * onCreate. onCreateView does all the parsing and drawing each time the view is built. A tap on a
 * bar goes to an anonymous listener that truncates the highlighted x to an index into months and
 * the three value arrays. The gesture callbacks the class implements have empty bodies.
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
 * Shows one reference number's monthly meter readings twice: as bar sets (peak, off-peak, total)
 * and as a list. Both come from the JSON passed to the constructor.
 */
public class MonthlyReadingsFragment extends Fragment implements OnChartValueSelectedListener, OnChartGestureListener {
    View rootView;
    private TextView avgConsumptionText;
    private TextView refNoText;
    TextView datesLabel;
    String jsonData, refNo;
    /**
     * The zero-length defaults mean that if parsing throws before the arrays are reallocated, the
     * chart loop and the list loop build nothing.
     */
    String[] dates = new String[0], months = new String[0];
    /**
     * peakValues, offPeakValues and totalValues share their index with months and dates, so index
     * i always describes one reading.
     */
    float[] peakValues = new float[0], offPeakValues = new float[0], totalValues = new float[0];
    BarChart chart;
    /**
     * Together with groupSpace and barSpace, each group is 3 × (0.25 + 0) + 0.24 = 0.99 x units
     * wide, just under one axis unit per reading.
     */
    float barWidth = 0.25f;
    Float initialValue = 0f, defaultValue = 0f;
    float groupSpace = 0.24f, barSpace = 0f;
    TextView selectedValueText, selectedDateText;
    LinearLayout selectedValuesLayout;
    private ListView listView;
    ConsumptionAdapter adapter;
    /**
     * Only holds the row most recently built by the fill loop in onCreateView.
     */
    ConsumptionRow dataHolderObj;

    /**
     * Used when the fragment is recreated; onCreate takes the inputs from its arguments.
     */
    public MonthlyReadingsFragment() {
    }

    /**
     * Only stores the inputs, also as arguments. The JSON is parsed in onCreateView, each time the
     * view is created.
     */
    public MonthlyReadingsFragment(String jsonDataResponse, String referenceNo) {
        this.jsonData = jsonDataResponse;
        this.refNo = referenceNo;
        // The keys "json" and "referenceNo" must match the ones onCreate reads back.
        Bundle arguments = new Bundle();
        arguments.putString("json", jsonDataResponse);
        arguments.putString("referenceNo", referenceNo);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the no-argument constructor and no arguments set, getArguments() returns null and
        // this line throws NullPointerException.
        jsonData = getArguments().getString("json");
        refNo = getArguments().getString("referenceNo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the fragment
        // manager attaches the view.
        rootView = inflater.inflate(R.layout.amr_fragment_monthlyreadings, container, false);
        avgConsumptionText= rootView.findViewById(R.id.tv_avgConsumption);
        refNoText = rootView.findViewById(R.id.tv_RefNo);
        // A null refNo prints as "Reference No. null" through string concatenation.
        refNoText.setText("Reference No. "+refNo);
        selectedValueText = rootView.findViewById(R.id.tv_SelectedValue);
        selectedDateText = rootView.findViewById(R.id.tv_SelectedDate);
        datesLabel = rootView.findViewById(R.id.dates_label);
        selectedValuesLayout = rootView.findViewById(R.id.linlayout_selectedValues);
        chart = rootView.findViewById(R.id.chart_dailyRead);

        chart.setDrawBarShadow(false);
        // Runs a 1500 ms animation on both axes each time the view is created.
        chart.animateXY(1500,1500);
        chart.getDescription().setEnabled(false);
        // Clears any remembered highlight so the chart begins with no selected bar.
        chart.getOnTouchListener().setLastHighlighted(null);
        chart.highlightValues(null);
        // The value of h.getX(), truncated to int, picks the index into months and the value arrays.
        // Indices 0 to 11 have a branch each, and the last branch takes any later index.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight h) {
                    // The readout stays visible after the first tap because onNothingSelected
                    // below does nothing.
                    selectedValuesLayout.setVisibility(View.VISIBLE);

                    // The int cast truncates, so 2.9 selects index 2.
                    if ((int) h.getX() == 0) {
                        selectedDateText.setText("Month: " + months[0]);
                        // Branches 0 and 1 put a space after "Off-Peak:" and two before "Total:".
                        // The branches from index 2 on use no space and one space, so the readout
                        // spacing depends on the month.
                        selectedValueText.setText("Peak: " + String.format("%.2f",peakValues[0]) + " Off-Peak: " + String.format("%.2f",offPeakValues[0]) + "  Total: " + String.format("%.2f",totalValues[0]));
                    } else if ((int) h.getX() == 1) {
                        selectedDateText.setText("Month: " + months[1]);
                        selectedValueText.setText("Peak: " + String.format("%.2f",peakValues[1]) + " Off-Peak: " + String.format("%.2f",offPeakValues[1]) + "  Total: " + String.format("%.2f",totalValues[1]));
                    } else if ((int) h.getX() == 2) {
                        selectedDateText.setText("Month: " + months[2]);
                        selectedValueText.setText("Peak: " + String.format("%.2f",peakValues[2]) + " Off-Peak:" + String.format("%.2f",offPeakValues[2]) + " Total: " + String.format("%.2f",totalValues[2]));
                    } else if ((int) h.getX() == 3) {
                        selectedDateText.setText("Month: " + months[3]);
                        selectedValueText.setText("Peak: " + String.format("%.2f",peakValues[3]) + " Off-Peak:" + String.format("%.2f",offPeakValues[3]) + " Total: " + String.format("%.2f",totalValues[3]));
                    } else if ((int) h.getX() == 4) {
                        selectedDateText.setText("Month: " + months[4]);
                        selectedValueText.setText("Peak: " + String.format("%.2f",peakValues[4]) + " Off-Peak:" + String.format("%.2f",offPeakValues[4]) + " Total: " + String.format("%.2f",totalValues[4]));
                    } else if ((int) h.getX() == 5) {
                        selectedDateText.setText("Month: " + months[5]);
                        selectedValueText.setText("Peak: " + String.format("%.2f",peakValues[5]) + " Off-Peak:" + String.format("%.2f",offPeakValues[5]) + " Total: " + String.format("%.2f",totalValues[5]));
                    } else if ((int) h.getX() == 6) {
                        selectedDateText.setText("Month: " + months[6]);
                        selectedValueText.setText("Peak: " +String.format("%.2f",peakValues[6]) + " Off-Peak:" + String.format("%.2f",offPeakValues[6]) + " Total: " + String.format("%.2f",totalValues[6]));
                    } else if ((int) h.getX() == 7) {
                        selectedDateText.setText("Month: " + months[7]);
                        selectedValueText.setText("Peak: " +String.format("%.2f",peakValues[7]) + " Off-Peak:" + String.format("%.2f",offPeakValues[7]) + " Total: " + String.format("%.2f",totalValues[7]));
                    } else if ((int) h.getX() == 8) {
                        selectedDateText.setText("Month: " + months[8]);
                        selectedValueText.setText("Peak: " +String.format("%.2f",peakValues[8]) + " Off-Peak:" + String.format("%.2f",offPeakValues[8]) + " Total: " + String.format("%.2f",totalValues[8]));
                    } else if ((int) h.getX() == 9) {
                        selectedDateText.setText("Month: " + months[9]);
                        selectedValueText.setText("Peak: " + String.format("%.2f",peakValues[9]) + " Off-Peak:" + String.format("%.2f",offPeakValues[9]) + " Total: " + String.format("%.2f",totalValues[9]));
                    } else if ((int) h.getX() == 10) {
                        selectedDateText.setText("Month: " + months[10]);
                        selectedValueText.setText("Peak: " +String.format("%.2f",peakValues[10]) + " Off-Peak:" + String.format("%.2f",offPeakValues[10]) + " Total: " + String.format("%.2f",totalValues[10]));
                    } else if ((int) h.getX() == 11) {
                        selectedDateText.setText("Month: " + months[11]);
                        selectedValueText.setText("Peak: " +String.format("%.2f",peakValues[11]) + " Off-Peak:" + String.format("%.2f",offPeakValues[11]) + " Total: " + String.format("%.2f",totalValues[11]));
                    } else {
                        // An index of 12 or more is used directly, so it must still be below the
                        // array length or the lookup throws ArrayIndexOutOfBoundsException.
                        int month = (int) h.getX();
                        selectedDateText.setText("Month: " + months[month]);
                        selectedValueText.setText("Peak: " +String.format("%.2f",peakValues[month]) + " Off-Peak:" + String.format("%.2f",offPeakValues[month]) + " Total: " + String.format("%.2f",totalValues[month]));
                    }

                }

            // Tapping empty space leaves the last month's values showing.
            @Override
            public void onNothingSelected() {

            }
        });

        // The highlight covers the whole bar rather than one segment.
        chart.setHighlightFullBarEnabled(true);

        chart.setDrawGridBackground(true);
        // Each "data" element gives meter_date, active_energy_t1 (peak) and active_energy_t2
        // (off-peak). All five arrays get the element count as their length, so an index valid in
        // one is valid in all.
        try {
            // A missing "data" key throws JSONException, which is caught below, and the arrays
            // keep their earlier contents.
            JSONObject jObj = new JSONObject(jsonData);
            JSONArray jsonArray = jObj.getJSONArray("data");
            dates = new String[jsonArray.length()];
            peakValues = new float[jsonArray.length()];
            offPeakValues = new float[jsonArray.length()];
            totalValues = new float[jsonArray.length()];
            months = new String[jsonArray.length()];

            for (int j = 0; j < jsonArray.length(); j++) {

                if(j<jsonArray.length()){
                    // months keeps the whole trimmed date for the list and the readout. dates
                    // keeps the first six characters of the untrimmed date for axis labels, so
                    // leading spaces count toward those six. A meter_date shorter than six
                    // characters throws StringIndexOutOfBoundsException, which the JSONException
                    // handler does not catch.
                    months[j]=jsonArray.getJSONObject(j).getString("meter_date").trim();
                    dates[j] = jsonArray.getJSONObject(j).getString("meter_date").substring(0,6);
                }
                // Non-numeric energy text throws NumberFormatException, which is not caught here.
                // Total is computed rather than read: 120.5 + 80.25 = 200.75.
                peakValues[j] = Float.parseFloat(jsonArray.getJSONObject(j).getString("active_energy_t1"));
                offPeakValues[j] = Float.parseFloat(jsonArray.getJSONObject(j).getString("active_energy_t2"));
                totalValues[j] = peakValues[j] + offPeakValues[j];
            }
        } catch (JSONException e) {
            // If one element fails after the arrays are allocated, every later slot keeps its
            // default of null or 0f. The chart and list are still built from those slots.
            e.printStackTrace();
        }

        XAxis xAxis = chart.getXAxis();
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisMinimum(0f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(12);
        xAxis.setAxisLineColor(Color.WHITE);
        // The formatter rounds each axis position to an index into dates. Positions outside the
        // array get an empty label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(dates));
        xAxis.setYOffset(0f);
        // The library clamps label counts to the range 2 to 25. No readings still asks for two
        // labels, and more than 25 readings cannot get a label each.
        xAxis.setLabelCount(dates.length);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setTextSize(12);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setDrawGridLines(true);
        // Passing true forces exactly six labels spread evenly from the axis minimum to its
        // maximum.
        leftAxis.setLabelCount(6,true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);


        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);
        // setFitBars pads the x range by half a bar width so the outermost bars are not cut off.
        chart.setFitBars(true); // make the x-axis fit exactly all bars
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        ArrayList<BarEntry> yVals3 = new ArrayList<>();

        // Each entry's x is the reading index, which the selection handler maps back to months[i]
        // and the value arrays.
        for (int i = 0; i < peakValues.length; i++) {
            yVals1.add(new BarEntry(i,peakValues[i]));
            yVals2.add(new BarEntry(i,offPeakValues[i]));
            yVals3.add(new BarEntry(i,totalValues[i]));
        }

        BarDataSet set1, set2, set3;
        set1 = new BarDataSet(yVals1, "Peak (kWh)");
        // The formatter only matters for drawn values, and the three lines below turn value
        // drawing off. The tap readout shows the numbers instead.
        set1.setValueFormatter(new LargeValueFormatter());
        // With eight hex digits the first pair is alpha (#AARRGGBB), so peak bars are slightly
        // translucent. The six-digit off-peak and total colors are fully opaque.
        set1.setColor(Color.parseColor("#E2FDBF03"));
        set2 = new BarDataSet(yVals2, "Off-Peak (kWh)");
        set2.setValueFormatter(new LargeValueFormatter());
        set2.setColor(Color.parseColor("#01CCC4"));
        set3 = new BarDataSet(yVals3, "Total (kWh)");
        set3.setValueFormatter(new LargeValueFormatter());
        set3.setColor(Color.parseColor("#E30202"));

        set1.setDrawValues(false);
        set2.setDrawValues(false);
        set3.setDrawValues(false);


        // Insertion order sets the left-to-right order within each group: peak, then off-peak,
        // then total.
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);

        BarData data = new BarData(dataSets);

        // The width is set on BarData before grouping, because groupBars uses it to place the
        // bars.
        data.setBarWidth(barWidth);

        // With 12 readings the maximum is 11.9. The last group, which starts at 11 × 0.99 = 10.89,
        // ends at 11.88 and stays inside it.
        xAxis.setAxisMaximum(dates.length - 0.1f);


        // set data
        chart.setData(data);
        // Setting the minimum to 0 keeps the bars starting from zero instead of the smallest
        // reading.
        chart.getAxisLeft().setAxisMinimum(0f);
        //show 6 values in one screen
        chart.setVisibleXRangeMaximum(6);
        // groupBars rewrites each entry's x. Reading i's group starts at i × 0.99, and its bars
        // are centred at offsets 0.245, 0.495 and 0.745. For i = 2 that gives 2.225, 2.475 and
        // 2.725, which the selection handler truncates back to 2.
        chart.groupBars(0f, groupSpace, barSpace);
        // Forces a redraw with the grouped positions.
        chart.invalidate();

        listView = rootView.findViewById(R.id.consumption_listView);
        adapter = new ConsumptionAdapter(rootView.getContext(),R.layout.amr_unitcomsumed_listviewlayout);
        // Each add refreshes the list immediately.
        adapter.setNotifyOnChange(true);
        // The adapter is attached before it is filled. Together with setNotifyOnChange, each add
        // updates the visible list.
        listView.setAdapter(adapter);
        //filling the adapter

        for (int i = 0; i < months.length; i++) {

            // Same two-decimal format as the chart readout: 80.2 becomes "80.20". String.format
            // follows the default locale, so some locales print a decimal comma.
            dataHolderObj = new ConsumptionRow(months[i],String.format("%.2f",peakValues[i]),String.format("%.2f",offPeakValues[i]),String.format("%.2f",totalValues[i]));
            // Rows are added in JSON order, so list position i matches bar group i.
            adapter.add(dataHolderObj);
        }
        // The layout passed to the adapter and the view returned here both come from the same
        // inflated rootView.
        return rootView;
    }
    /**
     * Gesture callbacks need no handling here and are left empty.
     */
    @Override
    public void onChartScale(MotionEvent me, float lastPerformedX, float lastPerformedY) {


    }
    @Override
    public void onChartTranslate(MotionEvent me, float lastPerformedX, float lastPerformedY) {


    }
    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }
    /**
     * Writes the axis-formatted x and left-axis-formatted y as "date : value". The chart is given
     * the anonymous listener in onCreateView, not this method.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        String date = chart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), chart.getXAxis());
        String value = chart.getAxisLeft().getValueFormatter().getFormattedValue(e.getY(), chart.getAxisLeft());
        selectedValueText.setText(date+" : "+value);
    }

    /**
     * Does nothing, so any earlier text in selectedValueText remains.
     */
    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {


    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    /**
     * Like the other gesture hooks, a fling only triggers this empty body and changes no state.
     */
    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }


}
