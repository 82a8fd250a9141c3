/*
 * Holds the six strings of one load-shedding search row, set once by the constructor and read
 * through getters with no checks, so nulls are kept and returned as given.
 */
package app.billing;

/**
 * One load-shedding search result row, returned unchanged.
 */
public class SearchResult {
    private String sr, code, feeder, grid, city, disco;

    public SearchResult(String sr, String code, String feeder, String grid, String city, String disco){
        this.sr = sr;
        this.code = code;
        this.feeder = feeder;
        this.grid = grid;
        this.city = city;
        this.disco = disco;
    }
    public String getSr() {
        return sr;
    }
    public String getCode() {
        return code;
    }
    public String getFeeder() {
        return feeder;
    }
    public String getGrid() {
        return grid;
    }
    public String getCity() {
        return city;
    }
    public String getDisco() {
        return disco;
    }
}
