package app.billing;

/**
 * Date, peak, off-peak and total for one row of the readings list, returned unchanged.
 */
public class ConsumptionRow {
    private String date, peak, offPeak, total;

    public ConsumptionRow(String date, String peak, String offPeak, String total){
        this.date = date;
        this.peak = peak;
        this.offPeak = offPeak;
        this.total = total;
    }
    public String getDate() {
        return date;
    }
    public String getPeak() {
        return peak;
    }
    public String getOffPeak() {
        return offPeak;
    }
    public String getTotal() {
        return total;
    }
}
