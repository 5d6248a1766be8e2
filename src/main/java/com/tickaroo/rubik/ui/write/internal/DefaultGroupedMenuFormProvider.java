/*
 * Builds a popover form of grouped menus. Each MainEntry becomes one form group holding an inline
 * grouped menu, whose items are its SubEntry actions together with their child actions.
 * startUpdatingForm must run before any selection can arrive: it hands the presenters to the
 * superclass, then builds every group between willCreateForm and didCreateForm and adds a cancel
 * button. When an entry is picked, the presenter calls menuEntrySelected on this provider, which
 * passes the action to the handler and then finishes the form with a null result. submit does
 * nothing, so the form does its work only through selection.
 */
package com.tickaroo.rubik.ui.write.internal;

import com.google.gwt.core.client.js.JsExport;
import com.google.gwt.core.client.js.JsType;
import com.tickaroo.apimodel.IRubikMenuAction;
import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.IRubikSportstypeManager;
import com.tickaroo.rubik.ui.CallableWithPresenter;
import com.tickaroo.rubik.ui.forms.AbstractFormProvider;
import com.tickaroo.rubik.ui.forms.FormFieldGroupDescriptor;
import com.tickaroo.rubik.ui.forms.FormGroupArea;
import com.tickaroo.rubik.ui.forms.IInlineMenuFormElementDelegate;
import com.tickaroo.rubik.ui.forms.InlineGroupedMenuFormElementDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;

@JsType
public class DefaultGroupedMenuFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter>
      implements IPopoverFormProvider, IInlineMenuFormElementDelegate {

   /**
    * One form group is built per element, in array order. The array is kept as it was passed to
    * the constructor.
    */
   private final MainEntry[]                 entries;
   /**
    * Receives the chosen action before the form is finished.
    */
   private final Handler<IRubikMenuAction>     handler;

   /**
    * One top-level menu action with its child actions; selectedChildIndex is passed unchanged into
    * the GroupedMenuEntry built from this entry.
    */
   public static class SubEntry {

      private final IRubikMenuAction   action;
      private final IRubikMenuAction[] childActions;
      private final int                selectedChildIndex;

      public SubEntry(IRubikMenuAction action, IRubikMenuAction[] childActions, int selectedChildIndex) {
         this.action = action;
         this.childActions = childActions;
         this.selectedChildIndex = selectedChildIndex;
      }

      public IRubikMenuAction getAction() {
         return action;
      }

      IRubikMenuAction[] getChildActions() {
         return childActions;
      }

      int getSelectedChildIndex() {
         return selectedChildIndex;
      }
   }

   /**
    * One group of the form: its headline, the sub entries shown in it, the area it is placed in
    * and the index handed on as the menu's selected index.
    */
   public static class MainEntry {

      private final String            headline;
      private final SubEntry[]      entries;
      private final int               selectedIndex;
      private final FormGroupArea area;

      public MainEntry(String headline, SubEntry[] entries, FormGroupArea area, int selectedIndex) {
         this.headline = headline;
         this.entries = entries;
         this.selectedIndex = selectedIndex;
         this.area = area;
      }

      public MainEntry(String headline, SubEntry[] entries, FormGroupArea area) {
         // Leaves selectedIndex at -1 when the caller gives none.
         this(headline, entries, area, -1);
      }

      public MainEntry(String headline, SubEntry[] entries) {
         // Defaults to MainArea and -1, so a bare headline-and-entries group lands in the main
         // area.
         this(headline, entries, FormGroupArea.MainArea, -1);
      }

      public String getHeadline() {
         return headline;
      }

      public SubEntry[] getEntries() {
         return entries;
      }

      public FormGroupArea getArea() {
         return area;
      }

      public int getSelectedIndex() {
         return selectedIndex;
      }
   }

   /**
    * Convenience form that wraps the headline and sub entries into a single MainEntry, so the form
    * then has exactly one group in MainArea with selected index -1.
    */
   public DefaultGroupedMenuFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, String headline, SubEntry[] entries,
                                         Handler<IRubikMenuAction> handler) {
      this(sportstypeManager, environment, new MainEntry[]{
            new MainEntry(headline, entries)
      }, handler);
   }

   @JsExport
   public DefaultGroupedMenuFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, MainEntry[] entries, Handler<IRubikMenuAction> handler) {
      super(sportstypeManager, environment);
      this.entries = entries;
      this.handler = handler;
   }

   @Override
   public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter) {
      super.startUpdatingForm(formPresenter, screenPresenter);
      formPresenter.willCreateForm();
      for(MainEntry entry : entries) {
         IFormFieldGroup mainGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(entry.getHeadline(), entry.getArea(), true));
         // The array has the same length as the sub entries and is filled by index, so menu item i
         // always corresponds to SubEntry i.
         InlineGroupedMenuFormElementDescriptor.GroupedMenuEntry[] menuEntries = new InlineGroupedMenuFormElementDescriptor.GroupedMenuEntry[entry.getEntries().length];
         for(int i = 0; i < entry.getEntries().length; i++) {
            SubEntry e = entry.getEntries()[i];
            menuEntries[i] = new InlineGroupedMenuFormElementDescriptor.GroupedMenuEntry(e.getAction(), e.getChildActions(), e.getSelectedChildIndex());
         }
         InlineGroupedMenuFormElementDescriptor descriptor = new InlineGroupedMenuFormElementDescriptor(menuEntries, entry.getSelectedIndex());
         // Passing this as the delegate routes each selection in this menu back to
         // menuEntrySelected.
         formPresenter.createInlineGroupedMenuFormElement(mainGroup, descriptor, this);
      }
      // The cancel label comes from the environment's locale and is added after all groups.
      formPresenter.createCancelButton(environment.locale().general().cancel());
      formPresenter.didCreateForm();
   }

   @Override
   public void stopUpdatingForm() {
      super.stopUpdatingForm();
   }

   @Override
   public void submit(ISubmitCallback callback) {
      //ignored
   }

   @Override
   public void menuEntrySelected(IRubikMenuAction action) {
      // The handler runs first; only then is the current presenter fetched through
      // withFormPresenter and told the form finished, with null as its result.
      handler.handle(action);
      withFormPresenter(new CallableWithPresenter<IPopoverFormPresenter>() {
         @Override
         public void call(IPopoverFormPresenter presenter) {
            presenter.didFinishForm(null);
         }
      });
   }
}
