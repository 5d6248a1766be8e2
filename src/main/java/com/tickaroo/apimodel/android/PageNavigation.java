/*
 * Models a page navigation that holds a target screen config plus next and previous navigation
 * items. It converts the navigation to and from parsed JSON fields, writes it out as JSON,
 * deep-copies it, compares it, and turns it into a map of plain values. Each method handles the
 * inherited _type and targetScreenConfig alongside next and prev, under the names _type,
 * target_screen_config, next and prev. Keeping those four fields in step across all five methods
 * is what lets a navigation round-trip through JSON and maps.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.INavigationItem;
import com.tickaroo.apimodel.IPageNavigation;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageNavigation extends AbstractNavigation implements IParsableModel, IPageNavigation {

  public static final long serialVersionUID = 0L;

  public static final String TypeName = "Tik::ApiModel::PageNavigation";

  protected INavigationItem next;
  protected INavigationItem prev;

  /**
   * Presets _type to TypeName; a parsed _type field can replace it.
   */
  public PageNavigation() {
    super._type = TypeName;
  }

  @Override
  public INavigationItem getNext() {
    return next;
  }

  @Override
  public void setNext(INavigationItem next) {
    this.next = next;
  }

  @Override
  public INavigationItem getPrev() {
    return prev;
  }

  @Override
  public void setPrev(INavigationItem prev) {
    this.prev = prev;
  }

  /**
   * Applies parsed fields in list order, so the last of a repeated name wins and absent names keep
   * their value. Nested values are cast from objectValue to their interface type. With strict set,
   * an unknown name throws an IOException after earlier fields have been applied; otherwise it is
   * skipped.
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedfields, boolean strict) throws IOException {
    for (ParsedField parsedField : parsedfields) {

      switch (parsedField.name) {

      case "_type":
        this._type =  parsedField.stringValue;
        break;
      case "target_screen_config":
        this.targetScreenConfig =  (IScreenConfig) parsedField.objectValue;
        break;
      case "next":
        this.next =  (INavigationItem) parsedField.objectValue;
        break;
      case "prev":
        this.prev =  (INavigationItem) parsedField.objectValue;
        break;
      default:
        if (strict) {
          throw new IOException("Unknown field " + parsedField.name + " on type " + TypeName);
        }
        break;
      }
    }
  }

  /**
   * Writes only non-null fields, so a navigation with just _type and next set outputs those two
   * keys and no prev or target_screen_config. Each nested item goes through FastJsonParser after
   * its field name.
   */
  @Override
  public void writeJsonAttributes(JsonGenerator g) throws IOException {
    if (this._type != null) {
      g.writeStringField("_type", this._type);
    }
    if (this.targetScreenConfig != null) {
      g.writeFieldName("target_screen_config");
      FastJsonParser.serializeObject(g, this.targetScreenConfig);
    }
    if (this.next != null) {
      g.writeFieldName("next");
      FastJsonParser.serializeObject(g, this.next);
    }
    if (this.prev != null) {
      g.writeFieldName("prev");
      FastJsonParser.serializeObject(g, this.prev);
    }
  }

  /**
   * Each nested field that is an IModel is replaced on the copy by the result of its own deepCopy
   * rather than the shared reference. The result is cast unchecked to the caller's T.
   */
  @Override
  public <T extends IModel> T deepCopy() {
    final PageNavigation copyObj = new PageNavigation();
    copyObj.set_type(this._type);

    final IScreenConfig copiedScreenConfig = this.targetScreenConfig;
    if (copiedScreenConfig != null && copiedScreenConfig instanceof IModel) {
      copyObj.setTargetScreenConfig((IScreenConfig) ((IModel) copiedScreenConfig).deepCopy());
    }

    final INavigationItem copiedNext = this.next;
    if (copiedNext != null && copiedNext instanceof IModel) {
      copyObj.setNext((INavigationItem) ((IModel) copiedNext).deepCopy());
    }

    final INavigationItem copiedPrev = this.prev;
    if (copiedPrev != null && copiedPrev instanceof IModel) {
      copyObj.setPrev((INavigationItem) ((IModel) copiedPrev).deepCopy());
    }

    return (T) copyObj;
  }

  /**
   * The same instance is equal at once; otherwise other must be an instance of this class. Each
   * nested field matches when both sides are null, or when this side's isEqualToObject accepts the
   * other side.
   */
  @Override
  public boolean isEqualToObject(Object other) {
    if (this != other) {
      if (!getClass().isInstance(other)) {
        return false;
      }
      final PageNavigation otherObj = (PageNavigation) other;

      String value = this._type;
      String otherValue = otherObj._type;
      if ((value == null && otherValue != null) ||  (value != null && !value.equals(otherValue))) {
        return false;
      }
      IScreenConfig screenConfigValue = this.targetScreenConfig;
      IScreenConfig otherScreenConfigValue = otherObj.targetScreenConfig;
      if (screenConfigValue == null && otherScreenConfigValue != null|| screenConfigValue != null && !((IModel) screenConfigValue).isEqualToObject(otherScreenConfigValue)) {
        return false;
      }
      INavigationItem nextValue = this.next;
      INavigationItem otherNextValue = otherObj.next;
      if (nextValue == null && otherNextValue != null|| nextValue != null && !((IModel) nextValue).isEqualToObject(otherNextValue)) {
        return false;
      }
      // nextValue and otherNextValue are reused here to hold the prev items of the two
      // navigations.
      nextValue = this.prev;
      otherNextValue = otherObj.prev;
      if (nextValue == null && otherNextValue != null|| nextValue != null && !((IModel) nextValue).isEqualToObject(otherNextValue)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Nested fields become nested maps from their own primitiveAttributesMap, and null fields get no
   * key.
   */
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    final Map<String, Object> hash = new HashMap<String, Object>();
    if (this._type != null) {
      hash.put("_type", this._type);
    }
    if (this.targetScreenConfig != null) {
      hash.put("target_screen_config", this.targetScreenConfig.primitiveAttributesMap());
    }
    if (this.next != null) {
      hash.put("next", this.next.primitiveAttributesMap());
    }
    if (this.prev != null) {
      hash.put("prev", this.prev.primitiveAttributesMap());
    }
    return hash;
  }
}
