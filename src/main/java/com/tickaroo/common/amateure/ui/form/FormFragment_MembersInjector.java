/*
 * Dagger members injector for FormFragment. It holds a provider of AmateurFactory. Each
 * injectMembers call takes one value from that provider and assigns it to the fragment's
 * amateurFactory field. A null fragment is rejected with a NullPointerException before the
 * provider is touched.
 */
package com.tickaroo.common.amateure.ui.form;

import com.tickaroo.rubik.ui.amateur.AmateurFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormFragment_MembersInjector implements MembersInjector<FormFragment> {
	private final Provider<AmateurFactory> amateurFactoryProvider;

	public FormFragment_MembersInjector(Provider<AmateurFactory> amateurFactoryProvider) {
		assert amateurFactoryProvider != null;
		this.amateurFactoryProvider = amateurFactoryProvider;
	}

	public static MembersInjector<FormFragment> create(Provider<AmateurFactory> amateurFactoryProvider) {
		return new FormFragment_MembersInjector(amateurFactoryProvider);
	}

	@Override
	public void injectMembers(FormFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.amateurFactory = amateurFactoryProvider.get();
	}
}
