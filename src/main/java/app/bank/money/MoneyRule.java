package app.bank.money;

import java.util.List;

import o0oOoOOo.o00O0O0O.o0ooO0oo;

/**
 * How much a draw gives at a balance: the draw picks a random amount from the interest range at
 * getInterestIndex(balance), times getMultiple(balance) when multiplied.
 */
public interface MoneyRule {
    int getMultiple(float balance);

    int getInterestIndex(float balance);

    List<o0ooO0oo> interests();
}
