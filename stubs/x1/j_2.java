package x1;

/**
 * Stand-in for the chart library's entry, under its short name: a point whose x is f() and whose
 * y is c().
 */
public class j_2 {
    private float x, y;

    public j_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float f() {
        return x;
    }

    public float c() {
        return y;
    }

    /** Grouping moves an entry to the centre of its bar. */
    public void setX(float x) {
        this.x = x;
    }
}
