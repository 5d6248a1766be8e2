/*
 * Packs a form fragment's arguments into a Bundle and later reads them back. The builder stores a
 * required serializable ref and an optional title under fixed keys. Either build method attaches
 * that Bundle to a fragment. injectArguments, called on the fragment afterwards, copies the values
 * into its ref and title fields, and fails when there is no Bundle or no ref.
 */
package com.tickaroo.common.amateure.ui.form;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tickaroo.apimodel.IAbstractRef;

public final class FormFragmentBuilder {
	private final Bundle mArguments = new Bundle();

	public FormFragmentBuilder(@NonNull IAbstractRef ref) {
		mArguments.putSerializable("ref", ref);
	}

	@NonNull
	public static FormFragment newFormFragment(@NonNull IAbstractRef ref) {
		return new FormFragmentBuilder(ref).build();
	}

	public FormFragmentBuilder title(@NonNull String title) {
		mArguments.putString("title", title);
		return this;
	}

	public static final void injectArguments(@NonNull FormFragment fragment) {
		Bundle args = fragment.getArguments();
		if (args == null) {
			throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs "
					+ "Builder? ");
		}

		if (!args.containsKey("ref")) {
			throw new IllegalStateException("required argument ref is not set");
		}
		fragment.ref = (IAbstractRef) args.getSerializable("ref");

		// Only a missing title reaches this return, and it is optional: fragment.title then keeps
		// whatever value it already had.
		if (args == null || !args.containsKey("title")) {
			return;
		}
		fragment.title = args.getString("title");
	}

	@NonNull
	public FormFragment build() {
		FormFragment fragment = new FormFragment();
		fragment.setArguments(mArguments);
		return fragment;
	}

	@NonNull
	public <F extends FormFragment> F build(@NonNull F fragment) {
		fragment.setArguments(mArguments);
		return fragment;
	}
}
