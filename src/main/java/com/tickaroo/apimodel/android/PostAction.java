/*
 * Holds a url and a nested post-data model on top of the fields _type, _id, _delete, _sort, _group
 * and _col and the failure and "sucess" action arrays it uses from UserAction and its ancestors.
 * updateJsonAttributes fills the object from parsed fields, and writeJsonAttributes emits JSON,
 * writing arrays through FastJsonParser.serializeArray. deepCopy copies arrays element by element,
 * isEqualToObject compares in field order, and primitiveAttributesMap flattens everything into a
 * map. The arrays differ most between these methods: null and empty are told apart in JSON but not
 * in the map, and elements may or may not be IModels.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractAction;
import com.tickaroo.apimodel.IAbstractPostData;
import com.tickaroo.apimodel.IPostAction;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostAction extends UserAction implements IParsableModel, IPostAction  {
	
	public static final long serialVersionUID = 0L;
	public static final String TypeName = "Tik::ApiModel::PostAction";

	protected String url;
	/**
	 * data is a nested model. It is parsed from objectValue, written with serializeObject, and
	 * copied, compared and mapped by its own methods.
	 */
	protected IAbstractPostData data;

	public PostAction() {
		this._type = TypeName;
	}

	
	public  String getUrl (){
		return this.url;
	}
	
	public  void setUrl (String url) {
		this.url = url;
	}
	
	public  IAbstractPostData getData (){
		return this.data;
	}
	
	public  void setData (IAbstractPostData data) {
		this.data = data;
	}
	
    /* IParsableModel specific */
	@Override
	public void updateJsonAttributes(List<ParsedField> values, boolean strict)
			throws IOException {
		// Fields apply in list order, so a repeated name keeps its last value. Unknown names are
		// skipped unless strict is true, in which case the first one throws IOException.
		for(ParsedField field : values){
			switch (field.name){
			
				
				case "_type":
					this._type  = field.stringValue;
				break;
			
				case "_id":
					this._id  = field.stringValue;
				break;
			
				case "_delete":
					this._delete  = field.booleanValue;
				break;
			
				case "_sort":
					this._sort  = field.stringValue;
				break;
			
				case "_group":
					this._group  = field.stringValue;
				break;
			
				case "_col":
					this._col  = field.intValue;
				break;
			
				case "failure_actions":
					// The array is sized from listValue and filled by toArray, replacing any
					// earlier array. An element that is not an IAbstractAction makes toArray throw
					// ArrayStoreException. A list of 3 parsed actions gives an array of length 3,
					// and an empty list gives a non-null empty array.
					this.failureActions  = new IAbstractAction[field.listValue.size()];
					field.listValue.toArray(this.failureActions);
				break;
			
				case "sucess_actions":
					// Same conversion as failure_actions, under the "sucess_actions" key.
					this.sucessActions  = new IAbstractAction[field.listValue.size()];
					field.listValue.toArray(this.sucessActions);
				break;
			
				case "url":
					this.url  = field.stringValue;
				break;
			
				case "data":
					this.data  = (IAbstractPostData)field.objectValue;
				break;
			
				default:if(strict) throw new IOException("Unknown field "+field.name+" on type "+TypeName);
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGenerator)
			throws IOException {
		
		if(this._type != null)
			jsonGenerator.writeStringField("_type",this._type);
		
		if(this._id != null)
			jsonGenerator.writeStringField("_id",this._id);
		
		// _delete and _col are primitives and are written on every call; the nullable fields are
		// skipped when null.
		jsonGenerator.writeBooleanField("_delete",this._delete);
		
		if(this._sort != null)
			jsonGenerator.writeStringField("_sort",this._sort);
		
		if(this._group != null)
			jsonGenerator.writeStringField("_group",this._group);
		
		jsonGenerator.writeNumberField("_col",this._col);
		
		// Only null suppresses the key. An empty array is still written, so it differs from null
		// in JSON but not in primitiveAttributesMap.
		if(this.failureActions != null){
			jsonGenerator.writeFieldName("failure_actions");
	        FastJsonParser.serializeArray(jsonGenerator,this.failureActions);
		}
		
		if(this.sucessActions != null){
			jsonGenerator.writeFieldName("sucess_actions");
	        FastJsonParser.serializeArray(jsonGenerator,this.sucessActions);
		}
		
		if(this.url != null){
			jsonGenerator.writeStringField("url",this.url);
		}
		
		if(this.data != null){
			jsonGenerator.writeFieldName("data");
			FastJsonParser.serializeObject(jsonGenerator, this.data);
		}
		
	}


	@SuppressWarnings( "unchecked")
	public <T extends IModel> T deepCopy() {		
	   PostAction copyObj = new PostAction();
	   copyObj.set_type(this._type);
	   copyObj.set_id(this._id);
	   copyObj.set_delete(this._delete);
	   copyObj.set_sort(this._sort);
	   copyObj.set_group(this._group);
	   copyObj.set_col(this._col);
	{
		// Each array gets its own block, so the local names array and copyArray can be reused for
		// the second one.
		IAbstractAction[] array = this.failureActions;
		if(array != null){
			IAbstractAction[] copyArray = new IAbstractAction[array.length];
			for(int i =0;i<array.length;i++){
				IAbstractAction subValue = array[i];
				
		
					// An IModel element is copied through its own deepCopy, and any other element
					// is shared by reference. A null element stays null because null instanceof
					// IModel is false.
					copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue; 
				
			}
			// The copy receives a new array, so replacing its elements never touches this action's
			// array. A null source array leaves the copy's field unset.
			copyObj.setFailureActions(copyArray);
		}
	}
	{
		IAbstractAction[] array = this.sucessActions;
		if(array != null){
			IAbstractAction[] copyArray = new IAbstractAction[array.length];
			for(int i =0;i<array.length;i++){
				IAbstractAction subValue = array[i];
				
		
					copyArray[i] = subValue instanceof IModel ? (IAbstractAction)((IModel)subValue).deepCopy() : subValue; 
				
			}
			copyObj.setSucessActions(copyArray);
		}
	}
	   copyObj.setUrl(this.url);
		 // data gets its own deepCopy, so the copy shares no post-data model with this action.
		 IAbstractPostData obj8 = this.data;
		 if(obj8 != null && obj8 instanceof IModel ){  
		    copyObj.setData((IAbstractPostData) ((IModel) obj8).deepCopy());
		 }
	   return (T) copyObj;	
	} 

	
	public boolean isEqualToObject(Object obj) {
		if(this == obj)
			return true;
			
		if(!this.getClass().isInstance(obj))
			return false;
		
		boolean equal = true;
		PostAction other = (PostAction) obj;
		 
		String thisValue = null;
		String otherValue = null;

		thisValue = this._type;
		otherValue = other._type;
		
		// Fields are checked in the same order as the JSON output, and the first difference
		// returns false.
		if (thisValue == null && otherValue != null) {
		   return false;
		} else if (thisValue != null && !thisValue.equals(otherValue)) {
		   return false;
		} else {
		  thisValue = this._id;
		  otherValue = other._id;
		  
		  if (thisValue == null && otherValue != null) {
		      return false;
		  } else if (thisValue != null && !thisValue.equals(otherValue)) {
		      return false;
		  } else {
		      if ( this._delete != other._delete) {
		  	      return false;
		      }
		    thisValue = this._sort;
		    otherValue = other._sort;
		    
		    if (thisValue == null && otherValue != null) {
		        return false;
		    } else if (thisValue != null && !thisValue.equals(otherValue)) {
		        return false;
		    } else {
		      thisValue = this._group;
		      otherValue = other._group;
		      
		      if (thisValue == null && otherValue != null) {
		          return false;
		      } else if (thisValue != null && !thisValue.equals(otherValue)) {
		          return false;
		      } else {
		          if ( this._col != other._col) {
		      	      return false;
		          }
		 IAbstractAction[] thisArray1 =  this.failureActions;
		 IAbstractAction[] otherArray1 = other.failureActions;
		 // Arrays match when both are null, or when both have the same length and every pair at
		 // the same index matches. A null array against an empty one fails.
		 if (thisArray1 == null && otherArray1 != null) {
		     return false;
		 } else if (thisArray1 != null && otherArray1 == null) {
		     return false;
		 } else { 
		   if (thisArray1 != null && otherArray1 != null ) { 
		   	if (thisArray1.length != otherArray1.length) {
		   		return false;
		   	} else {
		   		for (int i = 0; i < thisArray1.length; i++) {
		   			IAbstractAction thisValue1 = thisArray1[i];
		   			IAbstractAction otherValue1 = otherArray1[i];
		   		
		   				// An IModel element decides equality through its own isEqualToObject;
		   				// other elements use equals, where null matches only null. Element order
		   				// matters, so [a, b] against [b, a] fails.
		   				if ( (thisValue1 instanceof IModel)) {
		   					if (!((IModel) thisValue1).isEqualToObject(otherValue1)) {
		   						return false;
		   					}
		   	
		   				} else {
		       		 
		       				if (thisValue1 == null ? otherValue1 != null : !thisValue1.equals(otherValue1)) {
		        				return false;
		        			}
		        	
		   				}
		   			
		   		}
		   		
		   	}
		   }
		 }
		 // sucessActions is compared by the same rules as failureActions.
		 IAbstractAction[] thisArray2 =  this.sucessActions;
		 IAbstractAction[] otherArray2 = other.sucessActions;
		 if (thisArray2 == null && otherArray2 != null) {
		     return false;
		 } else if (thisArray2 != null && otherArray2 == null) {
		     return false;
		 } else { 
		   if (thisArray2 != null && otherArray2 != null ) { 
		   	if (thisArray2.length != otherArray2.length) {
		   		return false;
		   	} else {
		   		for (int i = 0; i < thisArray2.length; i++) {
		   			IAbstractAction thisValue2 = thisArray2[i];
		   			IAbstractAction otherValue2 = otherArray2[i];
		   		
		   				if ( (thisValue2 instanceof IModel)) {
		   					if (!((IModel) thisValue2).isEqualToObject(otherValue2)) {
		   						return false;
		   					}
		   	
		   				} else {
		       		 
		       				if (thisValue2 == null ? otherValue2 != null : !thisValue2.equals(otherValue2)) {
		        				return false;
		        			}
		        	
		   				}
		   			
		   		}
		   		
		   	}
		   }
		 }
		      thisValue = this.url;
		      otherValue = other.url;
		      
		      if (thisValue == null && otherValue != null) {
		          return false;
		      } else if (thisValue != null && !thisValue.equals(otherValue)) {
		          return false;
		      } else {
		 // When set, data is compared through its own isEqualToObject; null here matches only null
		 // there.
		 IAbstractPostData thisObj8 =  this.data;
		 IAbstractPostData otherObj8 = other.data;
		 if (thisObj8 == null && otherObj8 != null) {
		     return false;
		 } else if (thisObj8 != null && !thisObj8.isEqualToObject(otherObj8)) {
		     return false;
		 } 
		      }
		      }
		    }
		  }
		}
		
		return equal;
	}

	
	/**
	 * Keys match the JSON names, and nested models become their own attribute maps.
	 */
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String,Object> map = new HashMap<String,Object>();
		if(this._type != null)
			map.put("_type", this._type);
		
		if(this._id != null)
			map.put("_id", this._id);
		
		map.put("_delete", new Boolean(this._delete));
		
		if(this._sort != null)
			map.put("_sort", this._sort);
		
		if(this._group != null)
			map.put("_group", this._group);
		
		// _delete and _col are boxed and present in every map.
		map.put("_col", new Integer(this._col));
		{
			IAbstractAction[] array = this.failureActions;
		    // Empty arrays are left out of the map, unlike the JSON output, so null and empty look
		    // the same here. Elements that are IModels go into the list as attribute maps.
		    if(array != null && array.length >0){
		    	ArrayList<Object> list = new ArrayList<Object>();
		    	for(int i =0;i<array.length;i++){
		    	   IAbstractAction subValue = array[i];
		    	 
		    	   list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue); 
		    		
		    	}
		    	map.put("failure_actions",list);
		    }
		}
		{
			// Same treatment as failureActions: no key for null or empty, otherwise a list with
			// one entry per element.
			IAbstractAction[] array = this.sucessActions;
		    if(array != null && array.length >0){
		    	ArrayList<Object> list = new ArrayList<Object>();
		    	for(int i =0;i<array.length;i++){
		    	   IAbstractAction subValue = array[i];
		    	 
		    	   list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue); 
		    		
		    	}
		    	map.put("sucess_actions",list);
		    }
		}
		if(this.url != null)
			map.put("url", this.url);
		
		// data appears as its own attribute map, and only when set.
		if(this.data != null)
			map.put("data", this.data.primitiveAttributesMap());
		
		return map;
	}

}
