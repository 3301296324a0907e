package jp.calterio.android.quocardpay.utils.extensions

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows the dialog while the fragment is on screen; after its state is saved the dialog would be
 * lost, so it is not shown.
 */
fun AlertDialog.Builder.showDialog(fragment: Fragment): AlertDialog? =
    if (fragment.isAdded && !fragment.isStateSaved) show() else null
