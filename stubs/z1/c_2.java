package z1;

/** Stand-in for the chart library's highlight, under its short name: g() is the selected bar's x. */
public class c_2 {
    private final float x;

    public c_2(float x) {
        this.x = x;
    }

    public float g() {
        return x;
    }
}
