/*
 * Checks how MoneyAccount turns a MoneyRule into draw amounts and how a saved balance reloads.
 * Storage runs inline, and the main looper is drained after each build or save.
 */
package app.bank.money;

import static app.startup.flow.AppDriver.runIoInline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solrinex.lib.common.anim.GameState;
import com.solrinex.lib.common.anim.GameType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.account.state.AccountState;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.ranges.IntRange;

@RunWith(RobolectricTestRunner.class)
public class MoneyAccountTest {

    @Before
    public void runStorageInline() {
        // Runs the io-scheduler storage work on the calling thread, so saves and loads finish in
        // order.
        runIoInline();
    }

    @After
    public void reset() {
        // Undoes the inline scheduler and restores the PHRASE game type that one test changes.
        RxJavaPlugins.reset();
        GameState.INSTANCE.setGameType(GameType.PHRASE);
    }

    private static MoneyRule rule(int multiple, IntRange... interests) {
        return new MoneyRule() {
            @Override
            public int getMultiple(float balance) {
                return multiple;
            }

            @Override
            public int getInterestIndex(float balance) {
                // With the index out of range, draws here take the last range, as the 3 drawn from
                // ranges 100 and 300 shows.
                return 5; // past the end of every list here
            }

            @Override
            public List<IntRange> interests() {
                return Arrays.asList(interests);
            }
        };
    }

    private static MoneyAccount build(MoneyRule rule) {
        MoneyAccount account = new MoneyAccount.Builder().setDefaultMoney(0.5f).setDecimal(DecimalPlaces.TWO_DECIMAL)
                .setLimitMoney(10f).setTotalMoney(20f).setRule(rule).build();
        // The builder's follow-up work lands on the main looper, so the looper is drained before
        // the account is read.
        shadowOf(Looper.getMainLooper()).idle();
        return account;
    }

    @Test
    public void drawsFollowTheRuleAndStopAtTheLimit() {
        MoneyAccount account = build(rule(4, new IntRange(100, 100), new IntRange(300, 300)));
        assertEquals(0.5f, account.myselfMoney, 0f);
        assertEquals(4, account.getMultiple());
        // The last range, 300, at two decimals gives 300 × 0.01 = 3; the multiple 4 does not enter
        // this draw.
        assertEquals(3f, account.drawMoney(false), 1e-6f);
        // 9.5 is the limit of 10 less the 0.5 starting balance.
        assertEquals(9.5f, account.drawMoney(true), 1e-6f);

        // With no ranges, the draw is 0.01, the smallest two-decimal amount.
        assertEquals(0.01f, build(rule(2)).drawMoney(false), 1e-6f);
        // Without setDecimal and with nothing stored, draws are at three decimals.
        MoneyAccount threeDecimals = new MoneyAccount.Builder().setRule(rule(1, new IntRange(100, 100))).build();
        shadowOf(Looper.getMainLooper()).idle();
        // 100 × 0.001 = 0.1 at three decimals.
        assertEquals(0.1f, threeDecimals.drawMoney(false), 1e-6f);
        GameState.INSTANCE.setGameType(GameType.CUSTOM);
        // Under the CUSTOM game type, a draw yields 0.
        assertEquals(0f, account.drawMoney(true), 0f);
    }

    @Test
    public void savedBalanceReloadsAtTheSetDecimalsAndIsCappedAtTheLimit() {
        MoneyRule rule = rule(1, new IntRange(100, 100));
        MoneyAccount account = build(rule);
        AccountState.getInstance().setSaved(false);
        account.saveMoney(1.239f);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AccountState.getInstance().isSaved());

        MoneyAccount reloaded = build(rule);
        // 1.239 reloads as 1.23, cut off rather than rounded to 1.24.
        assertEquals(1.23f, reloaded.myselfMoney, 1e-6f);
        assertEquals(1.23f, reloaded.moneyData.getValue(), 1e-6f);
        // 100 × 0.01 = 1.
        assertEquals(1f, reloaded.drawMoney(false), 1e-6f);

        account.saveMoney(12f);
        shadowOf(Looper.getMainLooper()).idle();
        // 12 passes the limit of 10, so nothing remains to draw, and the reload is capped at 10.
        assertFalse(account.hasRemaining());
        assertEquals(0f, account.drawMoney(false), 0f);
        assertEquals(10f, build(rule).myselfMoney, 0f);
    }
}
