package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.INavigationItem;

/**
 * Delegate interface to {@link GroupedNavigationFilter}, which helps
 * calling out a ref item to navigate to.
 * However, the screen provider may decide to handle the ref internally,
 * and not necessarily navigate out to the ref.
 */
public interface INavigationFilterDelegate {

	/**
	 * Returns the filter navigation ref, which is used to build the navigation.
	 */
	public IAbstractRef currentFilterNavigationRef();
	
	/**
	 * The filter navigation finishes with a new reference. The implementing
	 * delegate may decide to handle this ref on its own, in which case
	 * no navigation is necessary. This methods should return true, in this case.
	 * The delegate may also decide, that the ref should be navigated to. 
	 * Then it should return false.
	 */
	public boolean handleFilterNavigationFinish(IAbstractRef ref);
	
	/**
	 * Asks the delegate to make the button title for the current navigation
	 * item. This is necessary for buttons, which are representing filter navigation
	 * handled internally.
	 */
	public String makeButtonTitle(INavigationItem item);
}
