/*
 * TreeNavigation is the root of a tree of navigation items and also holds a target screen config
 * that it inherits. It parses, writes, deep-copies, compares and flattens three fields: _type,
 * target_screen_config and items. Each item goes through its own matching method, so every
 * operation reaches the child items below the root. Any field added here must be handled in all
 * five methods.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.ITreeNavigation;
import com.tickaroo.apimodel.ITreeNavigationItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreeNavigation extends AbstractNavigation implements IParsableModel, ITreeNavigation {
  public static final long serialVersionUID = 0L;
  public static final String TypeName = "Tik::ApiModel::TreeNavigation";
  /**
   * Top-level nodes of the tree. When the array is null, the "items" key is left out of both the
   * JSON and the map forms; when it is empty, the key is left out only of the map form.
   */
  protected ITreeNavigationItem[] items;

  public TreeNavigation() {
    // Gives every new instance its type tag; a parsed "_type" field can still replace it.
    this._type = TypeName;
  }

  @Override
  public ITreeNavigationItem[] getItems() {
    return this.items;
  }

  @Override
  public void setItems(ITreeNavigationItem[] v) {
    this.items = v;
  }

  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownJsonField) throws IOException {
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
        case "_type":
            this._type = parsedField.stringValue;
            continue;
        case "target_screen_config":
            this.targetScreenConfig = (IScreenConfig)parsedField.objectValue;
            continue;
        case "items":
            // Sized to the list so toArray fills it in place; an element that is not an
            // ITreeNavigationItem makes toArray throw ArrayStoreException.
            this.items = new ITreeNavigationItem[parsedField.listValue.size()];
            parsedField.listValue.toArray(this.items);
            continue;
        default:
          if (failOnUnknownJsonField) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::TreeNavigation");
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator g) throws IOException {
    if (this._type != null) g.writeStringField("_type", this._type);
    if (this.targetScreenConfig != null) {
      g.writeFieldName("target_screen_config");
      FastJsonParser.serializeObject(g, this.targetScreenConfig);
    }
    if (this.items != null) {
      g.writeFieldName("items");
      FastJsonParser.serializeArray(g, this.items);
    }
  }

  /**
   * The items array is new and items that are IModel are deep-copied. The screen config is deep-copied
   * only if it is an IModel; otherwise the copy's config stays null.
   */
  @Override
  public <T extends IModel> T deepCopy() {
    TreeNavigation copyObj = new TreeNavigation();
    copyObj.set_type(this._type);
    if (this.targetScreenConfig != null
        && this.targetScreenConfig instanceof IModel) {
      copyObj.setTargetScreenConfig((IScreenConfig)(((IModel)this.targetScreenConfig).deepCopy()));
    }
    /** copy ITreeNavigationItem[] ITreeNavigationItem **/
    ITreeNavigationItem[] itemsArray = this.items;
    if(itemsArray != null) {
      ITreeNavigationItem[] itemsInner = new ITreeNavigationItem[itemsArray.length];
      for(int i = 0; i < itemsArray.length; i++) {
        ITreeNavigationItem subValue = itemsArray[i];
        // Items that are not IModel, and null slots, are shared with the original by reference.
        itemsInner[i] = subValue instanceof IModel
            ? (ITreeNavigationItem)(((IModel)subValue).deepCopy()) : subValue;
      }
      copyObj.setItems(itemsInner);
    }
    return (T) copyObj;
  }

  @Override
  public boolean isEqualToObject(Object obj) {
    boolean result = true;
    if (this == obj) return true;
    if (!getClass().isInstance(obj)) return false;
    TreeNavigation lhs = (TreeNavigation) obj;
    /** field:  _type String **/
    String this__type = this._type;
    String other__type = lhs._type;
    if (this__type == null && other__type != null) {
      result = false;
    } else if (this__type != null && !this__type.equals(other__type)) {
      result = false;
    } else {
      /** field:  targetScreenConfig IScreenConfig **/
      IScreenConfig this_targetScreenConfig = this.targetScreenConfig;
      IScreenConfig other_targetScreenConfig = lhs.targetScreenConfig;
      if (this_targetScreenConfig == null && other_targetScreenConfig != null) {
        result = false;
      } else if (this_targetScreenConfig != null && !this_targetScreenConfig.isEqualToObject(other_targetScreenConfig)) {
        result = false;
      } else {
        /** field:  items ITreeNavigationItem[] **/
        ITreeNavigationItem[] this_items = this.items;
        ITreeNavigationItem[] other_items = lhs.items;
        if (this_items == null && other_items != null) {
          result = false;
        } else if (this_items != null && other_items == null) {
          result = false;
        } else {
          if (this_items != null && other_items != null) {
            // Arrays of different lengths are unequal. Otherwise each IModel item is compared
            // through its own isEqualToObject, which recurses into its children, and other items
            // are compared with equals.
            if (this_items.length != other_items.length) return false;
            for (int i = 0; i < this_items.length; i++) {
              ITreeNavigationItem this_items_element = this_items[i];
              ITreeNavigationItem other_items_element = other_items[i];
              if (this_items_element instanceof IModel) {
                IModel element = (IModel) this_items_element;
                if (!element.isEqualToObject(other_items_element)) return false;
              } else if (this_items_element == null ? other_items_element != null : !this_items_element.equals(other_items_element)) {
                return false;
              }
            }
          }
        }
      }
    }
    return result;
 }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> fields = new HashMap<>();
    if (this._type != null) {
      fields.put("_type", this._type);
    }
    /** field:  _type String **/
    if (this.targetScreenConfig != null) {
      // The screen config goes in as its nested map and is never stored as the object itself.
      fields.put("target_screen_config", this.targetScreenConfig.primitiveAttributesMap());
    }
    /** field:  targetScreenConfig IScreenConfig **/
    ITreeNavigationItem[] items_array_local = this.items;
    // Empty item arrays are omitted just like null ones. Items that are IModel go in as their
    // maps.
    if (items_array_local != null && items_array_local.length > 0) {
      List items_list_local = new ArrayList();
      for(int i = 0; i < items_array_local.length; i++) {
        ITreeNavigationItem subValue = items_array_local[i];
        items_list_local.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
      }
      fields.put("items", items_list_local);
    }
    /** field:  items ITreeNavigationItem[] **/
    return fields;
  }

}
