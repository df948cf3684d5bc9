/*
 * Lists the supported counts of decimal places, each carrying its count as an int from 0 to 3.
 */
package app.bank.money;

public enum DecimalPlaces {
    NONE_DECIMAL(0),

    ONE_DECIMAL(1),

    TWO_DECIMAL(2),

    THREE_DECIMAL(3);

    public int value = 0;//定义属性

    private DecimalPlaces(int value) { //构造方法
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

}
