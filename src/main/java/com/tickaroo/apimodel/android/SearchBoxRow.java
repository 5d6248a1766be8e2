/*
 * Models a row that carries a title, along with row fields it shares with other rows through
 * AbstractRow. It converts the row between parsed JSON fields, a Jackson generator, a deep copy
 * and a plain map. All four conversions cover the same members under the same JSON names, from
 * _type through title. The string members and ref are skipped when null, but _delete and _col are
 * written and mapped without any null check. A name missing from the parsed list leaves that
 * member's current value untouched.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.ISearchBoxRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchBoxRow extends AbstractRow implements IParsableModel, ISearchBoxRow {

  public static final long serialVersionUID = 0L;


  public static final String TypeName = "Tik::ApiModel::SearchBoxRow";


  public SearchBoxRow() {
    super();
    _type = TypeName;
  }


  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
  }


  /**
   * Free text stored as received; a null title omits the key on output.
   */
  protected String title;


  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
      // Fields are applied in list order, so a duplicated name ends with its last value.
      for (ParsedField field: parsedFields) {
          switch(field.name) {

            case "_type":
              _type = field.stringValue;
              break;

            case "_id":
              _id = field.stringValue;
              break;

            case "_delete":
              // _delete and _col take the parser's boolean and int values directly instead of its
              // string value.
              _delete = field.booleanValue;
              break;

            case "_sort":
              _sort = field.stringValue;
              break;

            case "_group":
              _group = field.stringValue;
              break;

            case "_col":
              _col = field.intValue;
              break;

            case "ref":
              // The cast is not checked beforehand; a parsed object that is not an IAbstractRef
              // throws ClassCastException.
              ref = (IAbstractRef) field.objectValue;
              break;

            case "title":
              title = field.stringValue;
              break;

          // Unknown names are skipped unless strict is true. In strict mode the thrown IOException
          // leaves fields assigned earlier in the loop already changed.
          default:
              if (strict) {
                  throw new IOException("Unknown field " + field.name + " on type " + TypeName);
              }
              break;
          }
      }

  }

  @Override
  public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {



    if (_type != null) {
      jsonGenerator.writeStringField("_type", _type);
    }


    if (_id != null) {
      jsonGenerator.writeStringField("_id", _id);
    }

    // Written without a null check, so every serialized row carries _delete and, below, _col, even
    // when neither was parsed.
    jsonGenerator.writeBooleanField("_delete", _delete);


    if (_sort != null) {
      jsonGenerator.writeStringField("_sort", _sort);
    }


    if (_group != null) {
      jsonGenerator.writeStringField("_group", _group);
    }

    jsonGenerator.writeNumberField("_col", _col);


    if (ref != null) {
      jsonGenerator.writeFieldName("ref");
      // The name is written first so that the reference's serialized object becomes this key's
      // value.
      FastJsonParser.serializeObject(jsonGenerator, ref);
    }


    if (title != null) {
      jsonGenerator.writeStringField("title", title);
    }

    }

  @Override
  public <T extends IModel> T deepCopy() {
    ISearchBoxRow copyObj = new SearchBoxRow();
    copyObj.set_type(_type);
    copyObj.set_id(_id);
    copyObj.set_delete(_delete);
    copyObj.set_sort(_sort);
    copyObj.set_group(_group);
    copyObj.set_col(_col);
      // ref is copied only when it is also an IModel; otherwise the copy's ref stays null rather
      // than pointing at the original.
      if (ref != null && ref instanceof IModel) {
        copyObj.setRef((IAbstractRef)((IModel)ref).deepCopy());
      }
    copyObj.setTitle(title);
    return (T) copyObj;
  }

  @Override
  public boolean isEqualToObject(Object object) {
    if (this == object) return true;
    if (!(getClass().isInstance(object))) return false;

    SearchBoxRow other = (SearchBoxRow) object;

    if (_type == null && other._type != null) return false;
    if (_type != null && !_type.equals(other._type)) return false;
    if (_id == null && other._id != null) return false;
    if (_id != null && !_id.equals(other._id)) return false;
    // _delete and _col are compared with !=, strings with equals, and ref through its own
    // isEqualToObject.
    if (_delete != other._delete) return false;
    if (_sort == null && other._sort != null) return false;
    if (_sort != null && !_sort.equals(other._sort)) return false;
    if (_group == null && other._group != null) return false;
    if (_group != null && !_group.equals(other._group)) return false;
    if (_col != other._col) return false;
    if (ref == null && other.ref != null) return false;
    if (ref != null && !ref.isEqualToObject(other.ref)) return false;
    if (title == null && other.title != null) return false;
    if (title != null && !title.equals(other.title)) return false;
    return true;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<>();

    if (_type != null) {
      map.put("_type", _type);
    }
    if (_id != null) {
      map.put("_id", _id);
    }
      // Boxed because the map holds objects. As in the JSON output, these two keys are always
      // present.
      map.put("_delete", new Boolean(_delete));
    if (_sort != null) {
      map.put("_sort", _sort);
    }
    if (_group != null) {
      map.put("_group", _group);
    }
      map.put("_col", new Integer(_col));
    if (ref != null) {
      map.put("ref", ref.primitiveAttributesMap());
    }
    if (title != null) {
      map.put("title", title);
    }

    return map;
  }

}
