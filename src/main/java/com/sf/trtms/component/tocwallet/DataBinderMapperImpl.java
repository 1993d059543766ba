/*
 * Connects this module's layouts to their generated binding classes in both directions.
 * getDataBinder turns an R.layout id into a local number from 1 to 29 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view carries that layout's exact tag, and
 * constructs the matching binding; ids from elsewhere give null, leaving them to the mappers
 * returned by collectDependencies. getLayoutId maps a tag back to its layout id, and
 * convertBrIdToString maps a variable id to its name, through the two nested tables. The tag
 * strings in the switch and in InnerLayoutIdLookup must be kept in step, and so must the local
 * numbers in the constants, the table and the cases.
 */
package com.sf.trtms.component.tocwallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityAccountStayEntryDetailBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityDeductionDetailBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityDepositDetailBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityEntAddBankCardBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityEntBindBankCardBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletBankSearchItemBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityInComeBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityMainBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityRedemptionBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivitySelectBankBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityWalletBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityWithdrawBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityWithdrawDetailBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletFragmentIncomeMonthBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletFragmentIncomeYearBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletItemEntryPaymentBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletItemFrozenBalanceBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletItemIncomeDayOfMonthBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletItemIncomeYearBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletItemPendingAccountBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletItemViewBalanceListBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletItemViewGuaranteeListBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletItemWithdrawProgressBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityDepositBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletFragmentBalanceFlowBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletFragmentFrozenBalanceBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityAddBankCardBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityAddCardStepTwoBindingImpl;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityAddBankCardSucBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's binding layouts to their generated bindings, by layout id and by root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get answers 0 for a missing key, and
   * getDataBinder reads any value not above 0 as a layout of another module.
   */
  public static final int LAYOUT_TOCWALLETACTIVITYACCOUNTSTAYENTRYDETAIL = 1;

  public static final int LAYOUT_TOCWALLETACTIVITYENTADDBANKCARD = 2;

  public static final int LAYOUT_TOCWALLETACTIVITYENTBINDBANKCARD = 3;

  /**
   * Named from the resource tocwallet_activity_in_come. The constant joins the two parts, but the
   * tag and the R name keep the underscore.
   */
  public static final int LAYOUT_TOCWALLETACTIVITYINCOME = 4;

  public static final int LAYOUT_TOCWALLETACTIVITYMAIN = 5;

  public static final int LAYOUT_TOCWALLETACTIVITYREDEMPTION = 6;

  public static final int LAYOUT_TOCWALLETACTIVITYSELECTBANK = 7;

  public static final int LAYOUT_TOCWALLETACTIVITYWALLET = 8;

  public static final int LAYOUT_TOCWALLETACTIVITYWITHDRAW = 9;

  public static final int LAYOUT_TOCWALLETACTIVITYWITHDRAWDETAIL = 10;

  public static final int LAYOUT_TOCWALLETFRAGMENTINCOMEMONTH = 11;

  public static final int LAYOUT_TOCWALLETFRAGMENTINCOMEYEAR = 12;

  /**
   * The numbering does not follow the order of the resource names; only uniqueness counts, and a
   * repeated value would fail to compile as a case label below.
   */
  public static final int LAYOUT_TOCWALLETITEMENTRYPAYMENT = 13;

  public static final int LAYOUT_TOCWALLETITEMFROZENBALANCE = 14;

  public static final int LAYOUT_TOCWALLETITEMINCOMEDAYOFMONTH = 15;

  public static final int LAYOUT_TOCWALLETITEMINCOMEYEAR = 16;

  public static final int LAYOUT_TOCWALLETITEMPENDINGACCOUNT = 17;

  public static final int LAYOUT_TOCWALLETITEMVIEWBALANCELIST = 18;

  public static final int LAYOUT_TOCWALLETITEMVIEWGUARANTEELIST = 19;

  public static final int LAYOUT_TOCWALLETITEMWITHDRAWPROGRESS = 20;

  /**
   * Numbers 21 to 29 come after the item layouts. A new layout would take 30 and needs a put
   * below, a switch case and an InnerLayoutIdLookup entry.
   */
  public static final int LAYOUT_TOCWALLETACTIVITYDEPOSIT = 21;

  public static final int LAYOUT_TOCWALLETFRAGMENTBALANCEFLOW = 22;

  public static final int LAYOUT_TOCWALLETFRAGMENTFROZENBALANCE = 23;

  public static final int LAYOUT_TOCWALLETACTIVITYDEDUCTIONDETAIL = 24;

  public static final int LAYOUT_TOCWALLETACTIVITYDEPOSITDETAIL = 25;

  public static final int LAYOUT_TOCWALLETBANKSEARCHITEM = 26;

  public static final int LAYOUT_TOCWALLETACTIVITYADDBANKCARD = 27;

  public static final int LAYOUT_TOCWALLETACTIVITYADDCARDSTEPTWO = 28;

  public static final int LAYOUT_TOCWALLETACTIVITYADDBANKCARDSUC = 29;

  /**
   * Sized for the 29 layouts. It is filled once when the class loads and only read afterwards.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Keys are the generated R.layout ids and values are the local numbers above. A layout missing
    // here is never bound by this mapper, even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_activity_account_stay_entry_detail, LAYOUT_TOCWALLETACTIVITYACCOUNTSTAYENTRYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_activity_ent_add_bank_card, LAYOUT_TOCWALLETACTIVITYENTADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_activity_ent_bind_bank_card, LAYOUT_TOCWALLETACTIVITYENTBINDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_activity_in_come, LAYOUT_TOCWALLETACTIVITYINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_activity_main, LAYOUT_TOCWALLETACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_activity_redemption, LAYOUT_TOCWALLETACTIVITYREDEMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_activity_select_bank, LAYOUT_TOCWALLETACTIVITYSELECTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_activity_wallet, LAYOUT_TOCWALLETACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_activity_withdraw, LAYOUT_TOCWALLETACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_activity_withdraw_detail, LAYOUT_TOCWALLETACTIVITYWITHDRAWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_fragment_income_month, LAYOUT_TOCWALLETFRAGMENTINCOMEMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_fragment_income_year, LAYOUT_TOCWALLETFRAGMENTINCOMEYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_item_entry_payment, LAYOUT_TOCWALLETITEMENTRYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_item_frozen_balance, LAYOUT_TOCWALLETITEMFROZENBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_item_income_day_of_month, LAYOUT_TOCWALLETITEMINCOMEDAYOFMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_item_income_year, LAYOUT_TOCWALLETITEMINCOMEYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_item_pending_account, LAYOUT_TOCWALLETITEMPENDINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_item_view_balance_list, LAYOUT_TOCWALLETITEMVIEWBALANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_item_view_guarantee_list, LAYOUT_TOCWALLETITEMVIEWGUARANTEELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_item_withdraw_progress, LAYOUT_TOCWALLETITEMWITHDRAWPROGRESS);
    // The deposit and deposit detail layouts are separate entries, 21 and 25, each with its own
    // tag and binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_activity_deposit, LAYOUT_TOCWALLETACTIVITYDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_fragment_balance_flow, LAYOUT_TOCWALLETFRAGMENTBALANCEFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_fragment_frozen_balance, LAYOUT_TOCWALLETFRAGMENTFROZENBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_activity_deduction_detail, LAYOUT_TOCWALLETACTIVITYDEDUCTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_activity_deposit_detail, LAYOUT_TOCWALLETACTIVITYDEPOSITDETAIL);
    // A layout's position in this block has no effect; only the id pair matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_bank_search_item, LAYOUT_TOCWALLETBANKSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_activity_add_bank_card, LAYOUT_TOCWALLETACTIVITYADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_activity_add_card_step_two, LAYOUT_TOCWALLETACTIVITYADDCARDSTEPTWO);
    // After this put the table holds 29 pairs, one for each case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tocwallet_activity_add_bank_card_suc, LAYOUT_TOCWALLETACTIVITYADDBANKCARDSUC);
  }

  /**
   * Builds the binding for one root view. R.layout.tocwallet_activity_main gives local 5, whose
   * case checks for the tag "layout/tocwallet_activity_main_0" and returns a
   * TocwalletActivityMainBindingImpl. An id not in the table gives 0 and then null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layouts reach the tag check; all others go straight to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag fails with RuntimeException before the switch, the same way for every layout
      // here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals against one exact string, so a tag from another
      // layout, even one with a close name, ends in IllegalArgumentException quoting the received
      // value.
      switch(localizedLayoutId) {
        case  LAYOUT_TOCWALLETACTIVITYACCOUNTSTAYENTRYDETAIL: {
          if ("layout/tocwallet_activity_account_stay_entry_detail_0".equals(tag)) {
            return new TocwalletActivityAccountStayEntryDetailBindingImpl(component, view);
          }
          // The message names the expected layout and quotes the received tag for comparison.
          throw new IllegalArgumentException("The tag for tocwallet_activity_account_stay_entry_detail is invalid. Received: " + tag);
        }
        // Local 2, the ent add bank card layout, is separate from local 27. Their tags differ by
        // ent_, so neither case accepts the other's root.
        case  LAYOUT_TOCWALLETACTIVITYENTADDBANKCARD: {
          if ("layout/tocwallet_activity_ent_add_bank_card_0".equals(tag)) {
            return new TocwalletActivityEntAddBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_ent_add_bank_card is invalid. Received: " + tag);
        }
        // Local 3, the ent bind bank card layout; no other case shares its tag.
        case  LAYOUT_TOCWALLETACTIVITYENTBINDBANKCARD: {
          if ("layout/tocwallet_activity_ent_bind_bank_card_0".equals(tag)) {
            return new TocwalletActivityEntBindBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_ent_bind_bank_card is invalid. Received: " + tag);
        }
        // The accepted tag keeps in_come as in the resource name, while the binding class is
        // spelled InCome.
        case  LAYOUT_TOCWALLETACTIVITYINCOME: {
          if ("layout/tocwallet_activity_in_come_0".equals(tag)) {
            return new TocwalletActivityInComeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_in_come is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETACTIVITYMAIN: {
          if ("layout/tocwallet_activity_main_0".equals(tag)) {
            return new TocwalletActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETACTIVITYREDEMPTION: {
          if ("layout/tocwallet_activity_redemption_0".equals(tag)) {
            return new TocwalletActivityRedemptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_redemption is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETACTIVITYSELECTBANK: {
          if ("layout/tocwallet_activity_select_bank_0".equals(tag)) {
            return new TocwalletActivitySelectBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_select_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETACTIVITYWALLET: {
          if ("layout/tocwallet_activity_wallet_0".equals(tag)) {
            return new TocwalletActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETACTIVITYWITHDRAW: {
          if ("layout/tocwallet_activity_withdraw_0".equals(tag)) {
            return new TocwalletActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETACTIVITYWITHDRAWDETAIL: {
          if ("layout/tocwallet_activity_withdraw_detail_0".equals(tag)) {
            return new TocwalletActivityWithdrawDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_withdraw_detail is invalid. Received: " + tag);
        }
        // Month and year fragments have separate cases, so a year tag on the month layout id
        // throws instead of building the year binding.
        case  LAYOUT_TOCWALLETFRAGMENTINCOMEMONTH: {
          if ("layout/tocwallet_fragment_income_month_0".equals(tag)) {
            return new TocwalletFragmentIncomeMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_fragment_income_month is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETFRAGMENTINCOMEYEAR: {
          if ("layout/tocwallet_fragment_income_year_0".equals(tag)) {
            return new TocwalletFragmentIncomeYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_fragment_income_year is invalid. Received: " + tag);
        }
        // Locals 13 to 20 are the item layouts, each bound by a class named after it in the
        // databinding package.
        case  LAYOUT_TOCWALLETITEMENTRYPAYMENT: {
          if ("layout/tocwallet_item_entry_payment_0".equals(tag)) {
            return new TocwalletItemEntryPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_item_entry_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETITEMFROZENBALANCE: {
          if ("layout/tocwallet_item_frozen_balance_0".equals(tag)) {
            return new TocwalletItemFrozenBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_item_frozen_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETITEMINCOMEDAYOFMONTH: {
          if ("layout/tocwallet_item_income_day_of_month_0".equals(tag)) {
            return new TocwalletItemIncomeDayOfMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_item_income_day_of_month is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETITEMINCOMEYEAR: {
          if ("layout/tocwallet_item_income_year_0".equals(tag)) {
            return new TocwalletItemIncomeYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_item_income_year is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETITEMPENDINGACCOUNT: {
          if ("layout/tocwallet_item_pending_account_0".equals(tag)) {
            return new TocwalletItemPendingAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_item_pending_account is invalid. Received: " + tag);
        }
        // The balance list and guarantee list items, 18 and 19, use distinct tags and binding
        // classes.
        case  LAYOUT_TOCWALLETITEMVIEWBALANCELIST: {
          if ("layout/tocwallet_item_view_balance_list_0".equals(tag)) {
            return new TocwalletItemViewBalanceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_item_view_balance_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETITEMVIEWGUARANTEELIST: {
          if ("layout/tocwallet_item_view_guarantee_list_0".equals(tag)) {
            return new TocwalletItemViewGuaranteeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_item_view_guarantee_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETITEMWITHDRAWPROGRESS: {
          if ("layout/tocwallet_item_withdraw_progress_0".equals(tag)) {
            return new TocwalletItemWithdrawProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_item_withdraw_progress is invalid. Received: " + tag);
        }
        // Local 21: the tag "layout/tocwallet_activity_deposit_0" does not match the deposit
        // detail layout's tag, because equals compares whole strings.
        case  LAYOUT_TOCWALLETACTIVITYDEPOSIT: {
          if ("layout/tocwallet_activity_deposit_0".equals(tag)) {
            return new TocwalletActivityDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETFRAGMENTBALANCEFLOW: {
          if ("layout/tocwallet_fragment_balance_flow_0".equals(tag)) {
            return new TocwalletFragmentBalanceFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_fragment_balance_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETFRAGMENTFROZENBALANCE: {
          if ("layout/tocwallet_fragment_frozen_balance_0".equals(tag)) {
            return new TocwalletFragmentFrozenBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_fragment_frozen_balance is invalid. Received: " + tag);
        }
        // Local 24, the deduction detail layout. Like every case, it constructs the binding from
        // the passed component and the same root view.
        case  LAYOUT_TOCWALLETACTIVITYDEDUCTIONDETAIL: {
          if ("layout/tocwallet_activity_deduction_detail_0".equals(tag)) {
            return new TocwalletActivityDeductionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_deduction_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETACTIVITYDEPOSITDETAIL: {
          if ("layout/tocwallet_activity_deposit_detail_0".equals(tag)) {
            return new TocwalletActivityDepositDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_deposit_detail is invalid. Received: " + tag);
        }
        // Local 26, the bank search item, is built from the tagged root like the others.
        case  LAYOUT_TOCWALLETBANKSEARCHITEM: {
          if ("layout/tocwallet_bank_search_item_0".equals(tag)) {
            return new TocwalletBankSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_bank_search_item is invalid. Received: " + tag);
        }
        // Locals 27 to 29 form the add bank card group. 27 is the layout without ent_ and is
        // distinct from local 2.
        case  LAYOUT_TOCWALLETACTIVITYADDBANKCARD: {
          if ("layout/tocwallet_activity_add_bank_card_0".equals(tag)) {
            return new TocwalletActivityAddBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_add_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCWALLETACTIVITYADDCARDSTEPTWO: {
          if ("layout/tocwallet_activity_add_card_step_two_0".equals(tag)) {
            return new TocwalletActivityAddCardStepTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_add_card_step_two is invalid. Received: " + tag);
        }
        // The last case. A layout mapped in INTERNAL_LAYOUT_ID_LOOKUP without a case here would
        // fall out of the switch and return null.
        case  LAYOUT_TOCWALLETACTIVITYADDBANKCARDSUC: {
          if ("layout/tocwallet_activity_add_bank_card_suc_0".equals(tag)) {
            return new TocwalletActivityAddBankCardSucBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tocwallet_activity_add_bank_card_suc is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids outside this module, or for a local number with no case, since every
    // existing case returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before the table is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and only for null. A tagged set still returns null,
      // since no case here builds a binding from several roots.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // "layout/tocwallet_activity_wallet_0" gives R.layout.tocwallet_activity_wallet. The null
    // check comes before unboxing because HashMap.get returns null for unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 8 give the names listed in InnerBrLookup; any other id gives null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the three mappers added below, which answer for the layouts and variable ids of
    // the packages they belong to.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sf.trtms.lib.base.DataBinderMapperImpl());
    result.add(new com.sf.trtms.lib.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lookup from variable id to name. The numbers must agree with the constants in BR, since
   * convertBrIdToString answers by number.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 9 matches ids 0 to 8.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Names are stored exactly as written in BR, including the leading underscore of _all.
      sKeys.put(0, "_all");
      sKeys.put(1, "bank");
      sKeys.put(2, "detailBean");
      sKeys.put(3, "guarantee");
      sKeys.put(4, "item");
      sKeys.put(5, "paymentBean");
      sKeys.put(6, "pendingAccount");
      sKeys.put(7, "wallet");
      sKeys.put(8, "withdrawProgress");
    }
  }

  /**
   * Lookup from root tag to R.layout id, the reverse of INTERNAL_LAYOUT_ID_LOOKUP combined with
   * the switch.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Keys must equal the tags accepted in getDataBinder. If a key and its case drift apart,
      // getLayoutId and getDataBinder disagree about the same root.
      sKeys.put("layout/tocwallet_activity_account_stay_entry_detail_0", R.layout.tocwallet_activity_account_stay_entry_detail);
      sKeys.put("layout/tocwallet_activity_ent_add_bank_card_0", R.layout.tocwallet_activity_ent_add_bank_card);
      sKeys.put("layout/tocwallet_activity_ent_bind_bank_card_0", R.layout.tocwallet_activity_ent_bind_bank_card);
      sKeys.put("layout/tocwallet_activity_in_come_0", R.layout.tocwallet_activity_in_come);
      sKeys.put("layout/tocwallet_activity_main_0", R.layout.tocwallet_activity_main);
      sKeys.put("layout/tocwallet_activity_redemption_0", R.layout.tocwallet_activity_redemption);
      sKeys.put("layout/tocwallet_activity_select_bank_0", R.layout.tocwallet_activity_select_bank);
      sKeys.put("layout/tocwallet_activity_wallet_0", R.layout.tocwallet_activity_wallet);
      sKeys.put("layout/tocwallet_activity_withdraw_0", R.layout.tocwallet_activity_withdraw);
      sKeys.put("layout/tocwallet_activity_withdraw_detail_0", R.layout.tocwallet_activity_withdraw_detail);
      sKeys.put("layout/tocwallet_fragment_income_month_0", R.layout.tocwallet_fragment_income_month);
      sKeys.put("layout/tocwallet_fragment_income_year_0", R.layout.tocwallet_fragment_income_year);
      sKeys.put("layout/tocwallet_item_entry_payment_0", R.layout.tocwallet_item_entry_payment);
      sKeys.put("layout/tocwallet_item_frozen_balance_0", R.layout.tocwallet_item_frozen_balance);
      sKeys.put("layout/tocwallet_item_income_day_of_month_0", R.layout.tocwallet_item_income_day_of_month);
      sKeys.put("layout/tocwallet_item_income_year_0", R.layout.tocwallet_item_income_year);
      sKeys.put("layout/tocwallet_item_pending_account_0", R.layout.tocwallet_item_pending_account);
      sKeys.put("layout/tocwallet_item_view_balance_list_0", R.layout.tocwallet_item_view_balance_list);
      sKeys.put("layout/tocwallet_item_view_guarantee_list_0", R.layout.tocwallet_item_view_guarantee_list);
      sKeys.put("layout/tocwallet_item_withdraw_progress_0", R.layout.tocwallet_item_withdraw_progress);
      sKeys.put("layout/tocwallet_activity_deposit_0", R.layout.tocwallet_activity_deposit);
      sKeys.put("layout/tocwallet_fragment_balance_flow_0", R.layout.tocwallet_fragment_balance_flow);
      sKeys.put("layout/tocwallet_fragment_frozen_balance_0", R.layout.tocwallet_fragment_frozen_balance);
      sKeys.put("layout/tocwallet_activity_deduction_detail_0", R.layout.tocwallet_activity_deduction_detail);
      sKeys.put("layout/tocwallet_activity_deposit_detail_0", R.layout.tocwallet_activity_deposit_detail);
      sKeys.put("layout/tocwallet_bank_search_item_0", R.layout.tocwallet_bank_search_item);
      sKeys.put("layout/tocwallet_activity_add_bank_card_0", R.layout.tocwallet_activity_add_bank_card);
      sKeys.put("layout/tocwallet_activity_add_card_step_two_0", R.layout.tocwallet_activity_add_card_step_two);
      sKeys.put("layout/tocwallet_activity_add_bank_card_suc_0", R.layout.tocwallet_activity_add_bank_card_suc);
    }
  }
}
