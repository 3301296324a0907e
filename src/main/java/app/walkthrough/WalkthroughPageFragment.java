/*
 * Shows one walkthrough page. The page index stored in the fragment's arguments picks the
 * description text and the image, and decides whether the message text is visible.
 * Companion.newInstance writes the index into a new fragment's arguments, and onCreateView reads
 * it back after inflating the binding, so a page built any other way shows only the inflated
 * layout as it is.
 */
package app.walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import app.binding.WalkthroughPageBinding;

import jp.calterio.android.quocardpay.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.TuplesKt;

public final class WalkthroughPageFragment extends Fragment {

	public static final Companion Companion = new Companion(null);
	/**
	 * Argument key shared by newInstance, which writes the page index, and onCreateView, which
	 * reads it.
	 */
	private static final String BUNDLE_POSITION = "BUNDLE_POSITION";
	/**
	 * Assigned at the start of onCreateView, before any page content is set; every later access in
	 * onCreateView goes through this field.
	 */
	private WalkthroughPageBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		WalkthroughPageBinding mBinding = WalkthroughPageBinding.inflate(inflater, container, false);
		Intrinsics.checkNotNullExpressionValue(mBinding, "inflate(...)");
		this.binding = mBinding;
		// Arguments are null when the fragment was not built by newInstance; then no page content
		// is set and the layout is returned as inflated.
		Bundle args = this.getArguments();
		if (args != null) {
			// getInt returns 0 when the key is missing, so a bundle without the index shows the
			// first page.
			int position = args.getInt(BUNDLE_POSITION);
			ImageView imageView;
			int imageRes;
			// Only the first page shows the message text; pages past the third use the last page's content.
			switch (position) {
				case 0: {
					WalkthroughPageBinding pageBinding = this.binding;
					if (pageBinding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
					}
					pageBinding.messageText.setVisibility(View.VISIBLE);
					pageBinding.descriptionText.setText(this.getString(R.string.walkthrough_description1));
					imageView = pageBinding.walkthroughImage;
					imageRes = R.drawable.img_walkthrough01;
					break;
				}
				case 1: {
					WalkthroughPageBinding pageBinding = this.binding;
					if (pageBinding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
					}
					pageBinding.messageText.setVisibility(View.GONE);
					pageBinding.descriptionText.setText(this.getString(R.string.walkthrough_description2));
					imageView = pageBinding.walkthroughImage;
					imageRes = R.drawable.img_walkthrough02;
					break;
				}
				case 2: {
					WalkthroughPageBinding pageBinding = this.binding;
					if (pageBinding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
					}
					pageBinding.messageText.setVisibility(View.GONE);
					pageBinding.descriptionText.setText(this.getString(R.string.walkthrough_description3));
					imageView = pageBinding.walkthroughImage;
					imageRes = R.drawable.img_walkthrough03;
					break;
				}
				// Catches every value other than 0, 1 and 2, including negative ones, so positions
				// such as -1 and 3 show the same content.
				default: {
					WalkthroughPageBinding pageBinding = this.binding;
					if (pageBinding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
					}
					pageBinding.messageText.setVisibility(View.GONE);
					pageBinding.descriptionText.setText(this.getString(R.string.walkthrough_description4));
					imageView = pageBinding.walkthroughImage;
					imageRes = R.drawable.img_walkthrough04;
					break;
				}
			}
			// The image is set once after the switch; each branch only chooses the view and the
			// drawable resource id.
			imageView.setImageResource(imageRes);
		}

		mBinding = this.binding;
		if (mBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}

		return mBinding.getRoot();
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}

		/**
		 * Builds a fragment whose arguments hold the page index under BUNDLE_POSITION; for
		 * example, newInstance(2) shows the third description and image with the message text
		 * hidden.
		 */
		public final WalkthroughPageFragment newInstance(int position) {
			WalkthroughPageFragment fragment = new WalkthroughPageFragment();
			Bundle args = BundleKt.bundleOf(TuplesKt.to(BUNDLE_POSITION, position));
			fragment.setArguments(args);
			return fragment;
		}
	}
}
