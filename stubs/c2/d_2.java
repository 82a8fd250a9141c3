package c2;

/** Stand-in for the chart library's value-selected listener, under its short name. */
public interface d_2 {

    void i(x1.j_2 entry, z1.c_2 highlight);

    void b();
}
