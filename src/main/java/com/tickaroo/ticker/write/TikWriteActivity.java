/*
 * Hosts the ticker write screen. The write reference arrives as a serializable intent extra from
 * getStartIntent, is read back in readExtras, and goes through the fragment builder to create the
 * displayed fragment. Activity results are passed on to every attached fragment. The back key
 * closes the fragment's right drawer or its write container before it leaves the screen.
 */
package com.tickaroo.ticker.write;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.ralvilix.appkit.core.activity.CBActivityFragment;
import com.tickaroo.apimodel.ITickerWriteRef;

import java.util.List;

public class TikWriteActivity extends CBActivityFragment {

    private static final String EXTRA_REF_ID = "writeRef";

    private ITickerWriteRef writeRef;

    public static Intent getStartIntent(Context context, ITickerWriteRef writeRef) {
        Intent i = new Intent(context, TikWriteActivity.class);
        i.putExtra(EXTRA_REF_ID, writeRef);
        return i;
    }

    @Override
    protected void readExtras(Bundle extras) {
        super.readExtras(extras);
        // getSerializable returns null when the extra is absent, so writeRef is only set when the
        // intent came from getStartIntent or carries the same key.
        writeRef = (ITickerWriteRef) extras.getSerializable(EXTRA_REF_ID);
    }

    @Override
    protected Fragment createFragmentToDisplay() {
        return new TikWriteFragmentBuilder(writeRef).build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to all attached fragments
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        // Each attached fragment gets the result before the superclass handling runs.
        for(Fragment f : fragments){
            f.onActivityResult(requestCode, resultCode, data);
        }


        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Takes the first managed fragment to be the TikWriteFragment that createFragmentToDisplay
        // built. The checks run in order, so an open right drawer is closed first, then the write
        // container, and only then does back leave the activity.
        TikWriteFragment f = (TikWriteFragment) getSupportFragmentManager().getFragments().get(0);
        if (f.isDrawerRightVisible()){
            f.didFinishPopoverForm(null);
        } else if (f.isWriteContainerVisible()) {
            f.layoutWriteDialog(false, true);
        } else{
            super.onBackPressed();
        }
    }
}
