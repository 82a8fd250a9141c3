/*
 * Wraps one label string, set at construction and only read afterwards through getLabel.
 */
package app.billing;

public class LabelHolder {
    private String label;

    public LabelHolder(String label) {
        this.label = label;

    }

    public String getLabel() {
        return label;
    }


}
