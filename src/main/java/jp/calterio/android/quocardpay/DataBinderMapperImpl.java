/*
 * Turns a layout resource id plus its inflated root view into the generated binding object for
 * that layout; the androidx data binding runtime calls it. A static SparseIntArray, filled once at
 * class load, maps each R.layout id to a local id from 1 to 46. getDataBinder switches on that
 * local id and accepts the view only if its tag equals that layout's "layout/<name>_0" string.
 * getLayoutId goes from such a tag back to an R.layout id. collectDependencies names library
 * mappers for layouts outside the table.
 */
package jp.calterio.android.quocardpay;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import app.binding.AttributeBindingImpl;
import app.binding.BackButtonBinding;
import app.binding.CampaignItemBindingImpl;
import app.binding.CampaignListBindingImpl;
import app.binding.ChargeConfirmFragmentBinding;
import app.binding.ChargedQuoBinding;
import app.binding.ChargedQuoValueDetailBindingImpl;
import app.binding.ChargedQuoValuesBindingImpl;
import app.binding.CodeInputBinding;
import app.binding.CreateUserStepMailBindingImpl;
import app.binding.FragmentCreateUserBindingImpl;
import app.binding.CreateUserStepBinding;
import app.binding.DealsItemBindingImpl;
import app.binding.DialogEntryCampaignResultBindingImpl;
import app.binding.DialogLimitedCardChargeInfoBindingImpl;
import app.binding.ExpirationDateBindingImpl;
import app.binding.ExpirationDateListItemBindingImpl;
import app.binding.FragmentDealsBindingImpl;
import app.binding.FragmentDeleteUserBindingImpl;
import app.binding.FragmentPaymentBindingImpl;
import app.binding.FragmentShopBindingImpl;
import app.binding.FragmentTopicsBindingImpl;
import app.binding.GuideBindingImpl;
import app.binding.HomeFragmentBindingImpl;
import app.binding.ItemDetailBinding;
import app.binding.LaunchFragmentBindingImpl;
import app.binding.MailReceiveSettingBindingImpl;
import app.binding.MailRegistCompleteBinding;
import app.binding.MailUpdateBindingImpl;
import app.binding.MailUpdateStepAuthcodeBindingImpl;
import app.binding.MailUpdateStepBinding;
import app.binding.MainActivityBindingImpl;
import app.binding.MainBindingImpl;
import app.binding.PassCodeBindingImpl;
import app.binding.PassCodeRegistrationBinding;
import app.binding.PassCodeSettingBindingImpl;
import app.binding.PassCodeUnlockBindingImpl;
import app.binding.PaymentFragmentBinding;
import app.binding.FentaLiaBindingImpl;
import app.binding.SwitchRowBinding;
import app.binding.TextViewBinding;
import app.binding.TopicDetailBindingImpl;
import app.binding.TopicItemBinding;
import app.binding.UpdateAppFragmentBindingImpl;
import app.binding.WalkthroughFragmentBinding;
import app.binding.WalkthroughPageBindingImpl;
import app.binding.WalkthroughPagerBinding;

/**
 * Holds no instance fields; every instance reads the same static table, so creating several is
 * harmless.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local ids run from 1 to 46 in the layouts' alphabetical order. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 has to mean "not a layout of this
   * module". Adding a layout takes three edits: a new constant, a put in the static block and a
   * case in getDataBinder's switch.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_CAMPAIGNSLISTITEM = 2;

  private static final int LAYOUT_CHARGEDQUOVALUESITEM = 3;

  private static final int LAYOUT_CREATEUSERSTEPAUTHCODE = 4;

  private static final int LAYOUT_CREATEUSERSTEPMAIL = 5;

  private static final int LAYOUT_CREATEUSERSTEPTUTORIAL = 6;

  private static final int LAYOUT_CREATEUSERTOOLBAR = 7;

  private static final int LAYOUT_DEALSITEM = 8;

  private static final int LAYOUT_DIALOGENTRYCAMPAIGNRESULT = 9;

  private static final int LAYOUT_DIALOGFIRSTCHARGEGUIDE = 10;

  private static final int LAYOUT_DIALOGLIMITEDCARDCHARGEINFO = 11;

  private static final int LAYOUT_EXPIRATIONDATELISTITEM = 12;

  private static final int LAYOUT_EXPIRATIONDATEVIEW = 13;

  private static final int LAYOUT_FRAGMENTATTRIBUTE = 14;

  private static final int LAYOUT_FRAGMENTCAMPAIGNS = 15;

  private static final int LAYOUT_FRAGMENTCHARGECONFIRM = 16;

  private static final int LAYOUT_FRAGMENTCHARGEDQUOVALUEDETAIL = 17;

  private static final int LAYOUT_FRAGMENTCHARGEDQUOVALUES = 18;

  private static final int LAYOUT_FRAGMENTCODEINPUT = 19;

  private static final int LAYOUT_FRAGMENTCREATEUSER = 20;

  private static final int LAYOUT_FRAGMENTDEALS = 21;

  private static final int LAYOUT_FRAGMENTDELETEUSER = 22;

  private static final int LAYOUT_FRAGMENTEXPIRATIONDATE = 23;

  private static final int LAYOUT_FRAGMENTHOME = 24;

  private static final int LAYOUT_FRAGMENTLAUNCH = 25;

  private static final int LAYOUT_FRAGMENTMAILRECEIVESETTING = 26;

  private static final int LAYOUT_FRAGMENTMAILUPDATE = 27;

  /**
   * Local ids 28 to 31 are the four pass-code layouts: confirm, registration, setting and unlock.
   * Each gets a different binding class in the switch.
   */
  private static final int LAYOUT_FRAGMENTPASSCODECONFIRM = 28;

  private static final int LAYOUT_FRAGMENTPASSCODEREGISTRATION = 29;

  private static final int LAYOUT_FRAGMENTPASSCODESETTING = 30;

  private static final int LAYOUT_FRAGMENTPASSCODEUNLOCK = 31;

  private static final int LAYOUT_FRAGMENTPAYMENT = 32;

  private static final int LAYOUT_FRAGMENTPUSHNOTIFICATIONSETTING = 33;

  private static final int LAYOUT_FRAGMENTSHOP = 34;

  private static final int LAYOUT_FRAGMENTTOPIC = 35;

  private static final int LAYOUT_FRAGMENTTOPICS = 36;

  private static final int LAYOUT_FRAGMENTUPDATEAPP = 37;

  private static final int LAYOUT_FRAGMENTWALKTHROUGH = 38;

  private static final int LAYOUT_FRAGMENTWALKTHROUGHPAGE = 39;

  private static final int LAYOUT_MAILUPDATESTEPAUTHCODE = 40;

  private static final int LAYOUT_MAILUPDATESTEPMAIL = 41;

  private static final int LAYOUT_MAINCONTENT = 42;

  private static final int LAYOUT_PASSCODESETTINGITEM = 43;

  private static final int LAYOUT_PASSCODESETTINGSWICHITEM = 44;

  private static final int LAYOUT_TOPICLISTITEM = 45;

  /**
   * 46 is the last local id, matching the 46 puts in the static block and the capacity given to
   * the lookup array.
   */
  private static final int LAYOUT_VERTICALPAYMENTBARCODE = 46;

  /**
   * Keys are R.layout ids and values are the local ids above. The capacity of 46 equals the entry
   * count, so the static block fills it without the array having to grow.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(46);

  static {
    // Runs once when the class loads, before any getDataBinder or getLayoutId call can read the
    // table. Each R.layout id is put once; a second put with the same key would silently replace
    // the first local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.campaigns_list_item, LAYOUT_CAMPAIGNSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.charged_quo_values_item, LAYOUT_CHARGEDQUOVALUESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.create_user_step_authcode, LAYOUT_CREATEUSERSTEPAUTHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.create_user_step_mail, LAYOUT_CREATEUSERSTEPMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.create_user_step_tutorial, LAYOUT_CREATEUSERSTEPTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.create_user_toolbar, LAYOUT_CREATEUSERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.deals_item, LAYOUT_DEALSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.dialog_entry_campaign_result, LAYOUT_DIALOGENTRYCAMPAIGNRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.dialog_first_charge_guide, LAYOUT_DIALOGFIRSTCHARGEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.dialog_limited_card_charge_info, LAYOUT_DIALOGLIMITEDCARDCHARGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.expiration_date_list_item, LAYOUT_EXPIRATIONDATELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.expiration_date_view, LAYOUT_EXPIRATIONDATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_attribute, LAYOUT_FRAGMENTATTRIBUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_campaigns, LAYOUT_FRAGMENTCAMPAIGNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_charge_confirm, LAYOUT_FRAGMENTCHARGECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_charged_quo_value_detail, LAYOUT_FRAGMENTCHARGEDQUOVALUEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_charged_quo_values, LAYOUT_FRAGMENTCHARGEDQUOVALUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_code_input, LAYOUT_FRAGMENTCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_create_user, LAYOUT_FRAGMENTCREATEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_deals, LAYOUT_FRAGMENTDEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_delete_user, LAYOUT_FRAGMENTDELETEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_expiration_date, LAYOUT_FRAGMENTEXPIRATIONDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_launch, LAYOUT_FRAGMENTLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_mail_receive_setting, LAYOUT_FRAGMENTMAILRECEIVESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_mail_update, LAYOUT_FRAGMENTMAILUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_pass_code_confirm, LAYOUT_FRAGMENTPASSCODECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_pass_code_registration, LAYOUT_FRAGMENTPASSCODEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_pass_code_setting, LAYOUT_FRAGMENTPASSCODESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_pass_code_unlock, LAYOUT_FRAGMENTPASSCODEUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_push_notification_setting, LAYOUT_FRAGMENTPUSHNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_topics, LAYOUT_FRAGMENTTOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_update_app, LAYOUT_FRAGMENTUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_walkthrough, LAYOUT_FRAGMENTWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.fragment_walkthrough_page, LAYOUT_FRAGMENTWALKTHROUGHPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.mail_update_step_authcode, LAYOUT_MAILUPDATESTEPAUTHCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.mail_update_step_mail, LAYOUT_MAILUPDATESTEPMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.main_content, LAYOUT_MAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.pass_code_setting_item, LAYOUT_PASSCODESETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.pass_code_setting_swich_item, LAYOUT_PASSCODESETTINGSWICHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.topic_list_item, LAYOUT_TOPICLISTITEM);
    // Last entry. A layout missing from this block gets null from getDataBinder and 0 from
    // getLayoutId, even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.calterio.android.quocardpay.R.layout.vertical_payment_barcode, LAYOUT_VERTICALPAYMENTBARCODE);
  }

  /**
   * Lists the mappers of androidx's base adapters module and of Epoxy's data binding module. The
   * runtime can ask them for layouts and ids that this table does not hold.
   */
  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Called with the root view of a freshly inflated layout and that layout's R.layout id. Example:
   * layoutId R.layout.fragment_home looks up to 24. The view's tag must then read
   * "layout/fragment_home_0", and a HomeFragmentBindingImpl wrapping the view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a key it lacks. Any layout not in the table therefore skips
    // the block and reaches the null at the end instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong to this table, so an untagged view
      // of some other layout still gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout in the table whose root has no tag cannot match any case, so it fails loudly
        // here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal "layout/" + layout name + "_0" exactly,
      // or an IllegalArgumentException names the layout and the tag received. Each local id from 1
      // to 46 has a case, so with no default branch the switch still always returns or throws for
      // a table hit.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // A tag with another folder or suffix, such as "layout-land/activity_main_0" or
          // "layout/activity_main_1", fails this equals check and throws below. Only this one
          // string is accepted.
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMPAIGNSLISTITEM: {
          if ("layout/campaigns_list_item_0".equals(tag)) {
            return new CampaignItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for campaigns_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEDQUOVALUESITEM: {
          if ("layout/charged_quo_values_item_0".equals(tag)) {
            // charged_quo_values_item builds ChargedQuoBinding. Several layouts here map to
            // classes whose names do not follow the layout name, so take the class from this
            // switch, not from the name.
            return new ChargedQuoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for charged_quo_values_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEUSERSTEPAUTHCODE: {
          if ("layout/create_user_step_authcode_0".equals(tag)) {
            // create_user_step_authcode builds the plain CreateUserStepBinding, while
            // create_user_step_mail builds CreateUserStepMailBindingImpl. The mail-update pair
            // below has the reverse pattern.
            return new CreateUserStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for create_user_step_authcode is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEUSERSTEPMAIL: {
          if ("layout/create_user_step_mail_0".equals(tag)) {
            return new CreateUserStepMailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_user_step_mail is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEUSERSTEPTUTORIAL: {
          if ("layout/create_user_step_tutorial_0".equals(tag)) {
            // create_user_step_tutorial is bound through MailRegistCompleteBinding, a class named
            // after neither this layout nor its neighbours.
            return new MailRegistCompleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for create_user_step_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEUSERTOOLBAR: {
          if ("layout/create_user_toolbar_0".equals(tag)) {
            return new BackButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for create_user_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DEALSITEM: {
          if ("layout/deals_item_0".equals(tag)) {
            return new DealsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deals_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENTRYCAMPAIGNRESULT: {
          if ("layout/dialog_entry_campaign_result_0".equals(tag)) {
            return new DialogEntryCampaignResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_entry_campaign_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIRSTCHARGEGUIDE: {
          if ("layout/dialog_first_charge_guide_0".equals(tag)) {
            // dialog_first_charge_guide, local id 10, goes to GuideBindingImpl. No class named
            // after the dialog exists in this switch.
            return new GuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_first_charge_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIMITEDCARDCHARGEINFO: {
          if ("layout/dialog_limited_card_charge_info_0".equals(tag)) {
            return new DialogLimitedCardChargeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_limited_card_charge_info is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPIRATIONDATELISTITEM: {
          if ("layout/expiration_date_list_item_0".equals(tag)) {
            return new ExpirationDateListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for expiration_date_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPIRATIONDATEVIEW: {
          if ("layout/expiration_date_view_0".equals(tag)) {
            // expiration_date_view (13) builds TextViewBinding. Its siblings
            // expiration_date_list_item (12) and fragment_expiration_date (23) use
            // ExpirationDate-named classes instead.
            return new TextViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for expiration_date_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTRIBUTE: {
          if ("layout/fragment_attribute_0".equals(tag)) {
            return new AttributeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attribute is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMPAIGNS: {
          if ("layout/fragment_campaigns_0".equals(tag)) {
            // fragment_campaigns (15) builds CampaignListBindingImpl, and campaigns_list_item (2)
            // builds CampaignItemBindingImpl. In this file, the list layout and its row are tied
            // together only through these two cases.
            return new CampaignListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_campaigns is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGECONFIRM: {
          if ("layout/fragment_charge_confirm_0".equals(tag)) {
            return new ChargeConfirmFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGEDQUOVALUEDETAIL: {
          if ("layout/fragment_charged_quo_value_detail_0".equals(tag)) {
            return new ChargedQuoValueDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charged_quo_value_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGEDQUOVALUES: {
          if ("layout/fragment_charged_quo_values_0".equals(tag)) {
            return new ChargedQuoValuesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charged_quo_values is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCODEINPUT: {
          if ("layout/fragment_code_input_0".equals(tag)) {
            return new CodeInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEUSER: {
          if ("layout/fragment_create_user_0".equals(tag)) {
            return new FragmentCreateUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEALS: {
          if ("layout/fragment_deals_0".equals(tag)) {
            return new FragmentDealsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEUSER: {
          if ("layout/fragment_delete_user_0".equals(tag)) {
            return new FragmentDeleteUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPIRATIONDATE: {
          if ("layout/fragment_expiration_date_0".equals(tag)) {
            return new ExpirationDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expiration_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAUNCH: {
          if ("layout/fragment_launch_0".equals(tag)) {
            return new LaunchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAILRECEIVESETTING: {
          if ("layout/fragment_mail_receive_setting_0".equals(tag)) {
            return new MailReceiveSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mail_receive_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAILUPDATE: {
          if ("layout/fragment_mail_update_0".equals(tag)) {
            return new MailUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mail_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSCODECONFIRM: {
          if ("layout/fragment_pass_code_confirm_0".equals(tag)) {
            // The four pass-code layouts each build their own class: confirm builds
            // PassCodeBindingImpl, registration builds PassCodeRegistrationBinding, setting builds
            // PassCodeSettingBindingImpl and unlock builds PassCodeUnlockBindingImpl.
            return new PassCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_code_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSCODEREGISTRATION: {
          if ("layout/fragment_pass_code_registration_0".equals(tag)) {
            return new PassCodeRegistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_code_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSCODESETTING: {
          if ("layout/fragment_pass_code_setting_0".equals(tag)) {
            return new PassCodeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_code_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSCODEUNLOCK: {
          if ("layout/fragment_pass_code_unlock_0".equals(tag)) {
            return new PassCodeUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_code_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            // The names cross here. fragment_payment (32) builds PaymentFragmentBinding, while
            // vertical_payment_barcode (46) builds FragmentPaymentBindingImpl, so picking a class
            // by its name alone lands on the wrong layout.
            return new PaymentFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUSHNOTIFICATIONSETTING: {
          if ("layout/fragment_push_notification_setting_0".equals(tag)) {
            // fragment_push_notification_setting is bound through FentaLiaBindingImpl. In this
            // file, this case is the only link between the two names.
            return new FentaLiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_push_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPIC: {
          if ("layout/fragment_topic_0".equals(tag)) {
            // fragment_topic (35) and fragment_topics (36) differ by one letter. This case builds
            // TopicDetailBindingImpl and the next builds FragmentTopicsBindingImpl; a view tagged
            // for one but passed with the other's id throws.
            return new TopicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICS: {
          if ("layout/fragment_topics_0".equals(tag)) {
            return new FragmentTopicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEAPP: {
          if ("layout/fragment_update_app_0".equals(tag)) {
            return new UpdateAppFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALKTHROUGH: {
          if ("layout/fragment_walkthrough_0".equals(tag)) {
            // fragment_walkthrough (38) builds WalkthroughPagerBinding and
            // fragment_walkthrough_page (39) builds WalkthroughPageBindingImpl. The two class
            // names differ only by a trailing "r".
            return new WalkthroughPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walkthrough is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALKTHROUGHPAGE: {
          if ("layout/fragment_walkthrough_page_0".equals(tag)) {
            return new WalkthroughPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walkthrough_page is invalid. Received: " + tag);
        }
        case  LAYOUT_MAILUPDATESTEPAUTHCODE: {
          if ("layout/mail_update_step_authcode_0".equals(tag)) {
            return new MailUpdateStepAuthcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mail_update_step_authcode is invalid. Received: " + tag);
        }
        case  LAYOUT_MAILUPDATESTEPMAIL: {
          if ("layout/mail_update_step_mail_0".equals(tag)) {
            // mail_update_step_mail builds the plain MailUpdateStepBinding, while
            // mail_update_step_authcode builds MailUpdateStepAuthcodeBindingImpl. This is the
            // reverse of the create_user_step pair.
            return new MailUpdateStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mail_update_step_mail is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINCONTENT: {
          if ("layout/main_content_0".equals(tag)) {
            // main_content builds MainBindingImpl and activity_main builds
            // MainActivityBindingImpl. The two are separate local ids (42 and 1) with separate
            // tags.
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_content is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSCODESETTINGITEM: {
          if ("layout/pass_code_setting_item_0".equals(tag)) {
            // pass_code_setting_item (43) builds ItemDetailBinding and
            // pass_code_setting_swich_item (44) builds SwitchRowBinding. The layout name keeps the
            // spelling "swich", and the tag string must match it letter for letter.
            return new ItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pass_code_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSCODESETTINGSWICHITEM: {
          if ("layout/pass_code_setting_swich_item_0".equals(tag)) {
            return new SwitchRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pass_code_setting_swich_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPICLISTITEM: {
          if ("layout/topic_list_item_0".equals(tag)) {
            return new TopicItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VERTICALPAYMENTBARCODE: {
          if ("layout/vertical_payment_barcode_0".equals(tag)) {
            // Last case, local id 46. A layout added later needs its own case as well as its put
            // in the static block.
            return new FragmentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vertical_payment_barcode is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table. Returning null rather than throwing
    // leaves the layout to another mapper, such as those from collectDependencies.
    return null;
  }

  /**
   * Variant for a layout whose root is several views, all passed in views. A null or empty array
   * returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view method: 0 for a layout outside the table, which returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a layout in the table, this method therefore checks the first
      // tag and then returns null, so none of the 46 layouts is built from several roots here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root view's tag ("layout/<name>_0") to the layout's id, for bindings made from a view alone; 0 for a
   * layout this module does not bind.
   */
  @Override
  public int getLayoutId(String tag) {
    // Rejects anything not shaped "layout/<name>_0" before any reflection runs. Example:
    // "layout-land/fragment_home_0" and "layout/fragment_home_1" both return 0 here.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Drops the 7 characters of "layout/" and the trailing "_0", so "layout/fragment_home_0"
      // gives "fragment_home". It then reads that field of R.layout by reflection; getInt(null)
      // needs no instance because R.layout fields are static.
      int id = jp.calterio.android.quocardpay.R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // R.layout can hold a field for a layout this table does not list. Its lookup returns 0, and
      // so does this method, matching getDataBinder's null for the same layout.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // A name with no matching field (NoSuchFieldException) or a field that cannot be accessed
      // lands here and gives 0 instead of an exception.
      return 0;
    }
  }

  // The app's bindings declare no variables through BR ids.
  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for every id. Any name for a BR id has to come from the mappers listed by
    // collectDependencies.
    return null;
  }
}
