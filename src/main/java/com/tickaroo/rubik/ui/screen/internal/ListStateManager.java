package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.ILoadingIndicatorRow;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.presenter.ActionBuilder;
import com.tickaroo.rubik.presenter.RowBuilder;

import java.util.TreeSet;

/**
 * Manager class which allows sending and removing a loading indicator
 * on top of lists.
 */
class ListStateManager {

    private boolean hadLoadingIndicatorRow = false;
    private boolean sentScreen = false;
    private TreeSet<IAbstractRow> lastSentItems = null;
    
    /**
     * Sends the sync loading indicator and sets the
     * hadLoadingIndicatorRow state.
     */
    public void isInitialSync(IRubikEnvironment environment, TreeSet<IAbstractRow> items) {

        // Sets the flag so a later didLoadGames does not add a second indicator.
        ILoadingIndicatorRow loadingIndicatorRow = RowBuilder.buildSyncLoadingIndicatorRow(environment);
        items.add(loadingIndicatorRow);

        hadLoadingIndicatorRow = true;
    }

    /**
     * Called on top of a screen update. The state manager checks whether
     * a new loading state needs to be transmitted or removed.
     */
    public void didLoadGames(
    		IRubikEnvironment environment,
    		boolean willLoadGames, TreeSet<IAbstractRow> items, TreeSet<IAbstractAction> actions) {
        // An indicator is only added before the first screen has been sent. Once games stop
        // loading, a delete row for it is sent, and only once.
        if (willLoadGames && !hadLoadingIndicatorRow && !sentScreen){
            ILoadingIndicatorRow loadingIndicatorRow = RowBuilder.buildSyncLoadingIndicatorRow(environment);
            items.add(loadingIndicatorRow);
            hadLoadingIndicatorRow = true;
        } else if (!willLoadGames && hadLoadingIndicatorRow) {
            ILoadingIndicatorRow loadingIndicatorRow = RowBuilder.deleteSyncLoadingIndicatorRow(environment);
            items.add(loadingIndicatorRow);
            hadLoadingIndicatorRow = false;
        }
        // Every update without games loading carries the empty message action.
        if (!willLoadGames){
        	actions.add(ActionBuilder.makeEmptyMessageActionWithTextRow(environment, "ticker", environment.locale().general().reporterHomeEmptyMessage()));
        }
        sentScreen = true;
    }
    
    /**
     * Finally called by each update. The state manager keeps
     * track of the items transmitted and removes old ones
     * that meanwhile have been deleted.
     */
    public void willSendItems(TreeSet<IAbstractRow> itemsToSend){
    	// Copy taken before deleted rows are appended, so rows deleted now are not marked again on
    	// the next send.
    	TreeSet<IAbstractRow> newItems = new TreeSet<IAbstractRow>(itemsToSend);
    	if (lastSentItems != null){
    		// Rows sent last time but missing now are flagged for deletion and added to this send.
    		// Matching uses the TreeSet ordering, not equals.
    		lastSentItems.removeAll(itemsToSend);
    		for (IAbstractRow row : lastSentItems){
    			row.set_delete(true);
    			itemsToSend.add(row);
    		}
    	}
    	lastSentItems = newItems;
    }
}
