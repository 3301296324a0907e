package jp.calterio.android.quocardpay.presenter.main

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsKt.logEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Button
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import app.binding.DialogFirstChargeGuideBinding
import app.binding.MainActivityBinding
import contract.CampaignViewContract as CampaignViewModelContract
import app.core.CrashReporter
import app.core.CrashlyticsReporter
import app.entity.QuoValueEntity
import app.model.ThousandsFormatter.formatWithCommas
import app.home2.HomeView as HomeViewModelContract
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import jp.calterio.android.quocardpay.R
import jp.calterio.android.quocardpay.presenter.main.campaign.CampaignViewModel
import jp.calterio.android.quocardpay.presenter.main.home.HomeViewModel
import jp.calterio.android.quocardpay.presenter.topics.TopicsActivity
import jp.calterio.android.quocardpay.presenter.topics.TopicsViewModel
import app.log.AppLog
import app.home.BottomNavFactory
import app.home.MenuNavigation
import app.home.PaymentButtonBinder
import app.notify.NotificationPermissionHelper
import push.registerDeviceToken
import app.settings.AppSettings
import topicsapi.TopicsContract as TopicsViewModelContract
import app.usecase.GetQuoValueUseCase
import app.usecase.RegisterPushTokenUseCase
import app.util.ContextExtKt.getInstallerPackage
import app.util.IntentExtKt.getSerializableExtraCompat
import app.util.ContextExtKt.openUrl

class MainActivity : BaseHiltActivity() {

    @Inject
    lateinit var appPrefAccessor: AppSettings

    @Inject
    lateinit var savePushDeviceTokenUseCase: RegisterPushTokenUseCase

    @Inject
    lateinit var notificationPermissionRequestHelper: NotificationPermissionHelper

    lateinit var binding: MainActivityBinding

    private val topicsViewModel: TopicsViewModelContract by viewModels<TopicsViewModel>()
    private val campaignViewModel: CampaignViewModelContract by viewModels<CampaignViewModel>()
    private val homeViewModel: HomeViewModelContract by viewModels<HomeViewModel>()
    private lateinit var mainTabNavigation: BottomNavFactory.BottomNavController
    private lateinit var menuNavigation: MenuNavigation.DrawerNavigationController
    private lateinit var paymentButton: PaymentButtonBinder.PaymentButton

    /**
     * Registered as a property initializer because launchers must be registered before the
     * activity reaches STARTED. The result is only logged.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            AppLog.logger.log("request POST_NOTIFICATIONS permission result $granted")
        }

    private val crashReporter: CrashReporter = CrashlyticsReporter()

    /**
     * Factories of the [Intent]s that launch [MainActivity].
     */
    companion object {
        fun createIntent(context: Context) = Intent(context, MainActivity::class.java)

        /**
         * Creates [Intent] with data that have charge-qv result.
         */
        fun createIntentWithCharge(
            context: Context,
            chargeComplete: Boolean = false,
            detail: GetQuoValueUseCase.QuoValueDetail? = null,
        ): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_REQUEST_TAB_ID, R.id.navigation_home)
                putExtra(EXTRA_CHARGE_QUOVALUE_COMPLETE, chargeComplete)
                // The detail is stored with the serializable putExtra overload, and
                // handleLaunchIntent reads it back with getSerializableExtraCompat.
                putExtra(EXTRA_CHARGE_QUOVALUE_DETAIL, detail)
            }
        }
    }

    private fun handleLaunchIntent(intent: Intent?) {
        // Both a missing extra and a null intent fall back to the home tab.
        val selectTab = intent?.getIntExtra(EXTRA_REQUEST_TAB_ID, R.id.navigation_home) ?: R.id.navigation_home
        mainTabNavigation.setSelectedItem(selectTab)

        val chargeComplete = intent?.getBooleanExtra(EXTRA_CHARGE_QUOVALUE_COMPLETE, false)
        val detail = intent?.let { getSerializableExtraCompat(it, EXTRA_CHARGE_QUOVALUE_DETAIL, GetQuoValueUseCase.QuoValueDetail::class.java) as GetQuoValueUseCase.QuoValueDetail? }
        // Both the flag and the detail are required. An intent with only one of them selects the
        // tab and shows no dialog.
        if ((chargeComplete == true) && (detail != null)) {
            showChargeCompleteDialog(detail)
        }
    }

    /**
     * Show dialog after charged.
     */
    private fun showChargeCompleteDialog(detail: GetQuoValueUseCase.QuoValueDetail) {
        // The when over the franchise has no else branch, so it only compiles while Common and
        // Exclusive are its only subtypes. A new subtype needs its own message here.
        val message = when(val franchise = detail.franchise) {
            is QuoValueEntity.FranchiseInfo.Standard -> {
                getString(R.string.dialog_card_saved_common_card, formatWithCommas(detail.amount))
            }
            is QuoValueEntity.FranchiseInfo.Exclusive -> {
                val brandName = franchise.franchise().name
                getString(R.string.dialog_card_saved_exclusive_card,
                    /* 1.%s ブランド名 */ brandName,
                    /* 2.%s 支払い可能な残高 */ formatWithCommas(detail.amount))
            }
        }
        // A missing expiry is shown as "-". A present one is formatted with the resource pattern
        // in the Japanese locale.
        val expireDate = detail.expire
            ?.let { SimpleDateFormat(getString(R.string.save_confirm_expired_format), Locale.JAPAN).format(it) }
            ?: "-"
        val text = message + "\n\n" + getString(R.string.dialog_card_saved_message, expireDate)

        // Not cancelable, so the dialog can only close through OK. Dismissal chains into the
        // first-charge guide, so the guide always follows a charge-complete dialog.
        val dialog = AlertDialog.Builder(this)
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton(R.string.common_ok, null) // dismiss only
            .setOnDismissListener { showFirstChargedDialog() } // call after first charge completed
        dialog.show()
    }

    /**
     * Show dialog to guide about available shop.
     */
    private fun showFirstChargedDialog() {
        // The event is logged on every charge-complete dismissal, even when the guide itself is
        // skipped as already shown.
        logEvent(this, AnalyticsEvent.ShowFirstChargedDialog, null)

        // check shown already or not
        if (appPrefAccessor.shownFirstChargeGuidance) {
            return
        }
        // The flag is set before the guide is shown, so it appears at most once even if the
        // activity goes away while it is open.
        appPrefAccessor.shownFirstChargeGuidance = true

        // create view
        val view = DialogFirstChargeGuideBinding.inflate(layoutInflater).root
        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .create()
        val okButton = view.findViewById<Button>(R.id.button)!!
        okButton.setOnClickListener {
            dialog.dismiss()
        }
        val openStoreButton = view.findViewById<Button>(R.id.button_shop)!!
        openStoreButton.setOnClickListener {
            logShowAvailableShop()
            val url = "https://www.paystore.example/pay/store-app/?utm_source=PAY_APP&utm_medium=store&utm_campaign=no"
            openUrl(this, url)
        }

        // show it
        dialog.show()
    }

    /**
     * Log event for first-charge-complete.
     */
    private fun logShowAvailableShop() {
        logEvent(this, AnalyticsEvent.ShowAvailableShop) {
            bundleOf("at" to "tutorial")
        }
    }

    private fun logDeviceInfo() {
        val installer = getInstallerPackage(this)
        logEvent(this, AnalyticsEvent.DeviceInfo) {
            bundleOf("installer" to installer)
        }
    }

    private fun registerBackPressCallback() {
        // A drawer that is open absorbs the back press. Otherwise the activity finishes instead of
        // deferring to any default handling.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                finish()
            }
        }
    }

    private fun setupOptionsMenu() {
        // Bound to RESUMED, so the topics item is only in the menu while the activity is resumed.
        addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.main_menu, menu)
                }

                // Returning false for other items leaves them to the activity's other menu
                // handlers, such as the drawer toggle.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.topics -> {
                            startActivity(TopicsActivity.LAUNCHER.createIntent(this@MainActivity))
                            true
                        }

                        else -> false
                    }
                }
            },
            this,
            Lifecycle.State.RESUMED,
        )
    }

    // ---- Activity Lifecycle ----

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding needs the concrete view model classes, so the contract-typed delegates are
        // cast back. The casts hold because each delegate is created with the class it is cast to.
        binding = DataBindingUtil.setContentView<MainActivityBinding>(
            this,
            R.layout.activity_main
        ).apply {
            setTopicsViewModel(this@MainActivity.topicsViewModel as TopicsViewModel)
            setCampaignViewModel(this@MainActivity.campaignViewModel as CampaignViewModel)
            lifecycleOwner = this@MainActivity
        }

        setSupportActionBar(binding.mainContent.toolbar)

        // The toggle must be a drawer listener and synced so the toolbar icon matches the drawer's
        // state, including after recreation.
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.mainContent.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close,
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        registerBackPressCallback()
        setupOptionsMenu()

        // Payment button
        paymentButton = PaymentButtonBinder.INSTANCE.create(
            this,
            binding.mainContent.menuButton,
            { homeViewModel.hasPlusCommonBalance() },
            {
                !appPrefAccessor.passCode2.isNullOrEmpty()
            },
            {
                mainTabNavigation.setSelectedItem(R.id.navigation_home)
            },
        )

        // Bottom tabs
        mainTabNavigation = BottomNavFactory.INSTANCE.create(
            this,
            binding.mainContent.bottomNavigation,
        )

        // Navigation drawer
        menuNavigation = MenuNavigation.INSTANCE.create(
            this,
            binding.navView,
        )
        // Selecting an item always closes the drawer. The navigation itself is left to
        // MenuNavigation.
        menuNavigation.setListener { menuItem ->
            AppLog.logger.log("Drawer item ${(menuItem as MenuItem).title} selected")
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        campaignViewModel.loadNewCampaignExist()
        registerDeviceToken(this, appPrefAccessor, savePushDeviceTokenUseCase)
        NotificationPermissionHelper.`requestPermissionIfNeeded$default`(notificationPermissionRequestHelper, this, notificationPermissionLauncher, null, 4, null)

        logDeviceInfo()

        // Only on a fresh launch: after recreation the restored state already has the tab, and
        // re-reading the same intent would show the charge-complete dialog a second time.
        if (savedInstanceState == null) {
            handleLaunchIntent(intent)
        }

    }

    override fun onStart() {
        // This runs on every return to the foreground, not only on creation, so topics opened
        // elsewhere are reflected when the user comes back.
        super.onStart()
        // Check for new topics whenever the activity becomes visible
        topicsViewModel.checkNewTopic()
    }
}

/**
 * These keys are file-private, so intents carrying them should be built through the companion
 * factories.
 */
private const val EXTRA_REQUEST_TAB_ID = "EXTRA_REQUEST_TAB_ID"
private const val EXTRA_CHARGE_QUOVALUE_COMPLETE = "EXTRA_CHARGE_QUOVALUE_COMPLETE"
private const val EXTRA_CHARGE_QUOVALUE_DETAIL = "EXTRA_CHARGE_QUOVALUE_DETAIL"
