/*
 * Models a get action: an action that carries a URL along with the failure_actions and
 * sucess_actions arrays it gets from AbstractAction. updateJsonAttributes reads parsed fields into
 * the members, and writeJsonAttributes writes them back under the same keys. deepCopy recursively
 * copies the nested action arrays, isEqualToObject compares the fields in a fixed order, and
 * primitiveAttributesMap turns nested actions into maps.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IGetAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetAction extends AbstractAction implements IParsableModel, IGetAction {
   public static final String TypeName = "Tik::ApiModel::GetAction";   

    public static final long serialVersionUID = 0;
	
  	/**
  	 * Read and written under the key "url". It is left out of the JSON output and the map when it
  	 * is null.
  	 */
  	protected String url;
    
     public GetAction() {
      _type = TypeName;
    }
    
 	
     public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }

 
  
    /**
     * Applies each parsed field in list order, so a repeated key keeps its last value. Any key
     * that is not listed throws an IOException when strict is true.
     */
    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict)
        throws IOException {

        for (ParsedField field : fields) {
            switch (field.name) {
                case  "_type":
                     _type = field.stringValue;
                  break;
                case  "_id":
                     _id = field.stringValue;
                  break;
                case  "_delete":
                     _delete = field.booleanValue;
                  break;
                case  "_sort":
                     _sort = field.stringValue;
                  break;
                case  "_group":
                     _group = field.stringValue;
                  break;
                case  "_col":
                     _col = field.intValue;
                  break;
                 // The parser must supply IAbstractAction elements here, because toArray into an
                 // IAbstractAction[] throws ArrayStoreException for any other element type. The
                 // same holds for sucess_actions.
                 case  "failure_actions":
                    failureActions = new IAbstractAction[field.listValue.size()];
                    field.listValue.toArray(failureActions);
                  break;
                 // The key is spelled "sucess_actions", and writeJsonAttributes and
                 // primitiveAttributesMap use the same spelling, so all three must change
                 // together.
                 case  "sucess_actions":
                    sucessActions = new IAbstractAction[field.listValue.size()];
                    field.listValue.toArray(sucessActions);
                  break;
                case  "url":
                     url = field.stringValue;
                  break;
                
                // In strict mode, fields applied before the unknown key have already been written
                // to this object.
                default:
                    if (strict) {
                        throw new IOException("Unknown field " + field.name + " on type " + TypeName);
                    }
                    break;
            }
        }
    }

    /**
     * Writes only the field entries. Both action arrays go through FastJsonParser.serializeArray,
     * and a null array is omitted while an empty one is written.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {

		if (_type !=null) generator.writeStringField("_type",_type);
		if (_id !=null) generator.writeStringField("_id",_id);
		
		generator.writeBooleanField("_delete",_delete);
		if (_sort !=null) generator.writeStringField("_sort",_sort);
		if (_group !=null) generator.writeStringField("_group",_group);
		
		generator.writeNumberField("_col",_col);
		
		if (failureActions!=null) {
            generator.writeFieldName("failure_actions");
            FastJsonParser.serializeArray(generator,failureActions);
        }
		if (sucessActions!=null) {
            generator.writeFieldName("sucess_actions");
            FastJsonParser.serializeArray(generator,sucessActions);
        }
		// url is written last, after the action arrays.
		if (url !=null) generator.writeStringField("url",url);
    }

	/**
	 * Copies each action array into a new array. Elements that implement IModel are deep-copied,
	 * and any other element is shared by reference with the original.
	 */
	@SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy(){        
        GetAction copyObj = new GetAction();

		copyObj.set_type(_type);
		copyObj.set_id(_id);
		
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		
		copyObj.set_col(_col);
		
	    {
			IAbstractAction[] items = failureActions;
			if (items != null) {
               IAbstractAction[] copyList= new IAbstractAction[items.length];
                for (int i = 0; i< items.length; i++) {
                    IAbstractAction subVal = items[i];
                    // A null element is not an instance of IModel, so it stays null in the copy.
                    copyList[i]= subVal instanceof IModel ? (IAbstractAction)((IModel)subVal).deepCopy() : subVal; 
                }
                copyObj.setFailureActions(copyList);
            }
        }
        {
			IAbstractAction[] items = sucessActions;
			if (items != null) {
               IAbstractAction[] copyList= new IAbstractAction[items.length];
                for (int i = 0; i< items.length; i++) {
                    IAbstractAction subVal = items[i];
                    copyList[i]= subVal instanceof IModel ? (IAbstractAction)((IModel)subVal).deepCopy() : subVal; 
                }
                copyObj.setSucessActions(copyList);
            }
        }
        
		copyObj.setUrl(url);
        return (T) copyObj;
    }

    /**
     * Compares _type, _id, _delete, _sort, _group, _col, failure_actions, sucess_actions and url
     * in that order, and stops at the first difference. The same reference is always equal, and an
     * object that is not of this class or a subclass never is.
     */
    @Override
    public boolean isEqualToObject(Object thatObj) {
        boolean isEqual = true;

         if (this!=thatObj) { // if this is this
            if (!getClass().isInstance(thatObj)) { // if it has the same class
              isEqual = false;
            } else {             // if values are equal
               GetAction that = (GetAction)thatObj;
    	 	   String val1 = this._type;
	 	       String val2 = that._type;
  	 	       if (val1 == null && val2 != null) {
		          isEqual = false;
	 	       }  else if (val1 != null && !val1.equals(val2)) {
		          isEqual = false;
		       }else {
					   val1 = this._id;
	 	       			val2 = that._id;
  	 	       if (val1 == null && val2 != null) {
		          isEqual = false;
	 	       }  else if (val1 != null && !val1.equals(val2)) {
		          isEqual = false;
		       } else  if ( this._delete !=  that._delete ) {
		          isEqual = false;
		       }else {
					   val1 = this._sort;
	 	       			val2 = that._sort;
  	 	       if (val1 == null && val2 != null) {
		          isEqual = false;
	 	       }  else if (val1 != null && !val1.equals(val2)) {
		          isEqual = false;
		       } else {
					   val1 = this._group;
	 	       			val2 = that._group;
  	 	       if (val1 == null && val2 != null) {
		          isEqual = false;
	 	       }  else if (val1 != null && !val1.equals(val2)) {
		          isEqual = false;
		       } else  if ( this._col !=  that._col ) {
		          isEqual = false;
		       }else {
					 // Arrays must both be null, or have the same length with equal elements at
					 // each index. IModel elements are compared through isEqualToObject, and other
					 // elements through equals with nulls matching.
					 IAbstractAction[] items5 = this.failureActions;
					 IAbstractAction[] items6 = that.failureActions;
  					 if ((items5 == null && items6 != null) || (items5 != null && items6 == null)) {
		          				isEqual = false;
  					 } else if (items5!=null && items6!=null) {
						if (items5.length != items6.length) {
							return false;
			 			}
			  
			   			for (int idx=0; idx <items5.length; idx++) {
 							IAbstractAction item5 = items5[idx];
 							IAbstractAction item6 = items6[idx];
 							if (item5 instanceof IModel) {
		 						if (!((IModel)item5).isEqualToObject(item6)) {
				 						return false;
				 					}
				 				} else if (item5 == null ? item6 != null : !item5.equals(item6)) {
				 					return false;
				 				}
		 				}
		 			}
		 			if (isEqual) {  // go deeper
						 		 IAbstractAction[] items7 = this.sucessActions;
					 			 IAbstractAction[] items8 = that.sucessActions;
  					 if ((items7 == null && items8 != null) || (items7 != null && items8 == null)) {
		          				isEqual = false;
  					 } else if (items7!=null && items8!=null) {
						// A length mismatch here makes the method return false without the element
						// loop running.
						if (items7.length != items8.length) {
							isEqual = false;
			 			}else {
			  
			   			for (int idx=0; idx <items7.length; idx++) {
 							IAbstractAction item7 = items7[idx];
 							IAbstractAction item8 = items8[idx];
 							if (item7 instanceof IModel) {
		 						if (!((IModel)item7).isEqualToObject(item8)) {
				 						return false;
				 					}
				 				} else if (item7 == null ? item8 != null : !item7.equals(item8)) {
				 					return false;
				 				}
		 				}
		 			}
  					 }
		 			// url is compared only after both action arrays have matched.
		 			if (isEqual) {  // go deeper
						 		 String val9 = this.url;
	 	       					 String val10 = that.url;
  	 	       if (val9 == null && val10 != null) {
		          isEqual = false;
	 	       }  else if (val9 != null && !val9.equals(val10)) {
		          isEqual = false;
		       }
		 			}
		 			}
		       }
		       }
		       }
		       }
            }
         }
        return isEqual;
     
    }
    
    /**
     * Returns a new HashMap in which _delete and _col are always present, while null strings and
     * empty action arrays are left out.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        HashMap<String,Object> map = new HashMap<String,Object>();
		if (_type!=null) map.put("_type",_type);
		if (_id!=null) map.put("_id",_id);
		
		map.put("_delete",new Boolean(_delete));
		if (_sort!=null) map.put("_sort",_sort);
		if (_group!=null) map.put("_group",_group);
		
		map.put("_col",new Integer(_col));
		
		 IAbstractAction[] failureActionsVal = failureActions; 
        // Empty arrays are left out, unlike in writeJsonAttributes. Elements that are IModels
        // are converted into maps.
        if ( failureActionsVal!=null && failureActionsVal.length> 0  ) {
			IAbstractAction[] appnewescol = failureActionsVal;
             ArrayList<Object> primitiveslist = new  ArrayList<Object>();
              for (int i = 0; i<appnewescol.length; i++) {
                   IAbstractAction submodel = appnewescol[i];
                    primitiveslist.add(submodel instanceof IModel ? ((IModel)submodel).primitiveAttributesMap() : submodel);
                }
              map.put("failure_actions",primitiveslist);
        } 		 IAbstractAction[] sucessActionsVal = sucessActions; 
        if ( sucessActionsVal!=null && sucessActionsVal.length> 0  ) {
			IAbstractAction[] appnewescol = sucessActionsVal;
             ArrayList<Object> primitiveslist = new  ArrayList<Object>();
              for (int i = 0; i<appnewescol.length; i++) {
                   IAbstractAction submodel = appnewescol[i];
                    primitiveslist.add(submodel instanceof IModel ? ((IModel)submodel).primitiveAttributesMap() : submodel);
                }
              map.put("sucess_actions",primitiveslist);
        } 		
		// url is put in the map only when it is non-null.
		if (url!=null) map.put("url",url);
        return map;
    } 
  }
