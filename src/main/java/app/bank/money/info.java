/*
 * Holds the stored account amounts as strings, plus a decimal count, and reads them back through
 * plain getters.
 */
package app.bank.money;

/**
 * The stored account record; the field names are its JSON keys.
 */
public final class info {
    public String totalMoney;
    public String limitMoney;
    public String myselfMoney;
    /**
     * This is boxed, so it may be null, and unboxing a null value throws.
     */
    public Integer decimal;

    public info(String totalMoney, String limitMoney, String myselfMoney, Integer decimal) {
        this.totalMoney = totalMoney;
        this.limitMoney = limitMoney;
        this.myselfMoney = myselfMoney;
        this.decimal = decimal;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getLimitMoney() {
        return limitMoney;
    }

    public String getMyselfMoney() {
        return myselfMoney;
    }

    /**
     * Returns the boxed value as it is, so a caller that unboxes it must handle null.
     */
    public Integer getDecimal() {
        return decimal;
    }
}
