/*
 * TreeNavigationItem is one node of a navigation tree. Its inherited display fields are _id,
 * title, subtitle, icon, an appearance string list, a ref and an isActive flag. Its child items
 * and target screen config are declared here. Every method handles the same fields, in the same
 * order in all but deepCopy. Each method passes child items through their own methods, so parsing,
 * copying, comparing and flattening cover the whole subtree below a node, and the recursion depth
 * equals the depth of that subtree.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IScreenConfig;
import com.tickaroo.apimodel.ITreeNavigationItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreeNavigationItem extends NavigationItem implements IParsableModel, ITreeNavigationItem {
  public static final long serialVersionUID = 0L;
  public static final String TypeName = "Tik::ApiModel::TreeNavigationItem";
  /**
   * Child nodes of this item. A null array leaves the "items" key out of JSON, and an empty array
   * leaves it out of the map form as well.
   */
  protected ITreeNavigationItem[] items;
  /**
   * Declared on this class, not inherited, and handled in every method next to items.
   */
  protected IScreenConfig targetScreenConfig;

  public TreeNavigationItem() {
    // Gives every new node its type tag; a parsed "_type" field can still replace it.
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
  public IScreenConfig getTargetScreenConfig() {
    return this.targetScreenConfig;
  }

  @Override
  public void setTargetScreenConfig(IScreenConfig v) {
    this.targetScreenConfig = v;
  }

  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean failOnUnknownJsonField) throws IOException {
    for (ParsedField parsedField : parsedFields) {
      switch (parsedField.name) {
        case "_type":
            this._type = parsedField.stringValue;
            continue;
        case "appearance":
            // The array is sized to the list for toArray; an element that is not a String makes
            // toArray throw ArrayStoreException.
            this.appearance = new String[parsedField.listValue.size()];
            parsedField.listValue.toArray(this.appearance);
            continue;
        case "ref":
            // The cast fails with ClassCastException if the parsed object is not an IAbstractRef.
            this.ref = (IAbstractRef)parsedField.objectValue;
            continue;
        case "_id":
            this._id = parsedField.stringValue;
            continue;
        case "title":
            this.title = parsedField.stringValue;
            continue;
        case "subtitle":
            this.subtitle = parsedField.stringValue;
            continue;
        case "is_active":
            // is_active reads booleanValue, so the field always receives a value whenever the key
            // is present.
            this.isActive = parsedField.booleanValue;
            continue;
        case "icon":
            this.icon = parsedField.stringValue;
            continue;
        case "items":
            this.items = new ITreeNavigationItem[parsedField.listValue.size()];
            parsedField.listValue.toArray(this.items);
            continue;
        case "target_screen_config":
            this.targetScreenConfig = (IScreenConfig)parsedField.objectValue;
            continue;
        default:
          // With the flag set, the first unknown key throws, and fields earlier in the list have
          // already been applied.
          if (failOnUnknownJsonField) throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::TreeNavigationItem");
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator g) throws IOException {
    if (this._type != null) g.writeStringField("_type", this._type);
    if (this.appearance != null) {
      g.writeFieldName("appearance");
      FastJsonParser.serializeArray(g, this.appearance);
    }
    if (this.ref != null) {
      g.writeFieldName("ref");
      FastJsonParser.serializeObject(g, this.ref);
    }
    if (this._id != null) g.writeStringField("_id", this._id);
    if (this.title != null) g.writeStringField("title", this.title);
    if (this.subtitle != null) g.writeStringField("subtitle", this.subtitle);
    g.writeBooleanField("is_active", this.isActive);
    if (this.icon != null) g.writeStringField("icon", this.icon);
    if (this.items != null) {
      g.writeFieldName("items");
      // Each child node is serialized by FastJsonParser.serializeArray, so the nested levels
      // appear in the output too.
      FastJsonParser.serializeArray(g, this.items);
    }
    if (this.targetScreenConfig != null) {
      g.writeFieldName("target_screen_config");
      FastJsonParser.serializeObject(g, this.targetScreenConfig);
    }
  }

  /**
   * appearance gets a new array that shares its elements; items get a new array whose IModel
   * children are deep-copied. ref and targetScreenConfig are
   * deep-copied only when they are IModel instances; otherwise they stay null in the copy.
   */
  @Override
  public <T extends IModel> T deepCopy() {
    TreeNavigationItem copyObj = new TreeNavigationItem();
    copyObj.set_type(this._type);
    /** copy String[] String **/
    String[] appearanceArray = this.appearance;
    if(appearanceArray != null) {
      String[] appearanceInner = new String[appearanceArray.length];
      for(int i = 0; i < appearanceArray.length; i++) {
        String subValue = appearanceArray[i];
        // Strings are immutable, so the new array can hold the same references.
        appearanceInner[i] = subValue;
      }
      copyObj.setAppearance(appearanceInner);
    }
    if (this.ref != null
        && this.ref instanceof IModel) {
      copyObj.setRef((IAbstractRef)(((IModel)this.ref).deepCopy()));
    }
    copyObj.set_id(this._id);
    copyObj.setTitle(this.title);
    copyObj.setSubtitle(this.subtitle);
    // Primitive and string fields are copied directly.
    copyObj.setIsActive(this.isActive);
    copyObj.setIcon(this.icon);
    /** copy ITreeNavigationItem[] ITreeNavigationItem **/
    ITreeNavigationItem[] itemsArray = this.items;
    // Child items that are IModel instances are deep-copied, so the subtree below this node is
    // not shared between the original and the copy.
    if(itemsArray != null) {
      ITreeNavigationItem[] itemsInner = new ITreeNavigationItem[itemsArray.length];
      for(int i = 0; i < itemsArray.length; i++) {
        ITreeNavigationItem subValue = itemsArray[i];
        // Children that are not IModel, and null slots, are placed in the new array by reference.
        itemsInner[i] = subValue instanceof IModel ? (ITreeNavigationItem)(((IModel)subValue).deepCopy()) : subValue;
      }
      copyObj.setItems(itemsInner);
    }
    if (this.targetScreenConfig != null
        && this.targetScreenConfig instanceof IModel) {
      copyObj.setTargetScreenConfig((IScreenConfig)(((IModel)this.targetScreenConfig).deepCopy()));
    }
    return (T) copyObj;
  }

  @Override
  public boolean isEqualToObject(Object obj) {
    boolean result = true;
    if (this == obj) return true;
    if (!getClass().isInstance(obj)) return false;
    TreeNavigationItem lhs = (TreeNavigationItem) obj;
    /** field:  _type String **/
    String this__type = this._type;
    String other__type = lhs._type;
    if (this__type == null && other__type != null) {
      result = false;
    } else if (this__type != null && !this__type.equals(other__type)) {
      result = false;
    } else {
      /** field:  appearance String[] **/
      String[] this_appearance = this.appearance;
      String[] other_appearance = lhs.appearance;
      if (this_appearance == null && other_appearance != null) {
        result = false;
      } else if (this_appearance != null && other_appearance == null) {
        result = false;
      } else {
        if (this_appearance != null && other_appearance != null) {
          // Arrays of different lengths are unequal. Two null arrays count as equal and fall
          // through to the ref check.
          if (this_appearance.length != other_appearance.length) return false;
          for (int i = 0; i < this_appearance.length; i++) {
            String this_appearance_element = this_appearance[i];
            String other_appearance_element = other_appearance[i];
            if ((Object)this_appearance_element instanceof IModel) {
              IModel element = (IModel)(Object) this_appearance_element;
              if (!element.isEqualToObject(other_appearance_element)) return false;
            } else if (this_appearance_element == null ? other_appearance_element != null : !this_appearance_element.equals(other_appearance_element)) {
              return false;
            }
          }
        }
        /** field:  ref IAbstractRef **/
        IAbstractRef this_ref = this.ref;
        IAbstractRef other_ref = lhs.ref;
        if (this_ref == null && other_ref != null) {
          result = false;
        } else if (this_ref != null && !this_ref.isEqualToObject(other_ref)) {
          result = false;
        } else {
          /** field:  _id String **/
          String this__id = this._id;
          String other__id = lhs._id;
          if (this__id == null && other__id != null) {
            result = false;
          } else if (this__id != null && !this__id.equals(other__id)) {
            result = false;
          } else {
            /** field:  title String **/
            String this_title = this.title;
            String other_title = lhs.title;
            if (this_title == null && other_title != null) {
              result = false;
            } else if (this_title != null && !this_title.equals(other_title)) {
              result = false;
            } else {
              /** field:  subtitle String **/
              String this_subtitle = this.subtitle;
              String other_subtitle = lhs.subtitle;
              if (this_subtitle == null && other_subtitle != null) {
                result = false;
              } else if (this_subtitle != null && !this_subtitle.equals(other_subtitle)) {
                result = false;
              } else {
                /** field:  isActive boolean **/
                if (this.isActive != lhs.isActive) return false;
                /** field:  icon String **/
                String this_icon = this.icon;
                String other_icon = lhs.icon;
                if (this_icon == null && other_icon != null) {
                  result = false;
                } else if (this_icon != null && !this_icon.equals(other_icon)) {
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
                      // Each IModel child is compared through its own isEqualToObject, so the
                      // check goes down the whole subtree; other children are compared with
                      // equals.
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
                    /** field:  targetScreenConfig IScreenConfig **/
                    IScreenConfig this_targetScreenConfig = this.targetScreenConfig;
                    IScreenConfig other_targetScreenConfig = lhs.targetScreenConfig;
                    if (this_targetScreenConfig == null && other_targetScreenConfig != null) {
                      result = false;
                    } else if (this_targetScreenConfig != null && !this_targetScreenConfig.isEqualToObject(other_targetScreenConfig)) {
                      result = false;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return result;
 }

  /**
   * Null fields and empty arrays are omitted, and is_active is always present. ref and
   * targetScreenConfig are turned into nested maps, and so are items that are IModel, so child
   * nodes are flattened too.
   */
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> fields = new HashMap<>();
    if (this._type != null) {
      fields.put("_type", this._type);
    }
    /** field:  _type String **/
    String[] appearance_array_local = this.appearance;
    // The strings are copied into a new list, so later changes to the array do not show in the
    // map.
    if (appearance_array_local != null && appearance_array_local.length > 0) {
      List appearance_list_local = new ArrayList();
      for(int i = 0; i < appearance_array_local.length; i++) {
        String subValue = appearance_array_local[i];
        appearance_list_local.add(subValue);
      }
      fields.put("appearance", appearance_list_local);
    }
    /** field:  appearance String[] **/
    if (this.ref != null) {
      fields.put("ref", this.ref.primitiveAttributesMap());
    }
    /** field:  ref IAbstractRef **/
    if (this._id != null) {
      fields.put("_id", this._id);
    }
    /** field:  _id String **/
    if (this.title != null) {
      fields.put("title", this.title);
    }
    /** field:  title String **/
    if (this.subtitle != null) {
      fields.put("subtitle", this.subtitle);
    }
    /** field:  subtitle String **/
    fields.put("is_active", new Boolean(this.isActive));
    /** field:  isActive boolean **/
    if (this.icon != null) {
      fields.put("icon", this.icon);
    }
    /** field:  icon String **/
    ITreeNavigationItem[] items_array_local = this.items;
    if (items_array_local != null && items_array_local.length > 0) {
      List items_list_local = new ArrayList();
      for(int i = 0; i < items_array_local.length; i++) {
        ITreeNavigationItem subValue = items_array_local[i];
        // Each IModel child adds its own nested map, which in turn holds its own children, so the
        // map mirrors the tree below this node.
        items_list_local.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
      }
      fields.put("items", items_list_local);
    }
    /** field:  items ITreeNavigationItem[] **/
    if (this.targetScreenConfig != null) {
      // The config is stored as its nested map and is never stored as the object itself.
      fields.put("target_screen_config", this.targetScreenConfig.primitiveAttributesMap());
    }
    /** field:  targetScreenConfig IScreenConfig **/
    return fields;
  }

}
