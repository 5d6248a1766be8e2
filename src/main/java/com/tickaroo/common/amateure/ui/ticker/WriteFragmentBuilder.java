/*
 * Packs the write fragment's required edit reference into a Bundle under the key "editRef". A
 * static shortcut builds a plain WriteFragment in one call, and the generic build method fills a
 * caller-made subclass instead. The fragment later calls injectArguments to read the value back
 * into its editRef field.
 */
package com.tickaroo.common.amateure.ui.ticker;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tickaroo.apimodel.IAbstractEditRef;

public final class WriteFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public WriteFragmentBuilder(@NonNull IAbstractEditRef editRef) {
        mArguments.putSerializable("editRef", editRef);
    }

    @NonNull
    public static WriteFragment newWriteFragment(@NonNull IAbstractEditRef editRef) {
        return new WriteFragmentBuilder(editRef).build();
    }

    /**
     * Throws IllegalStateException when the fragment has no Bundle or the Bundle lacks editRef. A
     * fragment created without this builder therefore fails here rather than running with a null
     * editRef.
     */
    public static final void injectArguments(@NonNull WriteFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs "
                    + "Builder? ");
        }

        if (!args.containsKey("editRef")) {
            throw new IllegalStateException("required argument editRef is not set");
        }
        fragment.editRef = (IAbstractEditRef) args.getSerializable("editRef");
    }

    @NonNull
    public WriteFragment build() {
        WriteFragment fragment = new WriteFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    @NonNull
    public <F extends WriteFragment> F build(@NonNull F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
