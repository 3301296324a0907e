/*
 * Supplies ViewPager2 with four walkthrough pages, creating each one through
 * WalkthroughPageFragment.newInstance with its adapter position as the page index.
 */
package app.walkthrough;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class WalkthroughPagerAdapter extends FragmentStateAdapter {

	public WalkthroughPagerAdapter(Fragment fragment) {
		super(fragment);
		Intrinsics.checkNotNullParameter(fragment, "fragment");
	}

	@Override
	public Fragment createFragment(int position) { return WalkthroughPageFragment.Companion.newInstance(position); }

	/**
	 * Fixed at four, so positions 0 to 3 match the four page contents.
	 */
	@Override
	public int getItemCount() { return 4; }
}
