/*
 * Runs a paged onboarding flow with tab indicators under the pager. Each page change logs a screen
 * view for pages 0 to 3 and swaps the next and previous button visibility. The view model's
 * skipSink logs a skip event with the current index and jumps to page 3. Its finishSink fires
 * navigationEvent, which records the walkthrough as shown, starts CreateUserActivity and finishes
 * the host activity.
 */
package jp.calterio.android.quocardpay.presenter.walkthrough

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.analytics.AnalyticsKt
import app.analytics.ScreenTrackingKt
import app.binding.WalkthroughFragmentBinding
import app.settings.AppSettings
import util.observeEvent
import app.walkthrough.WalkthroughPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import jp.calterio.android.quocardpay.presenter.createuser.CreateUserActivity

class WalkthroughFragment : MainTabNavigation() {
    companion object {
        fun create(): WalkthroughFragment {
            return WalkthroughFragment()
        }
    }

    @Inject
    lateinit var appPrefAccessor: AppSettings

    /**
     * Set in onCreateView; the page callback and the skip observer read it, so they work only once
     * onCreateView has run.
     */
    private lateinit var binding: WalkthroughFragmentBinding

    private val viewModelLazy = viewModels<WalkthroughViewModel>()
    private val viewModel: WalkthroughViewModel get() = viewModelLazy.value

    /**
     * The handler for the finish step; the finishSink observer calls its onSuccess.
     */
    private val navigationEvent = observeEvent {
        onWalkthroughFinished()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WalkthroughFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@WalkthroughFragment.viewLifecycleOwner
            viewModel = this@WalkthroughFragment.viewModel
            viewPager.apply {
                adapter = WalkthroughPagerAdapter(this@WalkthroughFragment)
                // The callback is registered on each new view, so its binding reference always
                // matches the current layout.
                registerOnPageChangeCallback(createPageChangeCallback())
            }
        }

        // The mediator creates one tab per adapter page and keeps tab selection and pager position
        // in sync; configureTab shapes each tab.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, ::configureTab).attach()

        return binding.root
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs get no text or icon
    }

    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions outside 0 to 3 map to null, so no screen view is logged for them.
                val screen = when (position) {
                    0 -> ScreenName.Walkthrough1
                    1 -> ScreenName.Walkthrough2
                    2 -> ScreenName.Walkthrough3
                    3 -> ScreenName.Walkthrough4
                    else -> null
                }
                screen?.let { ScreenTrackingKt.logScreenView(requireActivity(), it) }

                // Page 3 hides next and shows previous; every other page, including 1 and 2, does
                // the reverse. INVISIBLE keeps the buttons' layout space, so nothing shifts.
                if (position == 3) {
                    binding.nextButton.visibility = View.INVISIBLE
                    binding.previousButton.visibility = View.VISIBLE
                } else {
                    binding.nextButton.visibility = View.VISIBLE
                    binding.previousButton.visibility = View.INVISIBLE
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.finishSink.observe(viewLifecycleOwner) {
            navigationEvent.onSuccess(Unit)
        }

        viewModel.skipSink.observe(viewLifecycleOwner) {
            AnalyticsKt.logEventFromFragment(this, AnalyticsEvent.SkipWalkthrough) {
                // The index is read before the jump below, so skipping from page 1 logs index 1.
                bundleOf("index" to binding.viewPager.currentItem)
            }
            // The smooth scroll to page 3 triggers onPageSelected(3), which logs that screen and
            // swaps the buttons.
            binding.viewPager.setCurrentItem(3, true)
        }
    }

    private fun onWalkthroughFinished() {
        openCreateUser()
    }

    private fun openCreateUser() {
        // The flag is saved before navigating away, ahead of the activity switch.
        appPrefAccessor.setShownWalkthrough(true)
        val i= CreateUserActivity.Companion.createIntent(requireContext(), null)
        startActivity(i)
        // Finishing the host activity keeps the walkthrough out of the back stack, so Back from
        // user creation does not return here.
        requireActivity().finish()
    }

}
