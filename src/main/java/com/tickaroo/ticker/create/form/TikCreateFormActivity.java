/*
 * Hosts a single form fragment for a ref and title carried in the start intent. getStartIntent
 * packs both under the two extra keys, and readExtras reads them back; a missing title becomes an
 * empty string. onCreate starts the Mapbox account and shows the title in the action bar. Both the
 * toolbar's up button and the back key go to the form fragment first. The fragment pops one
 * stacked form page at a time, and the default back behaviour runs only when one page is left.
 */
package com.tickaroo.ticker.create.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralvilix.appkit.core.activity.CBActivityToolbarFragment;
import com.mapbox.mapboxsdk.MapboxAccountManager;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.ticker.create.R;

/**
 * Hosts the TikCreateFormFragment in order to create a tikForm with a given intent
 *
 */
@SuppressWarnings("ConstantConditions")
public class TikCreateFormActivity extends CBActivityToolbarFragment {

    /**
     * The same keys are used by getStartIntent to write the extras and by readExtras to read them.
     */
    public static final String INTENT_EXTRA_FORM_REF = "form_ref";
    public static String INTENT_EXTRA_FORM_TITLE = "create_form_title";

    private IAbstractRef ref;
    private String title;

    /**
     * readExtras reads the ref back with getSerializable and casts it, so the ref put here has to
     * be serializable.
     */
    public static Intent getStartIntent(Context context, IAbstractRef ref, String title) {
        Intent intent = new Intent(context, TikCreateFormActivity.class);
        intent.putExtra(INTENT_EXTRA_FORM_REF, ref);
        intent.putExtra(INTENT_EXTRA_FORM_TITLE, title);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the Mapbox account with the key from string resources before the fragment's form
        // is created.
        MapboxAccountManager.start(getApplicationContext(), getResources().getString(R.string.mapbox_api_key));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            // The title comes from readExtras and is an empty string when the intent carried none.
            actionBar.setTitle(title);
        }
    }

    @Override
    protected Fragment createFragmentToDisplay() {
        // Only the ref goes to the fragment builder, so the fragment's optional title argument
        // stays unset.
        return new TikCreateFormFragmentBuilder(ref).build();
    }

    @Override
    protected void readExtras(Bundle bundle) {
        super.readExtras(bundle);
        ref = (IAbstractRef) bundle.getSerializable(INTENT_EXTRA_FORM_REF);
        title = bundle.getString(INTENT_EXTRA_FORM_TITLE, "");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The keyboard is hidden first so it does not stay open over the previous page or
            // screen after going back.
            case android.R.id.home: {
                //Hide keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // FINALLY navigate back

                onBackPressed();
                return true;

            }

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {
        // The first fragment in the manager is taken to be the form fragment. With pages [A, B] it
        // shows A again. With only A left, super.onBackPressed runs and leaves the activity.
        TikCreateFormFragment fragment = (TikCreateFormFragment) getSupportFragmentManager().getFragments().get(0);
        if (fragment != null && fragment.canNavigateBackwards()) {
            fragment.navigateBackwards();
        } else {
            super.onBackPressed();
        }
    }
}
