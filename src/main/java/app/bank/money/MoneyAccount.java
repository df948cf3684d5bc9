/*
 * Keeps a balance that stays at or below a limit, and draws random amounts from the active rule's
 * interest ranges. Draws are scaled by the chosen decimal places and clamped to what is left below
 * the limit. The balance is saved as JSON through the storage service and restored from local
 * storage. The Builder sets the fields on a single account, and build() starts an asynchronous
 * load. That load can later replace the balance, total, limit and decimal places with the stored
 * values.
 */
package app.bank.money;

import com.google.gson.Gson;

import app.account.state.AccountState;
import com.solrinex.lib.common.anim.GameState;
import com.solrinex.lib.common.anim.GameType;
import app.storage.local.LocalStorage;
import app.util.MoneyHelper;

import sdk.common.json.GsonProvider;
import app.core.log.AppLog;
import sdk.storage.api.PutResult;
import sdk.storage.api.StorageService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import androidx.lifecycle.MutableLiveData;

public final class MoneyAccount {
   public MoneyRule normalRule;
   public MoneyRule customRule;
   /**
    * Set by getCurrentRule to normalRule or customRule depending on the game type, so it keeps its
    * previous value for any game type the switch does not list.
    */
   public MoneyRule currentRule;
   public CompositeDisposable disposables;
   public final MutableLiveData<Float> moneyData;
   public final Gson gson;
   /**
    * Upper bound for myselfMoney: saveMoney caps the saved balance at it and clampToRemaining
    * keeps draws within the gap below it.
    */
   public float limitMoney;
   public float totalMoney;
   public float defaultMoney;
   // Divisor that turns a drawn interest into money with the chosen decimal places
   public float decimalScale;
   /**
    * Current balance; queryAccountMoney treats 0 as not yet loaded and reads storage only in that
    * case.
    */
   public float myselfMoney;

   public DecimalPlaces decimalPlaces;

   public MoneyAccount() {
      this.disposables = new CompositeDisposable();
      this.moneyData = new MutableLiveData<>();
      this.gson = GsonProvider.Companion.get().gson();
      this.limitMoney = 100f;
      this.totalMoney = 100f;
      this.decimalPlaces = DecimalPlaces.THREE_DECIMAL;
      this.updateDecimalScale(this.decimalPlaces);
   }

   /**
    * Returns null while the selected rule field has not been assigned, which callers handle by
    * drawing nothing or using a multiple of 1.
    */
   public final MoneyRule getCurrentRule() {
      GameType gameType = GameState.INSTANCE.getGameType();
      switch(gameType) {
         case CORNUCOPIA:
         case LOTTERY:
         case PHRASE:
         case MINE:
         case SCRATCH:
            this.currentRule = this.normalRule;
            break;
         case CUSTOM:
            this.currentRule = this.customRule;
            break;
      }

      return this.currentRule;
   }

   /**
    * Falls back to a multiple of 1 when no rule is active, so multiplied draws stay unscaled.
    */
   public final int getMultiple()
   {
      MoneyRule rule = this.getCurrentRule();
      return rule != null ? rule.getMultiple(this.myselfMoney) : 1;
   }

   public final AppLog.Tagged getLogger() {
      return AppLog.tag("BankComponent");
   }

   // Limits a draw to what is still left below the limit, never below zero
   public final float clampToRemaining(float amount) {
      float remaining = this.limitMoney - this.myselfMoney;
      if (!(remaining - amount > 0.0F)) {
         if (remaining > 0.0F) {
            amount = remaining;
         } else {
            amount = 0.0F;
         }
      }

      return amount;
   }

   /**
    * The scale is 10 to the power of the decimal count, so a whole-number interest of 1 becomes
    * 0.001 at three places. It must be rerun whenever decimalPlaces changes or draws and
    * formatting disagree.
    */
   public final void updateDecimalScale(DecimalPlaces decimal) {
      float scale;
      switch(decimal) {
      case NONE_DECIMAL:
         scale = 1.0F;
         break;
      case ONE_DECIMAL:
         scale = 10.0F;
         break;
      case TWO_DECIMAL:
         scale = 100.0F;
         break;
      case THREE_DECIMAL:
         scale = 1000.0F;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      this.decimalScale = scale;
   }

   /**
    * Formats with the current decimal count, which is also the string saveMoney stores as the
    * balance.
    */
   public final String formatMoney(float money) {
      return MoneyHelper.format(money, this.decimalPlaces.getValue());
   }

   /**
    * Returns the drawn amount without adding it to myselfMoney. For example, a value of 30 drawn
    * from the range with multiple 2 gives 60, and dividing by 1000 gives 0.06 before clamping.
    */
   public final float drawMoney(boolean multiplied) {
      MoneyRule rule = this.getCurrentRule();
      if (rule != null) {
         int multiple = this.getMultiple();
         float amount;
         if (!rule.interests().isEmpty()) {
            // The index comes from the rule for the current balance and is capped at the last
            // range, so balances past the rule's table reuse the final range.
            int index = rule.getInterestIndex(this.myselfMoney);
            if (index > rule.interests().size() - 1) {
               index = rule.interests().size() - 1;
            }

            if (multiplied) {
               amount = RangesKt.random(rule.interests().get(index), Random.Default) * multiple;
            } else {
               amount = RangesKt.random(rule.interests().get(index), Random.Default);
            }
         } else {
            this.getLogger().error(MoneyAccount.class.getSimpleName() + ": drawMoney() -> interests() is empty!");
            // An empty interest list still yields one smallest unit, such as 0.001 at three
            // places, so a draw never fails.
            amount = 1;
         }

         float drawn = this.clampToRemaining(amount / this.decimalScale);
         this.getLogger().info("draw money ->" + drawn);
         return drawn;
      } else {
         return 0.0F;
      }
   }

   public final float getTotalMoney() {
      return this.totalMoney;
   }

   /**
    * True only while the balance is strictly below the limit, matching the point where
    * clampToRemaining starts returning 0.
    */
   public final boolean hasRemaining() {
      float limit = this.limitMoney;
      boolean remains = false;
      float remaining = limit - this.myselfMoney;
      if (remaining > 0.0F) {
         remains = true;
      }

      return remains;
   }

   /**
    * Sets the balance at once, capped at the limit, and only then starts the asynchronous write,
    * so readers see the new value even if the write fails. moneyData is not updated here.
    */
   public void saveMoney(float money) {
      float limit = this.limitMoney;
      if (money >= limit) {
         money = limit;
      }

      this.myselfMoney = money;
      String formatted = this.formatMoney(money);
      // The record holds the total, the limit, the balance formatted to the current decimal
      // places, and the decimal count, and queryAccountMoney reads it back through the same
      // getters.
      info accountInfo = new info(String.valueOf(this.totalMoney), String.valueOf(this.limitMoney), formatted, Integer.valueOf(this.decimalPlaces.getValue()));
      String json = this.gson.toJson(accountInfo);
      CompositeDisposable disposables = this.disposables;
      if (disposables != null) {
         disposables.add(StorageService.Companion.client().put("account:money", json)
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Consumer<PutResult>() {
            @Override
            public final void accept(PutResult result) {
               // Success and failure both run on the main thread, and only success marks the
               // account state as saved.
               AccountState.getInstance().setSaved(true);
               MoneyAccount.this.getLogger().info("saveAccountMoney: save money suc! -> " + json);
            }
         }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
               MoneyAccount.this.getLogger().error("saveAccountMoney: save money fail! -> " + error.getMessage());
            }
         }));
      }

   }

   /**
    * A nonzero balance is passed to block at once. Otherwise block runs later on the main thread,
    * after the stored record is read or the read fails.
    */
   public void queryAccountMoney(Function1<? super Float, Unit> block) {
      float current = this.myselfMoney;
      if (current != 0.0F) {
         block.invoke(current);
      } else {
         CompositeDisposable disposables = this.disposables;
         if (disposables != null) {
            disposables.add(LocalStorage.query("account:money", info.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<info>() {
               @Override
               public final void accept(info data) {
                  if (data != null) {
                     float myself;
                     try {
                        String stored = data.getMyselfMoney();
                        // A missing or unparsable stored balance falls back to defaultMoney rather
                        // than to zero.
                        myself = stored != null ? Float.parseFloat(stored) : MoneyAccount.this.defaultMoney;
                     } catch (Exception e) {
                        MoneyAccount.this.getLogger().info("queryAccountMoney: myselfMoney transition fail " + e.getMessage());
                        myself = MoneyAccount.this.defaultMoney;
                     }

                     MoneyAccount.this.myselfMoney = myself;
                     DecimalPlaces decimal = null;
                     // Matches the stored count against each enum value, and a null or unmatched
                     // count leaves THREE_DECIMAL below.
                     for (DecimalPlaces candidate : DecimalPlaces.values()) {
                        Integer storedDecimal = data.getDecimal();
                        if (storedDecimal != null && candidate.getValue() == storedDecimal.intValue()) {
                           decimal = candidate;
                           break;
                        }
                     }

                     if (decimal == null) {
                        decimal = DecimalPlaces.THREE_DECIMAL;
                     }

                     // The decimal places and the scale both follow storage, so they stay in step.
                     MoneyAccount.this.decimalPlaces = decimal;
                     MoneyAccount.this.updateDecimalScale(decimal);
                     float total;
                     try {
                        String stored = data.getTotalMoney();
                        // Missing or unparsable totals and limits keep the values already in the
                        // account, such as those set by the Builder.
                        total = stored != null ? Float.parseFloat(stored) : MoneyAccount.this.getTotalMoney();
                     } catch (Exception e) {
                        MoneyAccount.this.getLogger().info("queryAccountMoney: totalMoney transition fail " + e.getMessage());
                        total = MoneyAccount.this.getTotalMoney();
                     }

                     MoneyAccount.this.totalMoney = total;
                     float limit;
                     try {
                        String stored = data.getLimitMoney();
                        limit = stored != null ? Float.parseFloat(stored) : MoneyAccount.this.limitMoney;
                     } catch (Exception e) {
                        MoneyAccount.this.getLogger().info("queryAccountMoney: limitMoney transition fail " + e.getMessage());
                        limit = MoneyAccount.this.limitMoney;
                     }

                     MoneyAccount.this.limitMoney = limit;
                     // Only this branch publishes to moneyData; the no-record and error paths set
                     // the balance and call block without notifying observers.
                     MoneyAccount.this.moneyData.setValue(MoneyAccount.this.myselfMoney);
                     MoneyAccount.this.getLogger().info("queryAccountMoney: local suc ->" + MoneyAccount.this.myselfMoney);
                     block.invoke(MoneyAccount.this.myselfMoney);
                  } else {
                     // Without a stored record the balance starts at defaultMoney, and it stays at
                     // that value until saveMoney writes one.
                     MoneyAccount.this.myselfMoney = MoneyAccount.this.defaultMoney;
                     block.invoke(MoneyAccount.this.defaultMoney);
                  }

               }
            }, new Consumer<Throwable>() {
               @Override
               public final void accept(Throwable error) {
                  MoneyAccount.this.getLogger().error("queryAccountMoney: not account ->" + error.getMessage());
                  // A failed read is handled like a missing record, so block is still called once
                  // with defaultMoney.
                  MoneyAccount.this.myselfMoney = MoneyAccount.this.defaultMoney;
                  block.invoke(MoneyAccount.this.defaultMoney);
               }
            }));
         }

      }
   }

   /**
    * Each setter changes fields on the one account created here, and returns the builder so calls
    * can be chained.
    */
   public static final class Builder {
      public final MoneyAccount account = new MoneyAccount();

      public final Builder setDefaultMoney(float money) {
         account.defaultMoney = money;
         return this;
      }

      /**
       * Updates the scale together with the decimal places so that draws and formatting use the
       * same precision.
       */
      public final Builder setDecimal(DecimalPlaces decimal) {
         account.decimalPlaces = decimal;
         account.updateDecimalScale(decimal);
         return this;
      }

      public final Builder setLimitMoney(float money) {
         account.limitMoney = money;
         return this;
      }

      public final Builder setTotalMoney(float money) {
         account.totalMoney = money;
         return this;
      }

      public final Builder setRule(MoneyRule rule) {
         account.normalRule = rule;
         return this;
      }

      public final MoneyAccount build() {
         // Starts the storage load with a callback that does nothing and returns before it
         // finishes, so stored values can later override the builder's limit, total and decimals.
         account.queryAccountMoney(money -> Unit.INSTANCE);
         return account;
      }
   }
}
