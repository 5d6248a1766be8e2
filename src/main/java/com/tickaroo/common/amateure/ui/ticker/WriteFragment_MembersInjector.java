/*
 * Dagger members injector for WriteFragment. It keeps three providers, for the ref handler, the
 * amateur factory and the API client. injectMembers first rejects a null fragment, then pulls one
 * value from each provider and writes it into the matching field. A separate static method fills
 * only the ref handler field from a given provider.
 */
package com.tickaroo.common.amateure.ui.ticker;

import com.tickaroo.common.amateure.common.ref.IRefHandler;
import com.tickaroo.common.http.api.ITickarooApi;
import com.tickaroo.rubik.ui.amateur.AmateurFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteFragment_MembersInjector implements MembersInjector<WriteFragment> {
    private final Provider<IRefHandler> refHandlerProvider;
    private final Provider<AmateurFactory> amateurFactoryProvider;
    private final Provider<ITickarooApi> tickarooApiProvider;

    public WriteFragment_MembersInjector(Provider<IRefHandler> refHandlerProvider,
                                         Provider<AmateurFactory> amateurFactoryProvider, Provider<ITickarooApi> tickarooApiProvider) {
        assert refHandlerProvider != null;
        this.refHandlerProvider = refHandlerProvider;
        assert amateurFactoryProvider != null;
        this.amateurFactoryProvider = amateurFactoryProvider;
        assert tickarooApiProvider != null;
        this.tickarooApiProvider = tickarooApiProvider;
    }

    public static MembersInjector<WriteFragment> create(Provider<IRefHandler> refHandlerProvider,
                                                              Provider<AmateurFactory> amateurFactoryProvider, Provider<ITickarooApi> tickarooApiProvider) {
        return new WriteFragment_MembersInjector(refHandlerProvider, amateurFactoryProvider, tickarooApiProvider);
    }

    @Override
    public void injectMembers(WriteFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get is called once per injection, in this order. Whether a call yields a
        // fresh or a shared object is decided by the provider, not here.
        instance.refHandler = refHandlerProvider.get();
        instance.amateurFactory = amateurFactoryProvider.get();
        instance.tickarooApi = tickarooApiProvider.get();
    }

    /**
     * Sets only refHandler from the given provider. Unlike injectMembers it has no explicit null
     * check, so a null instance fails with a NullPointerException at the assignment.
     */
    public static void injectRefHandler(WriteFragment instance, Provider<IRefHandler> refHandlerProvider) {
        instance.refHandler = refHandlerProvider.get();
    }
}
