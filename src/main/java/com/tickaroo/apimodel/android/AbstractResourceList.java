/*
 * Holds a resource list model: a _type tag plus an array of IAbstractResource items. The model is
 * filled from parsed JSON fields, written to a JsonGenerator, deep-copied, compared field by field
 * and flattened into plain maps. updateJsonAttributes fills the fields from a list of ParsedField
 * entries, and writeJsonAttributes emits them back under the same names. deepCopy, isEqualToObject
 * and primitiveAttributesMap each walk the items array element by element. The constructor sets
 * _type to TypeName, so a new instance carries that tag until parsing or set_type replaces it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractResource;
import com.tickaroo.apimodel.IAbstractResourceList;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractResourceList extends ApiObject implements IParsableModel, IAbstractResourceList
{
    /**
     * Default _type value set by the constructor, and the type named in the strict-mode error for
     * unknown fields.
     */
    public static final String TypeName = "Tik::ApiModel::AbstractResourceList";
	
    public static final long serialVersionUID = 0L;
	
	
	
	
	
	/**
	 * Stays null until setItems runs or an "items" field is parsed; a null array is left out of
	 * JSON output, while an empty one is still written.
	 */
	protected IAbstractResource[] items;
	
	
	
	public AbstractResourceList() {
		this._type = TypeName;
	}
	
	
	
	
	
	/**
	 * @return IAbstractResource[]
	 */
	@Override
	public IAbstractResource[] getItems() {
		return items;
	}
	
	/**
	 * @param items IAbstractResource[] Default: null
	 */
	@Override
	public void setItems(IAbstractResource[] items) {
		this.items = items;
	}
	
	
	
	
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean isStrict) throws IOException {
		
		// Fields are applied in list order, so if a name appears twice the later entry wins.
		for (ParsedField field : parsedFields)
		{
				switch (field.name)
				{
				case "_type":
							this._type = field.stringValue;
							break;
				case "items":
							// Sizes a typed array to the parsed list and copies into it;
							// List.toArray throws ArrayStoreException if an element is not an
							// IAbstractResource.
							this.items = new IAbstractResource[field.listValue.size()];
							field.listValue.toArray(this.items);
							break;
					
				// In strict mode any name other than _type and items fails the whole update with
				// an IOException, but the fields before it in the list have already been applied.
				default:
					if (isStrict)
					{
						throw new IOException("Unknown field "+field.name+" on type "+TypeName);
					}
					else
					{
						// Unknown fields are ignored in non-strict mode
						continue;
					}
				};
		}		
		
	}
    
    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
    	
        if (this._type != null)
        	generator.writeStringField("_type", this._type );
        
        if (this.items != null)
        {
        	generator.writeFieldName("items");
        	// The field name must be written before the array contents that FastJsonParser emits
        	// for it.
        	FastJsonParser.serializeArray(generator, items);
        }
        
    }
	
	
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		
		AbstractResourceList copyObj = new AbstractResourceList();
		
		
		copyObj.set_type(this._type);
		
			// Builds a new array of the same length; IModel elements are replaced by their own
			// deep copies, and other elements, including nulls, are shared by reference.
			if (items != null)
            {
				IAbstractResource[] copyArray = new IAbstractResource[this.items.length];
				int index = 0;
				for (IAbstractResource subValue : this.items)
				{
					IAbstractResource subCopy = subValue instanceof IModel ? (IAbstractResource)((IModel)subValue).deepCopy() : subValue;
					copyArray[index++] = subCopy;
				}
                copyObj.setItems(copyArray);
            }
            else
            {
                // A null source array gives a null items array in the copy.
                copyObj.setItems(this.items);
            }
		
		
		
		
		
		return (T)copyObj;
	}
	
	@Override
	public boolean isEqualToObject(Object obj) {
		if (this == obj)
		{
			return true;
		}
		
		// isInstance accepts this class and its subclasses and yields false for null.
		if (!this.getClass().isInstance(obj))
		{
			return false;
		}
		
		AbstractResourceList other = (AbstractResourceList)obj;
		
		/* Compare primitive fields */
		String val;
		String otherVal;
		
		
		
		
		val = this._type;
		otherVal = other._type;
		// Two null _type values count as equal; a null on only one side, or unequal text, returns
		// false.
		if (val == null && otherVal != null)
		{
			return false;
		}
	
		if (val != null && !val.equals(otherVal))
		{
			return false;
		}
		
		
	    IAbstractResource[] array = this.items;
		IAbstractResource[] otherArray = other.items;
		if (array == null && otherArray != null){
			return false;
		}
	    
		if (array != null && otherArray == null){
			return false;
		}
	
	    // Arrays match only with equal length and pairwise-equal elements: IModel elements
	    // delegate to isEqualToObject, others use equals, and a null element matches only null.
	    // Example: [a, null] against [a, null] is true, while [a] against [a, b] fails at the
	    // length check.
	    if (array != null && otherArray != null)
	    {
	    	int arrayLen = array.length;
	        int otherLen = otherArray.length;
	        if (arrayLen != otherLen){
	        	return false;
	        }
	        int index = 0;
	        for (IAbstractResource v : array)
	        {
	            IAbstractResource val1 = v;
	            IAbstractResource otherVal1 = otherArray[index++];
	            if (val1 instanceof IModel){
	                if (!((IModel)val1).isEqualToObject(otherVal1)){
	                	return false;
	                }
	            } else if (val1 == null ? otherVal1 != null : !val1.equals(otherVal1)){
	            	return false;
	            }
	        }
	    }
		
		
		
		
		
		
		return true;
	}
	
	
	/**
	 * Keys are the JSON names. The "items" elements that are IModels are turned into maps.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Map<String, Object> primitiveAttributesMap()
	{
		Map<String, Object> attributesMap = new HashMap<String, Object>();
		
		if (this._type != null)
			attributesMap.put("_type", this._type);
		
		IAbstractResource[]
		array = this.items;
		
		// An empty items array is left out just like a null one, unlike writeJsonAttributes, which
		// still writes an empty array.
		if (array != null && array.length > 0){
		List<Object> subList = new ArrayList<Object>();
		for (IAbstractResource subValue : array){
		IAbstractResource value = subValue;
		// Non-IModel elements, nulls included, are stored as they are.
		subList.add(value instanceof IModel ? ((IModel)value).primitiveAttributesMap() : value);
		}
		attributesMap.put("items", subList);
		}
		
		
		
		
		return attributesMap;
	}
	
}
