/* Stand-in for Google Mobile Ads' AdValue (not served): the paid-event value. */
package adcore;

public final class AdValue {
    public final int precisionType;
    public final long valueMicros;
    public final String currencyCode;

    public AdValue(int precisionType, long valueMicros, String currencyCode) {
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
