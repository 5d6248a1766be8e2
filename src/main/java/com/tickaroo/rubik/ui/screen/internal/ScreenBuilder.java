package com.tickaroo.rubik.ui.screen.internal;

import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IScreen;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRenderingOptions;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.Predicate;

import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Helper to manage the modification of the models of IScreen
 */
public class ScreenBuilder<S extends IScreen>
{

    /**
     * Works on copies of the screen's items and actions. Nothing is written back to the screen
     * until build().
     */
    protected final IRubikEnvironment environment;
    protected final IRubikSportstypeManager sportstypeManager;
    protected final IRenderingOptions renderingOptions;

    protected final S screen;
    /**
     * Both sets use RefreshableComparator for order and for membership. An element that compares
     * equal to one already present is not added, and TreeSet keeps the existing one.
     */
    protected final SortedSet<IAbstractRow> items;
    protected final SortedSet<IAbstractAction> actions;


    public ScreenBuilder(IRubikEnvironment environment,
                         IRubikSportstypeManager sportstypeManager,
                         IRenderingOptions renderingOptions,
                         S screen)
    {

        this.environment = environment;
        this.sportstypeManager = sportstypeManager;
        this.renderingOptions = renderingOptions;
        this.screen = screen;

        // A null items or actions array on the screen is skipped by addItems/addActions, so a
        // builder always starts from a possibly empty set.
        this.items = new TreeSet<>(new RefreshableComparator());
        this.actions = new TreeSet<>(new RefreshableComparator());

        addItems(screen.getItems());
        addActions(screen.getActions());
    }

    /**
     * Get the original screen object which must be manipulated by the builder
     *
     * @return screen object currently known by the builder
     */
    public S getCurrentScreenState() {
        // Item and action changes are not visible here until build() has run. setTitle, however,
        // writes to this object at once.
        return screen;
    }

    // --------------------------------------------------------------------------------------------
    // Screen
    // --------------------------------------------------------------------------------------------

    /**
     * Sets the title of the screen.
     *
     * @param title new title value
     * @return the builder instance for chaining api calls
     */
    public ScreenBuilder<S> setTitle(String title)
    {
        // Applied directly to the screen, unlike items and actions, which wait for build().
        screen.setTitle(title);
        return this;
    }

    // --------------------------------------------------------------------------------------------
    // Actions
    // --------------------------------------------------------------------------------------------

    /**
     * Adds an action.
     *
     * @param action action object that shall be added
     * @return the builder instance for chaining api calls
     */
    public ScreenBuilder<S> addAction(IAbstractAction action)
    {
        actions.add(action);
        return this;
    }

    /**
     * Adds several action to the actions array. This methods doesn't change other actions in the action array.
     *
     * @param actionsToAdd actions array which contains actions that shall be added.
     * @return the builder instance for chaining api calls
     */
    public ScreenBuilder<S> addActions(IAbstractAction[] actionsToAdd)
    {
        if (actionsToAdd != null)
        {
            for (IAbstractAction action : actionsToAdd)
            {
                actions.add(action);
            }
        }

        return this;
    }

    /**
     * Remove an action from the action set
     *
     * @param action action object that shall be removed
     * @return the builder instance for chaining api calls
     */
    public ScreenBuilder<S> removeAction(IAbstractAction action)
    {
        // Removal is decided by the comparator, not by equals() or identity.
        actions.remove(action);
        return this;
    }

    /**
     * Remove an action by id from the action set, it will not be deleted thought
     *
     * @param actionId id of action that must be removed
     * @return the builder instance for chaining api calls
     */
    public ScreenBuilder<S> removeAction(String actionId)
    {
        // Only the first action with this id, in comparator order, is removed. An action whose
        // get_id() is null throws during the scan.
        IAbstractAction actionToRemove = null;

        for (IAbstractAction a : actions)
        {
            if (a.get_id().equals(actionId))
            {
                actionToRemove = a;
                break;
            }
        }

        if (actionToRemove != null)
        {
            actions.remove(actionToRemove);
        }
        return this;
    }

    /**
     * Remove all actions in this screen if filter function applies
     *
     * @param filter predicate applied to check if action shall be removed (true, if shall be removed)
     * @return the builder instance for chaining api calls
     */
    public ScreenBuilder<S> removeActionIf(Predicate<? super IAbstractAction> filter)
    {
        // Removal goes through the iterator. Calling actions.remove inside this loop would throw
        // ConcurrentModificationException.
        Iterator<IAbstractAction> iterator = actions.iterator();
        while (iterator.hasNext())
        {
            IAbstractAction action = iterator.next();
            if (filter.test(action))
                iterator.remove();
        }

        return this;
    }

    /**
     * Iterates over all actions in an implementation specific order.
     *
     * @param handler process all available actions
     * @return the builder instance for chaining api calls
     */
    public ScreenBuilder<S> eachAction(Handler<? super IAbstractAction> handler)
    {
        // The handler must not add or remove actions through this builder while iterating. The
        // TreeSet iterator is fail-fast.
        Iterator<IAbstractAction> i = actions.iterator();
        while (i.hasNext())
        {
            handler.handle(i.next());
        }
        return this;
    }

    /**
     * Marks a action to be deleted in apps and removes it from the screen.
     *
     * @param actionId id of action that shall be marked to be deleted (will also be removed from screen builder)
     * @return the builder instance for chaining api calls
     */
    public ScreenBuilder<S> setActionDeleted(String actionId)
    {
        // The old action is removed first so the marker is not dropped. If an element comparing
        // equal stayed in the set, TreeSet.add would keep it instead of the marker.
        removeAction(actionId);
        IAbstractAction actionToRemove = environment.getApiFactory().createAbstractAction();
        actionToRemove.set_id(actionId);
        actionToRemove.set_delete(true);
        actions.add(actionToRemove);
        return this;
    }

    // --------------------------------------------------------------------------------------------
    // Items
    // --------------------------------------------------------------------------------------------

    /**
     * Adds an item row.
     *
     * @param item item row object that shall be added
     * @return the builder instance for chaining api calls
     */
    public ScreenBuilder<S> addItem(IAbstractRow item)
    {
        items.add(item);
        return this;
    }

    /**
     * Adds several items to the items array. This methods doesn't change other items in the items array.
     *
     * @param itemsToAdd items row array which contains items that shall be added.
     * @return the builder instance for chaining api calls
     */
    public ScreenBuilder<S> addItems(IAbstractRow[] itemsToAdd)
    {
        if (itemsToAdd != null)
        {
            for (IAbstractRow item : itemsToAdd)
            {
                items.add(item);
            }
        }
        return this;
    }

    /**
     * Remove an item from the item set
     *
     * @param item item object that shall be removed
     * @return the builder instance for chaining api calls
     */
    public ScreenBuilder<S> removeItem(IAbstractRow item)
    {
        items.remove(item);
        return this;
    }

    /**
     * Remove an item by id from the items set, it will not be deleted thought
     *
     * @param itemId id of item that must be removed
     * @return the builder instance for chaining api calls
     */
    public ScreenBuilder<S> removeItem(String itemId)
    {
        // Only the first row with this id, in comparator order, is removed. A row whose get_id()
        // is null throws during the scan.
        IAbstractRow itemToRemove = null;

        for (IAbstractRow i : items)
        {
            if (i.get_id().equals(itemId))
            {
                itemToRemove = i;
                break;
            }
        }

        if (itemToRemove != null)
        {
            items.remove(itemToRemove);
        }
        return this;
    }

    /**
     * Remove all items in this screen if filter function applies
     *
     * @param filter predicate applied to check if item shall be removed (true, if shall be removed)
     * @return the builder instance for chaining api calls
     */
    public ScreenBuilder<S> removeItemIf(Predicate<? super IAbstractRow> filter)
    {
        // Removal goes through the iterator to avoid ConcurrentModificationException.
        Iterator<IAbstractRow> iterator = items.iterator();
        while (iterator.hasNext())
        {
            IAbstractRow item = iterator.next();
            if (filter.test(item))
                iterator.remove();
        }

        return this;
    }

    /**
     * Iterates over all items in an implementation specific order.
     *
     * @param handler process all available items
     * @return the builder instance for chaining api calls
     */
    public ScreenBuilder<S> eachItem(Handler<? super IAbstractRow> handler)
    {
        // The handler must not modify the items through this builder while iterating.
        Iterator<IAbstractRow> i = items.iterator();
        while (i.hasNext())
        {
            handler.handle(i.next());
        }
        return this;
    }

    /**
     * Marks a item to be deleted in apps and removes it from the screen.
     *
     * @param itemId id of item that shall be marked to be deleted (will also be removed from screen builder)
     * @return the builder instance for chaining api calls
     */
    public ScreenBuilder<S> setItemDeleted(String itemId)
    {
        // Removing first keeps an existing row that compares equal from blocking the delete
        // marker.
        removeItem(itemId);
        IAbstractRow itemToRemove = environment.getApiFactory().createAbstractRow();
        itemToRemove.set_id(itemId);
        itemToRemove.set_delete(true);
        items.add(itemToRemove);
        return this;
    }

    /**
     * Build the final screen object. Before calling this method, all modification are only done on the internal builder's representation.
     * This method will apply all changes to the original screen provided in the constructor.
     *
     * @return the current screen object with items and actions containing all changes that had been done with this builder.
     */
    public S build() {
        // Arrays are written in comparator order. An empty set yields an empty array, never null.
        // The builder keeps its sets, so later changes need another build().
        screen.setItems(items.toArray(new IAbstractRow[items.size()]));
        screen.setActions(actions.toArray(new IAbstractAction[actions.size()]));
        return screen;
    }

}
