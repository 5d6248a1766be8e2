/*
 * Represents a reference that holds one further reference, nextRef, so instances can form a chain.
 * It converts that chain between parsed fields, JSON output, a copy, an equality check and a flat
 * map. Unlike the snake_case keys of the other models, the link travels under the literal key
 * nextRef in both directions. Copying, comparison and the map each recurse into nextRef, so their
 * cost grows with the length of the chain.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IExitProcessRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExitProcessRef extends AbstractRef implements IParsableModel, IExitProcessRef {

  public static final long serialVersionUID = 0l;

  public static final String TypeName = "Tik::ApiModel::ExitProcessRef";

  protected IAbstractRef nextRef;

  public ExitProcessRef() {
    _type = TypeName;
  }

  public IAbstractRef getNextRef() {
    return nextRef;
  }

  public void setNextRef(IAbstractRef nextRef) {
    this.nextRef = nextRef;
  }

  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
    for (ParsedField field : fields) {
      switch (field.name) {
        case "_type":
        _type = field.stringValue;
        break;

        case "nextRef":

        // The parser supplies the already-built referenced object. Anything that is not an
        // IAbstractRef makes this cast throw ClassCastException.
        nextRef = (IAbstractRef) field.objectValue;
        break;

        default:
          if (strict) {
            throw new IOException("Unknown field " + field.name + " on type " + TypeName);
          }


      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator generator) throws IOException {

    if (_type != null) {
      generator.writeStringField("_type", _type);
    }


    if (nextRef != null) {
      generator.writeFieldName("nextRef");
      FastJsonParser.serializeObject(generator, nextRef);
    }
  }

  /**
   * Copies _type and recursively copies nextRef, so a chain of three refs yields three new
   * objects. A nextRef that is not an IModel is not carried over into the copy.
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {

    ExitProcessRef copyObj = new ExitProcessRef();
    copyObj.set_type(this._type);;

    // copy model type nextRef
    IAbstractRef localvalueNextRef = nextRef;
    if (localvalueNextRef != null) {
      if (localvalueNextRef instanceof IModel) {
        copyObj.setNextRef((IAbstractRef)(((IModel)localvalueNextRef).deepCopy()));
      }
    }

    return (T) copyObj;
  }

  @Override
  public boolean isEqualToObject(Object object) {
    boolean isEqualTo = true;
    if (this == object) {
      isEqualTo = true;
    } else if (!getClass().isInstance(object)) {
      isEqualTo = false;
    } else {
      ExitProcessRef other = (ExitProcessRef)object;

      // check equal of primitive type _type
      String valueOfThisType = this._type;
      String valueOfOtherType = other._type;

      if (valueOfThisType == null && valueOfOtherType != null) {
        isEqualTo = false;
      } else if (valueOfThisType != null && !valueOfThisType.equals(valueOfOtherType)) {
        isEqualTo = false;
      } else {
        // check equal of model type nextRef
        IAbstractRef valueOfThisNextRef = this.nextRef;
        IAbstractRef valueOfOtherNextRef = other.nextRef;

        // Null on both sides counts as equal. Otherwise the comparison is handed to the linked
        // ref, which walks the chain until one side ends or differs.
        if (valueOfThisNextRef == null && valueOfOtherNextRef != null) {
          isEqualTo = false;
        } else if (valueOfThisNextRef != null && !valueOfThisNextRef.isEqualToObject(valueOfOtherNextRef)) {
          isEqualTo = false;
        }
      }
    }
    return isEqualTo;
  }

  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<String, Object>();

    // add primitive type _type to primitive attribute map
    if (_type != null) {
      map.put("_type", _type);
    }

    // add attribute map of nextRef
    if (nextRef != null) {
      // Nests the linked ref's own map, so a chain becomes maps nested one level per link.
      map.put("nextRef", nextRef.primitiveAttributesMap());
    }
    return map;
  }
}
