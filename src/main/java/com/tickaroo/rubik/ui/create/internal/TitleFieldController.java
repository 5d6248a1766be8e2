/*
 * Controller for a game's title text field: it prefills the stored title or an empty string,
 * returns the trimmed text, and accepts titles of 3 to 256 characters.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.ui.create.StringFormFieldDescriptor;
import com.tickaroo.rubik.ui.create.client.ICreateFormPresenter;
import com.tickaroo.rubik.ui.create.client.IStringFormField;
import com.tickaroo.rubik.ui.forms.client.IFormFieldGroup;
import com.tickaroo.rubik.ui.forms.internal.AbstractFieldController;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.sync.gamemetainfo.ITitleGameMetaInfo;

public class TitleFieldController extends AbstractFieldController<String, IStringFormField> {

  public TitleFieldController(IRubikEnvironment environment,
      ICreateFormPresenter presenter,
      IFormFieldGroup group,
      String sportstypeId,
      ITitleGameMetaInfo metaInfo,
      boolean isEditable) {
    super(environment, sportstypeId);

    // Empty default, used when there is no existing meta info.
    String defaultValue = "";

    if (metaInfo != null) {
      defaultValue = metaInfo.getTitle();
    }

    formField = presenter.createStringFormField(group,
        new StringFormFieldDescriptor(locale.formCreateTitleFieldTitle(),
            locale.formCreateTitleFieldAltText(),
            defaultValue, StringFormFieldDescriptor.KeyboardType.Text, true, isEditable), this);
  }

  @Override public void setValue(String value) {
    formField.setValue(value);
  }

  /**
   * Whitespace is trimmed before returning, so validation and saved titles ignore surrounding
   * spaces.
   */
  @Override public String getValue() {
    return Helpers.getTrimmedString(formField.getValue());
  }

  @Override public boolean validate() {
    boolean isValid = false;
    String title = getValue();

    // Lengths are measured after trimming, so '  ab ' becomes 'ab' with length 2, which is too
    // short. Titles of exactly 3 and exactly 256 characters are both accepted.
    if (title.length() < 3) {
      formField.setError(locale.formCreateTitleFieldTooShort());
    } else if (title.length() > 256) {
      formField.setError(locale.formCreateTitleFieldTooLong());
    } else {
      isValid = true;
      setError(null);
    }

    return isValid;
  }
}
