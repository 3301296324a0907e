/*
 * Host-side contract for the detail screen: a dismiss action and the MessageStream used as its
 * view model.
 */
package app.chargedetail;

import action.ActionFactory.MessageStream;

public interface DetailContract {
   void dismiss();

   MessageStream getViewModel();
}
