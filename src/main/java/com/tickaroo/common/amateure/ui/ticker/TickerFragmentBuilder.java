/*
 * Packs a ticker fragment's one required argument, a serializable abstractRef, into a Bundle under
 * a fixed key. Either build method attaches that Bundle to a fragment. injectArguments, called on
 * the fragment afterwards, reads the ref back into its abstractRef field. It throws
 * IllegalStateException when the Bundle or the key is missing.
 */
package com.tickaroo.common.amateure.ui.ticker;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tickaroo.apimodel.IAbstractRef;

public final class TickerFragmentBuilder {
	private final Bundle mArguments = new Bundle();

	public TickerFragmentBuilder(@NonNull IAbstractRef abstractRef) {
		mArguments.putSerializable("abstractRef", abstractRef);
	}

	@NonNull
	public static TickerFragment newTickerFragment(@NonNull IAbstractRef abstractRef) {
		return new TickerFragmentBuilder(abstractRef).build();
	}

	public static final void injectArguments(@NonNull TickerFragment fragment) {
		Bundle args = fragment.getArguments();
		if (args == null) {
			throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs "
					+ "Builder? ");
		}

		if (!args.containsKey("abstractRef")) {
			throw new IllegalStateException("required argument abstractRef is not set");
		}
		fragment.abstractRef = (IAbstractRef) args.getSerializable("abstractRef");
	}

	@NonNull
	public TickerFragment build() {
		TickerFragment fragment = new TickerFragment();
		fragment.setArguments(mArguments);
		return fragment;
	}

	/**
	 * Attaches the stored arguments to a fragment the caller created, such as a subclass, and
	 * returns it typed as that subclass so no cast is needed.
	 */
	@NonNull
	public <F extends TickerFragment> F build(@NonNull F fragment) {
		fragment.setArguments(mArguments);
		return fragment;
	}
}
