// Stand-in for androidx.activity's result holder (activity 1.2+, not the served 1.1.0).
package contract;

public class ResultOptions {
    public Object value;
}
