/*
 * Models an action that names an external tracking provider. Apart from provider, every attribute
 * is inherited, including the arrays of follow-up actions for failure and success.
 * updateJsonAttributes fills the attributes from parsed fields, and writeJsonAttributes writes
 * them back under the same keys. deepCopy, isEqualToObject and primitiveAttributesMap each walk
 * the same nine attributes in the same order. The two action arrays hold nested models and are
 * handled element by element, while _delete and _col are primitives and are always present in the
 * output.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IExternalTrackAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExternalTrackAction extends AbstractAction implements IParsableModel, IExternalTrackAction {

  public static final long serialVersionUID = 0l;

  public static final String TypeName = "Tik::ApiModel::ExternalTrackAction";

  /**
   * Provider name, written under the key provider. A null value leaves it out of both the JSON and
   * the attribute map.
   */
  protected String provider;

  /**
   * Presets the type tag so that an object built in code still serializes with it.
   */
  public ExternalTrackAction() {
    _type = TypeName;
  }

  public String getProvider() {
    return provider;
  }

  public void setProvider(String provider) {
    this.provider = provider;
  }

  /**
   * Each recognised key overwrites its field, so later duplicates win and absent keys leave fields
   * as they were. In strict mode an unknown key throws, but the fields earlier in the list stay
   * applied. The key sucess_actions is matched exactly as spelled, and writeJsonAttributes uses
   * the same spelling, so the two must change together.
   */
  @Override
  public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
    for (ParsedField field : fields) {
      switch (field.name) {
        case "_type":
        _type = field.stringValue;
        break;

        case "_id":
        _id = field.stringValue;
        break;

        case "_delete":
        // _delete and _col are filled from the parsed field's boolean and int values. As
        // primitives they are never null, only false or zero.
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

        case "failure_actions":

        // Sizing the array to the list lets toArray fill it in place, so the field gets a new
        // array of exactly that length, in list order. An element that is not an IAbstractAction
        // makes toArray throw ArrayStoreException.
        failureActions = new IAbstractAction[field.listValue.size()];
        field.listValue.toArray(failureActions);
        break;

        case "sucess_actions":

        sucessActions = new IAbstractAction[field.listValue.size()];
        field.listValue.toArray(sucessActions);
        break;

        case "provider":
        provider = field.stringValue;
        break;

        default:
          if (strict) {
            throw new IOException("Unknown field " + field.name + " on type " + TypeName);
          }


      }
    }
  }

  /**
   * Writes fields into an object the caller has already started. _delete and _col are written
   * unconditionally, so false and 0 appear in the output instead of being omitted. Null strings
   * and null arrays are left out.
   */
  @Override
  public void writeJsonAttributes(JsonGenerator generator) throws IOException {

    if (_type != null) {
      generator.writeStringField("_type", _type);
    }

    if (_id != null) {
      generator.writeStringField("_id", _id);
    }

    generator.writeBooleanField("_delete", _delete);

    if (_sort != null) {
      generator.writeStringField("_sort", _sort);
    }

    if (_group != null) {
      generator.writeStringField("_group", _group);
    }

    generator.writeNumberField("_col", _col);

    if (failureActions != null) {
      generator.writeFieldName("failure_actions");
      // An empty but non-null array is still written here, whereas primitiveAttributesMap drops
      // it.
      FastJsonParser.serializeArray(generator, failureActions);
    }

    if (sucessActions != null) {
      generator.writeFieldName("sucess_actions");
      FastJsonParser.serializeArray(generator, sucessActions);
    }

    if (provider != null) {
      generator.writeStringField("provider", provider);
    }
  }

  /**
   * Produces a separate instance. Primitives are copied by value, strings are shared because they
   * are immutable, and each action array is rebuilt.
   */
  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel> T deepCopy() {

    ExternalTrackAction copyObj = new ExternalTrackAction();
    copyObj.set_type(this._type);;

    copyObj.set_id(this._id);;

    copyObj.set_delete(this._delete);;

    copyObj.set_sort(this._sort);;

    copyObj.set_group(this._group);;

    copyObj.set_col(this._col);;

    // copy primitive array type failureActions
    IAbstractAction[] localvalueFailureActions = failureActions;
    if (localvalueFailureActions != null) {
      // create a new array and copy members
      IAbstractAction[] newArray = new IAbstractAction[localvalueFailureActions.length];
      for (int i = 0; i < localvalueFailureActions.length; i++) {
        IAbstractAction localSubValueFailureActions = localvalueFailureActions[i];
        // An element that is an IModel gets its own deep copy. Any other element, null included,
        // goes into the new array as the same reference. A source array of length 3 therefore
        // always gives a copy of length 3 in the same order.
        newArray[i] = localSubValueFailureActions instanceof IModel ? (IAbstractAction)((IModel)localSubValueFailureActions).deepCopy() : localSubValueFailureActions;
      }
      copyObj.setFailureActions(newArray);
    }


    // copy primitive array type sucessActions
    IAbstractAction[] localvalueSucessActions = sucessActions;
    if (localvalueSucessActions != null) {
      // create a new array and copy members
      IAbstractAction[] newArray = new IAbstractAction[localvalueSucessActions.length];
      for (int i = 0; i < localvalueSucessActions.length; i++) {
        IAbstractAction localSubValueSucessActions = localvalueSucessActions[i];
        newArray[i] = localSubValueSucessActions instanceof IModel ? (IAbstractAction)((IModel)localSubValueSucessActions).deepCopy() : localSubValueSucessActions;
      }
      copyObj.setSucessActions(newArray);
    }


    // copy primitive type provider
    copyObj.setProvider(this.provider);;

    return (T) copyObj;
  }

  /**
   * Checks attributes in a fixed order and stops at the first mismatch. A null argument, or one
   * that is not an instance of this class, gives false.
   */
  @Override
  public boolean isEqualToObject(Object object) {
    boolean isEqualTo = true;
    if (this == object) {
      isEqualTo = true;
    } else if (!getClass().isInstance(object)) {
      isEqualTo = false;
    } else {
      ExternalTrackAction other = (ExternalTrackAction)object;

      // check equal of primitive type _type
      String valueOfThisType = this._type;
      String valueOfOtherType = other._type;

      if (valueOfThisType == null && valueOfOtherType != null) {
        isEqualTo = false;
      } else if (valueOfThisType != null && !valueOfThisType.equals(valueOfOtherType)) {
        isEqualTo = false;
      } else {
        // check equal of primitive type _id
        String valueOfThis_id = this._id;
        String valueOfOther_id = other._id;

        if (valueOfThis_id == null && valueOfOther_id != null) {
          isEqualTo = false;
        } else if (valueOfThis_id != null && !valueOfThis_id.equals(valueOfOther_id)) {
          isEqualTo = false;
        } else {
          // check equal of primitive type _delete
          boolean valueOfThis_delete = this._delete;
          boolean valueOfOther_delete = other._delete;
          // Primitives are compared with !=, so there is no null case here.
          if (valueOfThis_delete != valueOfOther_delete) {
            isEqualTo = false;
          } else {
            // check equal of primitive type _sort
            String valueOfThis_sort = this._sort;
            String valueOfOther_sort = other._sort;

            if (valueOfThis_sort == null && valueOfOther_sort != null) {
              isEqualTo = false;
            } else if (valueOfThis_sort != null && !valueOfThis_sort.equals(valueOfOther_sort)) {
              isEqualTo = false;
            } else {
              // check equal of primitive type _group
              String valueOfThis_group = this._group;
              String valueOfOther_group = other._group;

              if (valueOfThis_group == null && valueOfOther_group != null) {
                isEqualTo = false;
              } else if (valueOfThis_group != null && !valueOfThis_group.equals(valueOfOther_group)) {
                isEqualTo = false;
              } else {
                // check equal of primitive type _col
                int valueOfThis_col = this._col;
                int valueOfOther_col = other._col;
                if (valueOfThis_col != valueOfOther_col) {
                  isEqualTo = false;
                } else {
                  // check equal of primitive type failureActions
                  IAbstractAction[] valueOfThisFailureActions = this.failureActions;
                  IAbstractAction[] valueOfOtherFailureActions = other.failureActions;

                  // Exactly one side null is a mismatch, and both null counts as equal. Lengths
                  // and elements are compared only when both arrays exist, and a length or element
                  // difference returns false at once instead of setting the flag.
                  if (valueOfThisFailureActions == null && valueOfOtherFailureActions != null) {
                    isEqualTo = false;
                  } else if (valueOfThisFailureActions != null && valueOfOtherFailureActions == null) {
                    isEqualTo = false;
                  } else {
                    if (valueOfThisFailureActions != null && valueOfOtherFailureActions != null) {
                      if (valueOfThisFailureActions.length != valueOfOtherFailureActions.length) {
                         return false;
                       } else {
                        for (int i = 0; i < valueOfThisFailureActions.length; i++)
                        {
                          IAbstractAction valueOfThisfailureActionsArray = valueOfThisFailureActions[i];
                          IAbstractAction valueOfOtherfailureActionsArray = valueOfOtherFailureActions[i];

                          // An IModel element is compared through its own isEqualToObject, which
                          // receives the other element even when that is null. Other elements use
                          // a null-aware equals, so null at the same index on both sides matches.
                          if (valueOfThisfailureActionsArray instanceof IModel) {
                            if (!((IModel)valueOfThisfailureActionsArray).isEqualToObject(valueOfOtherfailureActionsArray)) {
                              return false;
                            }
                          } else if (valueOfThisfailureActionsArray == null ? valueOfOtherfailureActionsArray != null : !valueOfThisfailureActionsArray.equals(valueOfOtherfailureActionsArray)) {
                            return false;
                          }
                        }
                      }
                    }
                    // check equal of primitive type sucessActions
                    IAbstractAction[] valueOfThisSucessActions = this.sucessActions;
                    IAbstractAction[] valueOfOtherSucessActions = other.sucessActions;

                    if (valueOfThisSucessActions == null && valueOfOtherSucessActions != null) {
                      isEqualTo = false;
                    } else if (valueOfThisSucessActions != null && valueOfOtherSucessActions == null) {
                      isEqualTo = false;
                    } else {
                      if (valueOfThisSucessActions != null && valueOfOtherSucessActions != null) {
                        if (valueOfThisSucessActions.length != valueOfOtherSucessActions.length) {
                           return false;
                         } else {
                          for (int i = 0; i < valueOfThisSucessActions.length; i++)
                          {
                            IAbstractAction valueOfThissucessActionsArray = valueOfThisSucessActions[i];
                            IAbstractAction valueOfOthersucessActionsArray = valueOfOtherSucessActions[i];

                            if (valueOfThissucessActionsArray instanceof IModel) {
                              if (!((IModel)valueOfThissucessActionsArray).isEqualToObject(valueOfOthersucessActionsArray)) {
                                return false;
                              }
                            } else if (valueOfThissucessActionsArray == null ? valueOfOthersucessActionsArray != null : !valueOfThissucessActionsArray.equals(valueOfOthersucessActionsArray)) {
                              return false;
                            }
                          }
                        }
                      }
                      // check equal of primitive type provider
                      String valueOfThisprovider = this.provider;
                      String valueOfOtherprovider = other.provider;

                      if (valueOfThisprovider == null && valueOfOtherprovider != null) {
                        isEqualTo = false;
                      } else if (valueOfThisprovider != null && !valueOfThisprovider.equals(valueOfOtherprovider)) {
                        isEqualTo = false;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return isEqualTo;
  }

  /**
   * Returns a flat map keyed by the JSON names. _delete and _col are always boxed in, while null
   * strings are skipped.
   */
  @Override
  public Map<String, Object> primitiveAttributesMap() {
    Map<String, Object> map = new HashMap<String, Object>();

    // add primitive type _type to primitive attribute map
    if (_type != null) {
      map.put("_type", _type);
    }

    // add primitive type _id to primitive attribute map
    if (_id != null) {
      map.put("_id", _id);
    }

    // add primitive type _delete to primitive attribute map
    map.put("_delete", new Boolean(_delete));

    // add primitive type _sort to primitive attribute map
    if (_sort != null) {
      map.put("_sort", _sort);
    }

    // add primitive type _group to primitive attribute map
    if (_group != null) {
      map.put("_group", _group);
    }

    // add primitive type _col to primitive attribute map
    map.put("_col", new Integer(_col));

    // add primitive array type failureActions
    IAbstractAction[] localvalueFailureActions = failureActions;
    // A null array and an empty array both add no key, so they look the same in the map. Otherwise
    // each element, in array order, becomes its own attribute map if it is an IModel and is kept
    // as it is if not.
    if (localvalueFailureActions != null && localvalueFailureActions.length > 0) {
      ArrayList<Object> primitiveAttributeList = new ArrayList<Object>();
      for (int i = 0; i < localvalueFailureActions.length; i++) {
        IAbstractAction localSubValueFailureActions = localvalueFailureActions[i];
        primitiveAttributeList.add(localSubValueFailureActions instanceof IModel ? ((IModel)localSubValueFailureActions).primitiveAttributesMap() : localSubValueFailureActions);
      }
      map.put("failure_actions", primitiveAttributeList);
    }
    // add primitive array type sucessActions
    IAbstractAction[] localvalueSucessActions = sucessActions;
    if (localvalueSucessActions != null && localvalueSucessActions.length > 0) {
      ArrayList<Object> primitiveAttributeList = new ArrayList<Object>();
      for (int i = 0; i < localvalueSucessActions.length; i++) {
        IAbstractAction localSubValueSucessActions = localvalueSucessActions[i];
        primitiveAttributeList.add(localSubValueSucessActions instanceof IModel ? ((IModel)localSubValueSucessActions).primitiveAttributesMap() : localSubValueSucessActions);
      }
      map.put("sucess_actions", primitiveAttributeList);
    }
    // add primitive type provider to primitive attribute map
    if (provider != null) {
      map.put("provider", provider);
    }
    return map;
  }
}
