package c2;

/** Stand-in for the chart library's touch listener, under its short name: only its gesture type is used. */
public class b_2 {

    /** The plain chart reports no gestures. */
    public enum a_2 {}
}
