/*
 * Models a row that pairs a title with an owner and a list of profile-header meta infos. It
 * converts that row to and from parsed JSON fields, writes it to a JSON generator, deep-copies it,
 * compares it, and flattens it to a map of plain values. Every one of these methods handles the
 * inherited row fields (_type, _id, _delete, _sort, _group, _col, ref) next to title, owner and
 * meta_infos, always under the same JSON names. A new field has to be added to all five methods,
 * or it will not round-trip.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IOwnerMetaRow;
import com.tickaroo.apimodel.IProfileHeaderMetaInfo;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OwnerMetaRow extends AbstractRow implements IParsableModel, IOwnerMetaRow {

  public static final long serialVersionUID = 0L;

  public static final String TypeName = "Tik::ApiModel::OwnerMetaRow";

  protected String title;
  protected IOwner owner;
  protected IProfileHeaderMetaInfo[] metaInfos;

  /**
   * Presets _type to TypeName so a new row is written out with its type name; a parsed _type field
   * can later overwrite it.
   */
  public OwnerMetaRow() {
    super._type = TypeName;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public IOwner getOwner() {
    return owner;
  }

  @Override
  public void setOwner(IOwner owner) {
    this.owner = owner;
  }

  @Override
  public IProfileHeaderMetaInfo[] getMetaInfos() {
    return metaInfos;
  }

  @Override
  public void setMetaInfos(IProfileHeaderMetaInfo[] metainfos) {
    this.metaInfos = metainfos;
  }

  /**
   * Applies parsed fields in list order, so a name that appears twice keeps its last value, and
   * names absent from the list keep their current value. Unknown names are skipped unless strict
   * is true. In that case the first one throws, e.g. a field "foo" gives "Unknown field foo on
   * type Tik::ApiModel::OwnerMetaRow", and fields applied before it stay set.
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> parsedfields, boolean strict) throws IOException {
    for (ParsedField parsedField : parsedfields) {

      switch (parsedField.name) {

      case "_type":
        this._type =  parsedField.stringValue;
        break;
      case "_id":
        this._id =  parsedField.stringValue;
        break;
      case "_delete":
        this._delete =  parsedField.booleanValue;
        break;
      case "_sort":
        this._sort =  parsedField.stringValue;
        break;
      case "_group":
        this._group =  parsedField.stringValue;
        break;
      case "_col":
        this._col =  parsedField.intValue;
        break;
      case "ref":
        // objectValue is cast to the field's interface type, so it has to hold an already parsed
        // model of that kind, or a ClassCastException is thrown.
        this.ref =  (IAbstractRef) parsedField.objectValue;
        break;
      case "title":
        this.title =  parsedField.stringValue;
        break;
      case "owner":
        this.owner =  (IOwner) parsedField.objectValue;
        break;
      case "meta_infos":
        // The array is sized to the list before toArray fills it in place; a list of three meta
        // infos becomes a new array of length three that replaces any earlier array.
        this.metaInfos = new IProfileHeaderMetaInfo[parsedField.listValue.size()];
        parsedField.listValue.toArray(this.metaInfos);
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
   * Writes only the fields that are set: null strings and null nested objects are left out, while
   * the primitives _delete and _col are always written. A row with only _type set still outputs
   * _delete and _col. Nested ref, owner and meta infos are handed to FastJsonParser after their
   * field name.
   */
  @Override
  public void writeJsonAttributes(JsonGenerator g) throws IOException {
    if (this._type != null) {
      g.writeStringField("_type", this._type);
    }
    if (this._id != null) {
      g.writeStringField("_id", this._id);
    }
    g.writeBooleanField("_delete", this._delete);
    if (this._sort != null) {
      g.writeStringField("_sort", this._sort);
    }
    if (this._group != null) {
      g.writeStringField("_group", this._group);
    }
    g.writeNumberField("_col", this._col);
    if (this.ref != null) {
      g.writeFieldName("ref");
      FastJsonParser.serializeObject(g, this.ref);
    }
    if (this.title != null) {
      g.writeStringField("title", this.title);
    }
    if (this.owner != null) {
      g.writeFieldName("owner");
      FastJsonParser.serializeObject(g, this.owner);
    }
    if (this.metaInfos != null) {
      g.writeFieldName("meta_infos");
      FastJsonParser.serializeArray(g, this.metaInfos);
    }
  }

  /**
   * Builds a new row field by field: strings are immutable and can be shared, primitives are
   * copied as values, and ref and owner are copied through their own deepCopy when they are
   * IModel. The result is cast unchecked to the caller's T, so T must be a type an OwnerMetaRow
   * can be assigned to.
   */
  @Override
  public <T extends IModel> T deepCopy() {
    final OwnerMetaRow copyObj = new OwnerMetaRow();
    copyObj.set_type(this._type);
    copyObj.set_id(this._id);
    copyObj.set_delete(this._delete);
    copyObj.set_sort(this._sort);
    copyObj.set_group(this._group);
    copyObj.set_col(this._col);

    final IAbstractRef copiedRef = this.ref;
    if (copiedRef != null && copiedRef instanceof IModel) {
      copyObj.setRef((IAbstractRef) ((IModel) copiedRef).deepCopy());
    }

    copyObj.setTitle(this.title);

    final IOwner copiedOwner = this.owner;
    if (copiedOwner != null && copiedOwner instanceof IModel) {
      copyObj.setOwner((IOwner) ((IModel) copiedOwner).deepCopy());
    }

    final IProfileHeaderMetaInfo[] array = this.metaInfos;
    if (array != null) {
      // The array itself is new, and each IModel meta info in it is a deep copy.
      IProfileHeaderMetaInfo[] copyArray = new IProfileHeaderMetaInfo[array.length];
      for (int i=0; i<array.length; i++) {
        IProfileHeaderMetaInfo subValue = array[i];
        copyArray[i] = subValue instanceof IModel ? (IProfileHeaderMetaInfo) ((IModel) subValue).deepCopy() : subValue;
      }

      copyObj.setMetaInfos(copyArray);
    }

    return (T) copyObj;
  }

  /**
   * Returns true at once for the same instance, otherwise checks fields in order and returns false
   * at the first difference. other must be an instance of this object's class, so null or an
   * unrelated type gives false. String fields match when both are null or equal by equals; ref and
   * owner are compared through IModel.isEqualToObject.
   */
  @Override
  public boolean isEqualToObject(Object other) {
    if (this != other) {
      if (!getClass().isInstance(other)) {
        return false;
      }
      final OwnerMetaRow otherObj = (OwnerMetaRow) other;

      String value = this._type;
      String otherValue = otherObj._type;
      if ((value == null && otherValue != null) ||  (value != null && !value.equals(otherValue))) {
        return false;
      }
      value = this._id;
      otherValue = otherObj._id;
      if ((value == null && otherValue != null) ||  (value != null && !value.equals(otherValue))) {
        return false;
      }
      if (this._delete != otherObj ._delete) {
        return false;
      }
      value = this._sort;
      otherValue = otherObj._sort;
      if ((value == null && otherValue != null) ||  (value != null && !value.equals(otherValue))) {
        return false;
      }
      value = this._group;
      otherValue = otherObj._group;
      if ((value == null && otherValue != null) ||  (value != null && !value.equals(otherValue))) {
        return false;
      }
      if (this._col != otherObj ._col) {
        return false;
      }
      IAbstractRef refValue = this.ref;
      IAbstractRef otherRefValue = otherObj.ref;
      if (refValue == null && otherRefValue != null|| refValue != null && !((IModel) refValue).isEqualToObject(otherRefValue)) {
        return false;
      }
      String titleValue = this.title;
      String otherTitleValue = otherObj.title;
      if ((titleValue == null && otherTitleValue != null) ||  (titleValue != null && !titleValue.equals(otherTitleValue))) {
        return false;
      }
      IOwner ownerValue = this.owner;
      IOwner otherOwnerValue = otherObj.owner;
      if (ownerValue == null && otherOwnerValue != null|| ownerValue != null && !((IModel) ownerValue).isEqualToObject(otherOwnerValue)) {
        return false;
      }
      // Two meta info arrays match only if both are null, or both have the same length and every
      // position matches. IModel entries are compared by isEqualToObject, other entries by equals,
      // and two nulls at a position count as equal.
      IProfileHeaderMetaInfo[] array = this.metaInfos;
      IProfileHeaderMetaInfo[] otherArray = otherObj.metaInfos;
      if ((array == null && otherArray != null)||(array != null && otherArray == null)) {
        return false;
      }
      if (array != null && otherArray != null) {
        if (array.length != otherArray.length) {
          return false;
        } else {
          for (int i=0; i<array.length; i++) {
            IProfileHeaderMetaInfo metaInfoValue = array[i];
            IProfileHeaderMetaInfo otherMetaInfoValue = otherArray[i];
            if (metaInfoValue instanceof IModel) {
              if (!((IModel) metaInfoValue).isEqualToObject((Object) otherMetaInfoValue)) {
                return false;
              }
            } else {
              if (metaInfoValue == null ? otherMetaInfoValue != null : !metaInfoValue.equals((Object) otherMetaInfoValue)) {
                return false;
              }
            }
          }
        }
      }
    }
    return true;
  }

  /**
   * Flattens the set fields into a map of plain values: ref and owner become nested maps, and
   * _delete and _col are always present, boxed as Boolean and Integer.
   */
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    final Map<String, Object> hash = new HashMap<String, Object>();
    if (this._type != null) {
      hash.put("_type", this._type);
    }
    if (this._id != null) {
      hash.put("_id", this._id);
    }
    hash.put("_delete", new Boolean(this._delete));
    if (this._sort != null) {
      hash.put("_sort", this._sort);
    }
    if (this._group != null) {
      hash.put("_group", this._group);
    }
    hash.put("_col", new Integer(this._col));
    if (this.ref != null) {
      hash.put("ref", this.ref.primitiveAttributesMap());
    }
    if (this.title != null) {
      hash.put("title", this.title);
    }
    if (this.owner != null) {
      hash.put("owner", this.owner.primitiveAttributesMap());
    }
    final IProfileHeaderMetaInfo[] array = this.metaInfos;
    // An empty array is left out just like a null one, so a row with zero meta infos has no
    // meta_infos key at all.
    if (array != null && array.length > 0) {
      ArrayList<Object> list = new ArrayList<>();
      for (int i = 0; i < array.length; i++) {
        IProfileHeaderMetaInfo subValue = array[i];

        // Meta infos go into the list as maps, like ref and owner.
        list.add(subValue != null ? subValue.primitiveAttributesMap() : null);
      }
      hash.put("meta_infos", list);
    }
    return hash;
  }
}
