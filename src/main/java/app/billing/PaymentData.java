package app.billing;

/**
 * Month, payment and billed amount for one payment history row, returned unchanged.
 */
public class PaymentData {
    private String month, payment, billedAmount;

    public PaymentData(String month, String payment, String billedAmount){
        this.month = month;
        this.payment = payment;
        this.billedAmount = billedAmount;
    }
    public String getMonth() {
        return month;
    }
    public String getPayment() {
        return payment;
    }
    public String getBilledAmount() {
        return billedAmount;
    }
}
