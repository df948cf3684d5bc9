package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MoneyHelper {
    private MoneyHelper() {
    }

    /**
     * The amount with exactly the given number of decimals, cut off rather than rounded up, e.g.
     * 1.2345 with 3 gives "1.234" and 2 with 2 gives "2.00".
     */
    public static String format(float money, int decimals) {
        // Float.toString avoids binary noise: 0.1f stays "0.1". DOWN cuts toward zero, so -1.239
        // with 2 gives "-1.23". NaN or infinity throws NumberFormatException.
        return new BigDecimal(Float.toString(money)).setScale(decimals, RoundingMode.DOWN).toPlainString();
    }
}
