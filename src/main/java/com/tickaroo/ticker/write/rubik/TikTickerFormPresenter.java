/*
 * Builds the ticker write form's action panels and timing fields when the form engine asks for
 * them, and adds each one to its group. Once the form is built, it turns the groups into a flat
 * screen model for a recycler view. The inherited form model and callback carry state from the
 * create calls to didCreateForm: items go into groups first and are read back later in group
 * order. A separate popover presenter and provider handle popover forms. setPopoverFormPresenter
 * must run before showPopoverForm, and triggerRubikAction reaches a provider only once one is set.
 */
package com.tickaroo.ticker.write.rubik;

import android.content.Context;
import android.util.Log;

import com.tickaroo.apimodel.IRubikAction;
import com.tickaroo.common.config.track.ITikTrackCallback;
import com.tickaroo.common.config.track.TikTrackConfig;
import com.tickaroo.rubik.mvp.form.ITikFormItem;
import com.tickaroo.rubik.mvp.form.TikFormGroup;
import com.tickaroo.rubik.mvp.form.TikTimingFormField;
import com.tickaroo.rubik.mvp.form.timing.model.TikTimingItem;
import com.tickaroo.rubik.mvp.presenter.TikFormPresenter;
import com.tickaroo.rubik.mvp.presenter.TikPopoverFormPresenter;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.write.IActionPanelDelegate;
import com.tickaroo.rubik.ui.write.IPopoverFormProvider;
import com.tickaroo.rubik.ui.write.ITimingFormFieldDelegate;
import com.tickaroo.rubik.ui.write.SimpleActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.SplitActionPanelDescriptor;
import com.tickaroo.rubik.ui.write.TimingFormFieldDescriptor;
import com.tickaroo.rubik.ui.write.client.ISimpleActionPanel;
import com.tickaroo.rubik.ui.write.client.ISplitActionPanel;
import com.tickaroo.rubik.ui.write.client.ITickerFormPresenter;
import com.tickaroo.rubik.ui.write.client.ITimingFormField;
import com.tickaroo.ticker.write.form.TikSimpleActionPanel;
import com.tickaroo.ticker.write.form.TikSplitActionPanel;
import com.tickaroo.ticker.write.model.TikActionPanelItem;
import com.tickaroo.ui.model.screen.TikCardViewType;
import com.tickaroo.ui.model.screen.TikScreenItem;
import com.tickaroo.ui.model.screen.TikScreenModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TikTickerFormPresenter extends TikFormPresenter implements ITickerFormPresenter {

	protected static final String TAG = TikTickerFormPresenter.class.getCanonicalName();
	private TikPopoverFormPresenter popoverFormPresenter;
	private IPopoverFormProvider popoverFormProvider;

	/**
	 * The constructor requires this callback type, so didCreateForm can cast the inherited
	 * callback to it and pass on the finished screen model.
	 */
	public interface ITikTickerFormPresenterCallback extends TikFormPresenter.ITikFormPresenterCallback {

		void didCreateRecyclerViewForm(TikScreenModel screenModel);

	}

	public TikTickerFormPresenter(Context context, ITikTickerFormPresenterCallback callback) {
		super(callback);
		// The context is held weakly. createTimingFormField reads it back and passes null to the
		// timing field if the context has since been collected.
		weakContext = new WeakReference<>(context);
	}

	public void setPopoverFormPresenter(TikPopoverFormPresenter popoverFormPresenter) {
		this.popoverFormPresenter = popoverFormPresenter;
	}

	public void setPopoverFormProvider(IPopoverFormProvider popoverFormProvider) {
		this.popoverFormProvider = popoverFormProvider;
	}

	public IPopoverFormProvider getPopoverFormProvider() {
		return popoverFormProvider;
	}

	@Override public ISimpleActionPanel createSimpleActionPanel(IFormFieldGroup formGroup, SimpleActionPanelDescriptor descriptor, IActionPanelDelegate delegate) {
		Log.d(TAG, "createSimpleActionPanel: ");
		final TikSimpleActionPanel simpleActionPanel = new TikSimpleActionPanel(descriptor, delegate);
		final TikScreenItem screenItem = new TikScreenItem(new TikActionPanelItem(simpleActionPanel), null);
		screenItem.setCardViewType(TikCardViewType.VIEWTYPE_SINGLE);
		((TikFormGroup) formGroup).addFormItem(simpleActionPanel);
		return simpleActionPanel;
	}

	@Override public ISplitActionPanel createSplitActionPanel(IFormFieldGroup formGroup, SplitActionPanelDescriptor descriptor, IActionPanelDelegate delegate) {
		Log.d(TAG, "createSimpleActionPanel: ");
		final TikSplitActionPanel splitActionPanel = new TikSplitActionPanel(descriptor, delegate);
		final TikScreenItem screenItem = new TikScreenItem(new TikActionPanelItem(splitActionPanel), null);
		screenItem.setCardViewType(TikCardViewType.VIEWTYPE_SINGLE);
		((TikFormGroup) formGroup).addFormItem(splitActionPanel);
		return splitActionPanel;
	}

	@Override public void showPopoverForm(IPopoverFormProvider formProvider) {
		// The popover presenter is used directly, so setPopoverFormPresenter must have been called
		// before this.
		popoverFormPresenter.setChangeDateEvent(false);
		// The provider is kept so that later triggerRubikAction calls reach the form now being
		// shown.
		popoverFormProvider = formProvider;
		formProvider.startUpdatingForm(popoverFormPresenter, null);
		//trigger track
		if (TikTrackConfig.getTrackCallback() != null) {
			TikTrackConfig.getTrackCallback().viewAppeared("/android/PopoverForm", false, ITikTrackCallback.LoadType.TYPE_LOAD, null);
		}
	}

	public void triggerRubikAction(IRubikAction action) {
		// Before a provider is set, either through the setter or by showPopoverForm, the action is
		// dropped.
		if (popoverFormProvider != null) {
			popoverFormProvider.triggerRubikAction(action);
		}
	}

	@Override public ITimingFormField createTimingFormField(IFormFieldGroup formGroup, TimingFormFieldDescriptor descriptor, ITimingFormFieldDelegate delegate) {
		Log.d(TAG, "createTimingFormField: ");
		final TikTimingFormField timingFormField = new TikTimingFormField(weakContext.get(), formGroup, descriptor, delegate);
		final TikScreenItem screenItem = new TikScreenItem(new TikTimingItem(timingFormField), null);
		screenItem.setCardViewType(TikCardViewType.VIEWTYPE_BOTTOM);
		((TikFormGroup) formGroup).addFormItem(timingFormField);
		return timingFormField;
	}

	@Override public void didCreateForm() {
		Log.d(TAG, "didCreateForm: ");
		// Without a model there is nothing to list, and without a callback no one gets the result,
		// so neither case builds a screen model.
		if (formModel == null || callback == null) {
			return;
		}
		final List<TikScreenItem> screenItems = new ArrayList<>();
		if (formModel != null && formModel.getFormGroups() != null) {
			for (TikFormGroup formGroup : formModel.getFormGroups()) {
				// A group whose item list is null or empty adds nothing.
				if (formGroup.getFormItems() != null && formGroup.getFormItems().size() > 0) {
					for (ITikFormItem formItem : formGroup.getFormItems()) {
						TikScreenItem screenItem = null;
						// Only action panels and timing fields become rows; any other item type
						// leaves screenItem null and is skipped. For example, a group holding a
						// simple panel, a string field and a timing field gives two screen items,
						// in that order.
						if (formItem instanceof TikSplitActionPanel) {
							screenItem = new TikScreenItem(new TikActionPanelItem((TikSplitActionPanel) formItem), null);
						} else if (formItem instanceof TikSimpleActionPanel) {
							screenItem = new TikScreenItem(new TikActionPanelItem((TikSimpleActionPanel) formItem), null);
						} else if (formItem instanceof TikTimingFormField) {
							screenItem = new TikScreenItem(new TikTimingItem((TikTimingFormField) formItem), null);
						}
						if (screenItem != null) {
							// Every listed row, whatever its kind, gets the single card view type
							// with strict card type switched on.
							screenItem.setCardViewType(TikCardViewType.VIEWTYPE_SINGLE);
							screenItem.setUseStrictCardType(true);
							screenItems.add(screenItem);
						}
					}
				}
			}
			((ITikTickerFormPresenterCallback) callback).didCreateRecyclerViewForm(new TikScreenModel(null, screenItems, null, null, true));
		}
	}
}
