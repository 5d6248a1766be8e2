/*
 * Builds a popover form of flat menus. Each Entry becomes one form group holding an inline menu of
 * its actions, with the entry's selected index. startUpdatingForm must run first: it hands the
 * presenters to the superclass, then builds the groups between willCreateForm and didCreateForm
 * and appends a cancel button. The presenter reports a picked action to menuEntrySelected, which
 * forwards it to the handler and then finishes the form with a null result. submit does nothing.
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
import com.tickaroo.rubik.ui.forms.InlineMenuFormElementDescriptor;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.client.ISubmitCallback;
import com.tickaroo.rubik.ui.screen.client.IScreenPresenter;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.client.IPopoverFormPresenter;

@JsType
public class DefaultMenuFormProvider extends AbstractFormProvider<IPopoverFormPresenter, IScreenPresenter>
      implements IPopoverFormProvider, IInlineMenuFormElementDelegate {

   /**
    * Each element yields one form group, built in array order.
    */
   private final Entry[]                 entries;
   private final Handler<IRubikMenuAction> handler;

   /**
    * One group: a headline, the actions listed in its menu, the area it sits in and the selected
    * index given to the menu descriptor.
    */
   public static class Entry {

      private final String            headline;
      private final IRubikMenuAction[]  actions;
      private final FormGroupArea area;
      private final int               selectedIndex;

      public Entry(String headline, IRubikMenuAction[] actions, FormGroupArea area, int selectedIndex) {
         this.headline = headline;
         this.actions = actions;
         this.area = area;
         this.selectedIndex = selectedIndex;
      }

      public Entry(String headline, IRubikMenuAction[] actions, FormGroupArea area) {
         // Leaves selectedIndex at -1 when the caller gives none.
         this(headline, actions, area, -1);
      }

      public Entry(String headline, IRubikMenuAction[] actions) {
         // Defaults the area to MainArea and the selected index to -1.
         this(headline, actions, FormGroupArea.MainArea, -1);
      }

      public String getHeadline() {
         return headline;
      }

      public IRubikMenuAction[] getActions() {
         return actions;
      }

      public FormGroupArea getArea() {
         return area;
      }

      public int getSelectedIndex() {
         return selectedIndex;
      }
   }

   /**
    * Wraps a single headline and action list into one Entry in MainArea with selected index -1.
    */
   public DefaultMenuFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, String headline, IRubikMenuAction[] actions,
                                  Handler<IRubikMenuAction> handler) {
      this(sportstypeManager, environment, new Entry[]{
            new Entry(headline, actions)
      }, handler);
   }

   @JsExport
   public DefaultMenuFormProvider(IRubikSportstypeManager sportstypeManager, IRubikEnvironment environment, Entry[] entries, Handler<IRubikMenuAction> handler) {
      super(sportstypeManager, environment);
      this.entries = entries;
      this.handler = handler;
   }

   @Override
   public void startUpdatingForm(IPopoverFormPresenter formPresenter, IScreenPresenter screenPresenter) {
      super.startUpdatingForm(formPresenter, screenPresenter);
      formPresenter.willCreateForm();
      for(Entry entry : entries) {
         IFormFieldGroup mainGroup = formPresenter.createFormGroup(new FormFieldGroupDescriptor(entry.getHeadline(), entry.getArea(), true));
         // The entry's action array and selected index go into the descriptor unchanged.
         InlineMenuFormElementDescriptor
               descriptor =
               new InlineMenuFormElementDescriptor(entry.getActions(), entry.getSelectedIndex());
         // This provider is the delegate, so a selection comes back to menuEntrySelected.
         formPresenter.createInlineMenuFormElement(mainGroup, descriptor, this);
      }
      // Added after every group, with its label taken from the environment's locale.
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
      // The handler is called before the presenter is asked to finish the form, so the action is
      // handled even while the popover closes.
      handler.handle(action);
      withFormPresenter(new CallableWithPresenter<IPopoverFormPresenter>() {
         @Override
         public void call(IPopoverFormPresenter presenter) {
            presenter.didFinishForm(null);
         }
      });
   }
}
