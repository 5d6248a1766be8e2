/*
 * Carries a target group string and a row item, on top of the id, delete flag, sort, group, column
 * and failure and success action arrays it inherits. updateJsonAttributes fills it from a parser's
 * ParsedField list. writeJsonAttributes and primitiveAttributesMap turn it back into JSON or a
 * nested map, and deepCopy and isEqualToObject walk the same attributes. Nested actions and the
 * item are handled recursively through their own model methods where they implement IModel, and
 * FastJsonParser writes their JSON bodies.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractRow;
import com.tickaroo.apimodel.IEmptyMessageAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyMessageAction
	extends AbstractAction
	implements IParsableModel, 
		IEmptyMessageAction
{

	
    public EmptyMessageAction() { 
        super();
        // _type starts as TypeName, so a fresh object serializes with its own tag.
        _type = TypeName;
    }       
    
    public static final String TypeName = "Tik::ApiModel::EmptyMessageAction";
    
    public static final long serialVersionUID = 0;       
    protected String targetGroup;
    /**
     * Nested row, parsed from an object value and written through FastJsonParser. It is compared
     * and mapped by its own model methods.
     */
    protected IAbstractRow item;
        
    
    
    public String getTargetGroup() {
    	return targetGroup;
    }
    
    public void setTargetGroup(String targetGroup) {
    	this.targetGroup = targetGroup;
    }
        
    
    
    public IAbstractRow getItem() {
    	return item;
    }
    
    public void setItem(IAbstractRow item) {
    	this.item = item;
    }
        
    
    
    
    /**
     * Fields are applied in list order, so a repeated key keeps its last value. Unknown keys are
     * ignored unless the flag is set; then the first one throws after the earlier fields have been
     * applied.
     */
    @Override public void updateJsonAttributes(List<ParsedField> parsedFields, boolean throwExceptionIfNotContainedInJsonPojo) throws IOException {
        for (ParsedField field : parsedFields) {
            switch (field.name) {
                case "_type":
                    this._type = field.stringValue;
                break;
                case "_id":
                    this._id = field.stringValue;
                break;
                case "_delete":
                    this._delete = field.booleanValue;
                break;
                case "_sort":
                    this._sort = field.stringValue;
                break;
                case "_group":
                    this._group = field.stringValue;
                break;
                case "_col":
                    this._col = field.intValue;
                break;
                case "failure_actions":
                    // The list is copied into a fresh array of exactly its size, so toArray fills
                    // that array in place. An element that is not an IAbstractAction makes toArray
                    // throw ArrayStoreException.
                    this.failureActions = new IAbstractAction[field.listValue.size()];
                    field.listValue.toArray(this.failureActions);
                break;
                case "sucess_actions":
                    this.sucessActions = new IAbstractAction[field.listValue.size()];
                    field.listValue.toArray(this.sucessActions);
                break;
                case "target_group":
                    this.targetGroup = field.stringValue;
                break;
                case "item":
                    // A parsed object that is not an IAbstractRow fails here with
                    // ClassCastException.
                    this.item = (IAbstractRow)field.objectValue;
                break;

                default:
                    if (throwExceptionIfNotContainedInJsonPojo) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
            }
        }
    }

    
    /**
     * Emits key/value pairs into an object the caller has already opened. _delete and _col are
     * always written, even at false or 0. Each array or nested object gets its key written first
     * and its body from FastJsonParser, which keeps the key and value paired. Null values are
     * omitted entirely.
     */
    public void writeJsonAttributes(JsonGenerator jsonGenerator) throws IOException {
        if (_type != null) {jsonGenerator.writeStringField("_type", this._type);}
        if (_id != null) {jsonGenerator.writeStringField("_id", this._id);}
        jsonGenerator.writeBooleanField("_delete", this._delete);
        if (_sort != null) {jsonGenerator.writeStringField("_sort", this._sort);}
        if (_group != null) {jsonGenerator.writeStringField("_group", this._group);}
        jsonGenerator.writeNumberField("_col", this._col);
        if (failureActions != null) {jsonGenerator.writeFieldName("failure_actions"); FastJsonParser.serializeArray(jsonGenerator, this.failureActions);}
        if (sucessActions != null) {jsonGenerator.writeFieldName("sucess_actions"); FastJsonParser.serializeArray(jsonGenerator, this.sucessActions);}
        if (targetGroup != null) {jsonGenerator.writeStringField("target_group", this.targetGroup);}
        if (item != null) {jsonGenerator.writeFieldName("item"); FastJsonParser.serializeObject(jsonGenerator, this.item);}

    }

    /**
     * Arrays become lists and the item becomes a nested map. Action elements that are not IModels
     * are put in as they are.
     */
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> r = new HashMap<>();
        if (_type != null) {r.put("_type", _type);}
        if (_id != null) {r.put("_id", this._id);}
        r.put("_delete", new Boolean(this._delete));
        if (_sort != null) {r.put("_sort", this._sort);}
        if (_group != null) {r.put("_group", this._group);}
        r.put("_col", new Integer(this._col));
        // Empty arrays are left out, so null and zero-length arrays give the same map. The actions
        // that are IModels go in as nested maps.
        if (failureActions != null && failureActions.length > 0) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < failureActions.length; i++) {
                IAbstractAction subValue = failureActions[i];
                list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            r.put("failure_actions", list);
        }
        if (sucessActions != null && sucessActions.length > 0) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < sucessActions.length; i++) {
                IAbstractAction subValue = sucessActions[i];
                list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            r.put("sucess_actions", list);
        }
        if (targetGroup != null) {r.put("target_group", this.targetGroup);}
        if (item != null) {r.put("item", this.item.primitiveAttributesMap());}
        return r;
    }
    
	@SuppressWarnings("unchecked")
	@Override public <T extends IModel> T deepCopy() {
		EmptyMessageAction copyObj = new EmptyMessageAction();
		copyObj.set_type(_type);

		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);

		// Each element is deep-copied when it is an IModel and shared otherwise. A null element
		// fails the instanceof test and stays null: [a, null] copies to [copy of a, null].
		if (failureActions != null) {
			IAbstractAction[] copyArray = new IAbstractAction[failureActions.length];
			for (int i = 0; i < failureActions.length; i++) {
				IAbstractAction subValue = failureActions[i];
				IAbstractAction copySubValue; 

					copySubValue = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
				copyArray[i] = copySubValue;
		    }
			copyObj.setFailureActions(copyArray);
		}

		if (sucessActions != null) {
			IAbstractAction[] copyArray = new IAbstractAction[sucessActions.length];
			for (int i = 0; i < sucessActions.length; i++) {
				IAbstractAction subValue = sucessActions[i];
				IAbstractAction copySubValue; 

					copySubValue = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue;
				copyArray[i] = copySubValue;
		    }
			copyObj.setSucessActions(copyArray);
		}

		copyObj.setTargetGroup(targetGroup);

		if (item != null) {
			if (item instanceof IModel) {
				copyObj.setItem((IAbstractRow)((IModel)item).deepCopy());
			}
		}

		return (T) copyObj;
	}
	
	
	
	@SuppressWarnings("unchecked")
	@Override public boolean isEqualToObject(Object other) {
		if (this == other) {
			return true; 
		}
		// isInstance lets subclass instances through, so swapping the operands can change the
		// result.
		if (!(this.getClass().isInstance(other))) {
			return false; 
		}
		EmptyMessageAction otherObj = (EmptyMessageAction) other;

		{
			String val = this._type;
			String otherVal = otherObj._type;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}

		{
			String val = this._id;
			String otherVal = otherObj._id;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}
		if (this._delete != otherObj._delete) {
	        	return false;
	        }
		{
			String val = this._sort;
			String otherVal = otherObj._sort;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}
		{
			String val = this._group;
			String otherVal = otherObj._group;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}
		if (this._col != otherObj._col) {
	        	return false;
	        }

		{
			IAbstractAction[] val = this.failureActions;
			IAbstractAction[] otherVal = otherObj.failureActions;
			if (((val == null && otherVal != null)) || ((val != null && otherVal == null))) {
				return false;
			}
			if ((val != null) && (otherVal != null)) {
				if (val.length != otherVal.length) {
					return false;
				}
				for (int i = 0; i < val.length; i++) {
					IAbstractAction valArrayElement = val[i];
					IAbstractAction otherValArrayElement = otherVal[i];
					// Model elements compare by their own isEqualToObject. Other elements use
					// equals, and two nulls count as equal.
					if (valArrayElement instanceof IModel) {
						if (!((IModel)valArrayElement).isEqualToObject(otherValArrayElement)) {
							return false;
						}
					} else if (valArrayElement == null ? otherValArrayElement != null : !valArrayElement.equals(otherValArrayElement)) {
						return false;
					}
				}
			}
		
		}
		{
			IAbstractAction[] val = this.sucessActions;
			IAbstractAction[] otherVal = otherObj.sucessActions;
			if (((val == null && otherVal != null)) || ((val != null && otherVal == null))) {
				return false;
			}
			if ((val != null) && (otherVal != null)) {
				if (val.length != otherVal.length) {
					return false;
				}
				for (int i = 0; i < val.length; i++) {
					IAbstractAction valArrayElement = val[i];
					IAbstractAction otherValArrayElement = otherVal[i];
					if (valArrayElement instanceof IModel) {
						if (!((IModel)valArrayElement).isEqualToObject(otherValArrayElement)) {
							return false;
						}
					} else if (valArrayElement == null ? otherValArrayElement != null : !valArrayElement.equals(otherValArrayElement)) {
						return false;
					}
				}
			}
		
		}
		{
			String val = this.targetGroup;
			String otherVal = otherObj.targetGroup;
			if ((val == null && otherVal != null) || (val != null && !val.equals(otherVal))) {
	        	return false;
	        }
		}

		{
			IAbstractRow val = this.item;
			IAbstractRow otherVal = otherObj.item;
			// Two null items count as equal. Otherwise a non-null item decides, and it receives
			// the other item, possibly null, in its own isEqualToObject.
			if (val == null && otherVal != null) {
				return false;
			}
			if ((val != null) && !val.isEqualToObject(otherVal)) {
		    	return false;
		    } 
		}

		return true;		
	}

	


}
