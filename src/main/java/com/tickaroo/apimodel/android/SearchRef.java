/*
 * Models a search reference that holds one query string, q. It converts the reference between
 * parsed JSON fields, a Jackson generator, a copy and a plain map under the keys _type and q. The
 * constructor presets _type to TypeName, which a parsed _type field can overwrite with whatever
 * the input holds.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ISearchRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchRef extends AbstractRef implements IParsableModel, ISearchRef {

  public static final long serialVersionUID = 0L;


  public static final String TypeName = "Tik::ApiModel::SearchRef";


  public SearchRef() {
    super();
    _type = TypeName;
  }


  @Override
  public String getQ() {
    return q;
  }

  @Override
  public void setQ(String q) {
    this.q = q;
  }


  /**
   * Query text is kept verbatim; a null q is left out of both the JSON output and the map.
   */
  protected String q;


  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
      for (ParsedField field: parsedFields) {
          switch(field.name) {

            case "_type":
              _type = field.stringValue;
              break;

            case "q":
              q = field.stringValue;
              break;

          // In strict mode any key other than _type and q throws an IOException. Without strict
          // mode such keys are ignored.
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


    if (q != null) {
      jsonGenerator.writeStringField("q", q);
    }

    }

  @Override
  public <T extends IModel> T deepCopy() {
    ISearchRef copyObj = new SearchRef();
    copyObj.set_type(_type);
    // Strings are immutable, so sharing q makes this copy as independent as a deep copy would be.
    copyObj.setQ(q);
    return (T) copyObj;
  }

  @Override
  public boolean isEqualToObject(Object object) {
    if (this == object) return true;
    if (!(getClass().isInstance(object))) return false;

    SearchRef other = (SearchRef) object;

    if (_type == null && other._type != null) return false;
    if (_type != null && !_type.equals(other._type)) return false;
    // Two refs match only if their q values are both null or equal, and the same holds for _type.
    if (q == null && other.q != null) return false;
    if (q != null && !q.equals(other.q)) return false;
    return true;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<>();

    if (_type != null) {
      map.put("_type", _type);
    }
    if (q != null) {
      map.put("q", q);
    }

    return map;
  }

}
