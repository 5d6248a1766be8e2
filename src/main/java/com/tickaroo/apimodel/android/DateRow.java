/*
 * Maps a timestamp row between parsed JSON fields, Jackson output, deep copies, field-by-field
 * equality and a plain map. It carries the row fields it inherits (_type, _id, _delete, _sort,
 * _group, _col, ref, appearance) plus its own integer ts. updateJsonAttributes fills the object
 * from a parser's field list, and writeJsonAttributes emits the same keys. primitiveAttributesMap
 * turns it into a HashMap of boxed values and nested maps. The constructor sets _type to the
 * TypeName string, but parsing or set_type can overwrite it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IDateRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
  A row that represents a timestamp.
  */
public class DateRow extends TimeRow implements IParsableModel,IDateRow
{
  /**
   * Same tag the constructor assigns to _type and the one named in the strict-mode error.
   */
  public static final String TypeName = "Tik::ApiModel::DateRow";
  public static final long serialVersionUID = 0L;

  public DateRow()
  {
    _type = "Tik::ApiModel::DateRow";
  }

  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean isStrict) throws IOException
  {
    // Fields are applied in list order, so a name that appears twice ends up with its last value,
    // and names absent from the list keep their current values.
    for (ParsedField field: fields)
    {
      switch (field.name)
      {
        case "_type": _type = field.stringValue; break;
        case "_id": _id = field.stringValue; break;
        case "_delete": _delete = field.booleanValue; break;
        case "_sort": _sort = field.stringValue; break;
        case "_group": _group = field.stringValue; break;
        case "_col": _col = field.intValue; break;
        // objectValue is cast without a check, so the parser must already have built an
        // IAbstractRef for this key.
        case "ref":
          ref = (IAbstractRef)field.objectValue;
          break;

        case "appearance":
          // The array is sized to the list first so toArray fills this exact array; a list of 3
          // entries gives a 3-element array, and an empty list gives a zero-length array rather
          // than null.
          appearance = new String[field.listValue.size()];
          field.listValue.toArray(appearance);
          break;

        case "ts": ts = field.intValue; break;
        // Unknown names are skipped unless isStrict is true, in which case the first one aborts
        // with an IOException, leaving fields set earlier in the loop already changed.
        default:
          if (isStrict)
            throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::DateRow");
      }
    }

  }
  @Override
  public void writeJsonAttributes(JsonGenerator jsonOut) throws IOException
  {
    // Null references are omitted, while _delete, _col and ts are primitives and are always
    // written.
    if (_type != null)
      jsonOut.writeStringField("_type", _type);

    if (_id != null)
      jsonOut.writeStringField("_id", _id);

    jsonOut.writeBooleanField("_delete", _delete);

    if (_sort != null)
      jsonOut.writeStringField("_sort", _sort);

    if (_group != null)
      jsonOut.writeStringField("_group", _group);

    jsonOut.writeNumberField("_col", _col);
    if (ref != null)
    {
      // The generator needs the field name before FastJsonParser writes the value, or the value
      // would have no key inside the object.
      jsonOut.writeFieldName("ref");
      FastJsonParser.serializeObject(jsonOut, ref);
    }

    if (appearance != null)
    {
      jsonOut.writeFieldName("appearance");
      FastJsonParser.serializeArray(jsonOut, appearance);
    }

    jsonOut.writeNumberField("ts", ts);
  }


  @Override
  public <T extends IModel> T deepCopy()
  {      
    DateRow copyObj = new DateRow();
    copyObj.set_type(_type);
    copyObj.set_id(_id);
    copyObj.set_delete(_delete);
    copyObj.set_sort(_sort);
    copyObj.set_group(_group);
    copyObj.set_col(_col);
    IAbstractRef obj = ref;
    // A ref that is not an IModel is not copied at all, so the copy keeps whatever ref the
    // constructor left.
    if ((obj != null) && (obj instanceof IModel))
      copyObj.setRef((IAbstractRef)obj.deepCopy());
    
    String[] array = appearance;
    if (array != null)
    {
      // The array is new, but its String elements are the same instances as in the original.
      String[] copyArray = new String[array.length];
      for (int i = 0; i < array.length; ++i)
      {
        String subValue = array[i];
        copyArray[i] = subValue;
      }
      copyObj.setAppearance(copyArray);
    }
    copyObj.setTs(ts);
    return (T)copyObj;
  }


  @Override
  public boolean isEqualToObject(Object o)
  {
    if (this == o)
      return true;
    // Accepts o only when it is a DateRow or a subclass; a null o fails this test and returns
    // false.
    if (!getClass().isInstance(o))
      return false;

    DateRow other = (DateRow)o;
    String val = _type;
    String otherVal = other._type;
    // A string pair matches when both are null or equals holds; null here with a value there fails
    // on this line, and a value here with null there fails in equals.
    if ((val == null) && (otherVal != null))
      return false;
    if ((val != null) && !val.equals(otherVal))
      return false;

    val = _id;
    otherVal = other._id;
    if ((val == null) && (otherVal != null))
      return false;
    if ((val != null) && !val.equals(otherVal))
      return false;

    if (_delete != other._delete)
    return false;
    val = _sort;
    otherVal = other._sort;
    if ((val == null) && (otherVal != null))
      return false;
    if ((val != null) && !val.equals(otherVal))
      return false;

    val = _group;
    otherVal = other._group;
    if ((val == null) && (otherVal != null))
      return false;
    if ((val != null) && !val.equals(otherVal))
      return false;

    if (_col != other._col)
    return false;
    IAbstractRef refVal = ref;
    IAbstractRef otherRef = other.ref;
    if ((refVal == null) && (otherRef != null))
      return false;
    // The ref comparison is delegated to the ref's own isEqualToObject.
    if ((refVal != null) && !refVal.isEqualToObject(otherRef))
      return false;

    String[] array = appearance;
    String[] otherArray = other.appearance;
    // A null array matches only a null array, so an empty array and null are unequal.
    if (((array == null) && (otherArray != null)) || ((array != null) && (otherArray == null)))
      return false;

    if ((array != null) && (otherArray != null))
    {
      // Arrays match when lengths agree and every position holds equal strings, with null matching
      // only null.
      if (array.length != otherArray.length)
        return false;

      for (int i = 0; i < array.length; ++i)
      {
        String element = array[i];
        String otherElement = otherArray[i];

        if ((Object)element instanceof IModel)
        {
          if (!((IModel)(Object)element).isEqualToObject(otherElement))
            return false;
        }
        else if (element == null ? otherElement != null : !element.equals(otherElement))
          return false;
      }
    }

    if (ts != other.ts)
    return false;

    return true;
  }


  @Override
  public Map<String, Object> primitiveAttributesMap()
  {
    HashMap<String, Object> map = new HashMap<String, Object>();

    if (_type != null)
      map.put("_type", _type);

    if (_id != null)
      map.put("_id", _id);

    // Primitives are boxed to fit the Object-valued map, so _delete, _col and ts are always
    // present as keys.
    map.put("_delete", new Boolean(_delete));

    if (_sort != null)
      map.put("_sort", _sort);

    if (_group != null)
      map.put("_group", _group);

    map.put("_col", new Integer(_col));
    if (ref != null)
    {
      map.put("ref", ref.primitiveAttributesMap());
    }


    String[] array = appearance;
    // Unlike writeJsonAttributes, which writes an empty array, an empty appearance array is left
    // out of the map just like a null one.
    if ((array != null) && (array.length > 0))
    {
      ArrayList list = new ArrayList();
      for (int i = 0; i < array.length; ++i)
      {
        String subValue = array[i];
        list.add(subValue);
      }
      map.put("appearance", list);
    }

    map.put("ts", new Integer(ts));
    return map;
  }
}
