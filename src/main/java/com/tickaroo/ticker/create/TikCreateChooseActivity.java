/*
 * Hosts a TikCreateChooseFragment for one ref under a toolbar with an up arrow and a title.
 * getStartIntent stores the ref as a Serializable extra and the title as a string. readExtras
 * reads both back, and createFragmentToDisplay hands the ref to the fragment through
 * TikCreateChooseFragmentBuilder.
 */
package com.tickaroo.ticker.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.ralvilix.appkit.core.activity.CBActivityToolbarFragment;
import com.tickaroo.apimodel.IAbstractRef;

public class TikCreateChooseActivity extends CBActivityToolbarFragment {

    public static String INTENT_EXTRA_CHOOSE_REF = "choose_ref";
    public static String INTENT_EXTRA_CHOOSE_TITLE = "choose_title";
    private IAbstractRef abstractRef;
    private String title;

    public static Intent getStartIntent(Context context, IAbstractRef ref, String title) {
        Intent i = new Intent(context, TikCreateChooseActivity.class);
        i.putExtra(INTENT_EXTRA_CHOOSE_REF, ref);
        i.putExtra(INTENT_EXTRA_CHOOSE_TITLE, title);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
            toolbar.setDisplayShowTitleEnabled(true);
            toolbar.setTitle(title);
        }
    }

    @Override
    protected Fragment createFragmentToDisplay() {
        return new TikCreateChooseFragmentBuilder(abstractRef).build();
    }

    @Override
    protected void readExtras(Bundle extras) {
        super.readExtras(extras);
        abstractRef = (IAbstractRef) extras.getSerializable(INTENT_EXTRA_CHOOSE_REF);
        // A missing title, or one stored as null the way nested choosers are started, becomes the
        // empty string, so the toolbar stays blank until the fragment's setData sets a screen
        // title.
        title = extras.getString(INTENT_EXTRA_CHOOSE_TITLE, "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation finishes without calling setResult, so the caller receives
                // RESULT_CANCELED and the chooser that started this one ignores it.
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
