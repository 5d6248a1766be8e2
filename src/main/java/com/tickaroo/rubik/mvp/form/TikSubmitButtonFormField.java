/*
 * Submit action shown as a menu item rather than a view. The title is kept for whoever builds the
 * menu, setMenuItem binds the item, and visibility reaches the item only while one is bound.
 */
package com.tickaroo.rubik.mvp.form;

import android.view.MenuItem;

import com.tickaroo.rubik.ui.forms.client.IFormElement;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;

public class TikSubmitButtonFormField implements IFormElement, ITikFormItem {

	private String title;
	private MenuItem menuItem;
	private IFormFieldGroup group;

	public TikSubmitButtonFormField(IFormFieldGroup formFieldGroup, String title) {
		this.title = title;
		this.group = formFieldGroup;
	}

	@Override
	public void onDestroyView() {
		this.menuItem = null;
	}

	public void setMenuItem(MenuItem menuItem) {
		this.menuItem = menuItem;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public void setVisible(boolean visible) {
		// Without a bound item, the visibility request is dropped rather than cached.
		if (menuItem != null) {
			menuItem.setVisible(visible);
		}
	}
}
