package app.bank.money;

import java.util.List;

import kotlin.ranges.IntRange;

/**
 * How much a draw gives at a balance: the draw picks a random amount from the interest range at
 * getInterestIndex(balance), times getMultiple(balance) when multiplied.
 */
public interface MoneyRule {
    int getMultiple(float balance);

    int getInterestIndex(float balance);

    /**
     * Indexed by getInterestIndex, so that index must fall within this list.
     */
    List<IntRange> interests();
}
