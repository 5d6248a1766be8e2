/*
 * Models a list of short tickers, holding only a type string and an array of IShortTicker. Parsing
 * copies a parsed list into a fresh array, and writeJsonAttributes hands the array to
 * FastJsonParser. deepCopy and isEqualToObject work element by element, and primitiveAttributesMap
 * turns the elements into nested maps. Unlike ShortTicker, it reads and writes no _id.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IShortTicker;
import com.tickaroo.apimodel.IShortTickerList;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortTickerList extends AbstractResourceList implements IParsableModel, IShortTickerList 
{
    /**
     * The constructor stores this in _type, and parsing may replace it with the input's own _type
     * string.
     */
    public static final String TypeName = "Tik::ApiModel::ShortTickerList";
    
	protected IShortTicker[] items;
	
	public static final long serialVersionUID = 0L;
	
	public ShortTickerList()
	{
	    this._type = TypeName;
	}
	
	@Override
	public IShortTicker[] getItems() { return items; }
	
	@Override
	public void setItems(IShortTicker[] newVal) {	items = newVal; }
	
	@Override
	public void updateJsonAttributes(List<ParsedField> attributes, boolean strict) throws IOException
	{
		for (ParsedField f : attributes) {
	        switch (f.name) {

	            case "_type": _type = f.stringValue; break;
	            case "items":
	            {
	            	// The array is sized from the list so that toArray fills it in place; for
	            	// example, a list of 3 parsed tickers gives a length-3 array. An element whose
	            	// runtime type is not IShortTicker makes toArray throw ArrayStoreException.
	            	items =  new IShortTicker[f.listValue.size()];
	            	f.listValue.toArray(items);
	            	
	            	break;
	            }
	            default:
	            	// Any field other than _type and items, _id included, is an error in strict
	            	// mode and is ignored otherwise.
	            	if (strict)
	            	{
	            		throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::ShortTickerList");
	            	}
	        }
	    }
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGen) throws IOException 
	{
		if (_type != null) jsonGen.writeStringField("_type", _type);
		// A null array is omitted, but an empty one is still written, as an empty JSON array.
		if (items != null)
		{
			jsonGen.writeFieldName("items");
			FastJsonParser.serializeArray(jsonGen, items);
		}
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy()
	{
		// The copy holds deep copies of the IShortTicker objects that are IModels.
		ShortTickerList copyObj = new ShortTickerList();
	    copyObj.set_type(_type);
		{
			IShortTicker[] array = items;

			// A null array leaves the copy's items null. Null elements stay null because
			// instanceof is false for null, and elements that are not IModels are shared with the
			// original.
			if (array != null)
			{
				IShortTicker[] copyArray = new IShortTicker[array.length];
				for (int i = 0; i < array.length; i++)
				{
					IShortTicker subValue = array[i];
					{
						copyArray[i] = subValue instanceof IModel ? (IShortTicker)((IModel)subValue).deepCopy() : subValue;
					}
				}
				copyObj.setItems(copyArray);
			}
		}
		return (T)copyObj;
	}
	
	@Override
	public boolean isEqualToObject(Object obj)
	{
		boolean ret = true;
		// The isInstance test also accepts subclass instances, so the other object may be this
		// runtime class or anything below it.
		if (this != obj)
		{
			if (!getClass().isInstance(obj))
			{
				ret = false;
			} 
			else
			{
				ShortTickerList other = (ShortTickerList)obj;
				{
					String val = this._type;
					String otherVal = other._type;
					if ( val == null && otherVal != null)
					{
						ret = false;
					} 
					else if( val != null && !val.equals(otherVal) )
					{
						ret = false;
					}
				}
				{
					IShortTicker[] array = items;
					IShortTicker[] otherArray = other.items;
					if (array == null && otherArray != null)
					{
						ret = false;
					} 
					else if (array != null && otherArray == null)
					{
						ret = false;
					}
					else if (array != null && otherArray != null)
					{
						// Arrays of different length differ without any element being looked at;
						// for example, two items against one gives false at once.
						if (array.length != otherArray.length)
						{
							ret = false;
						}
						else for (int i = 0; i < array.length; i++)
						{
							IShortTicker val = array[i];
							IShortTicker otherVal = otherArray[i];
							// IModel elements are compared with isEqualToObject and others with
							// null-safe equals, and the loop stops at the first position that
							// differs.
							if (val instanceof IModel)
							{
								if (!((IModel)val).isEqualToObject(otherVal))
								{
									ret = false;
									break;
								}
							}
							else if (val == null ? otherVal != null : !val.equals(otherVal))
							{
								ret = false;
								break;
							}
						}
					}
				}
			}
		}
		return ret;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap()
	{
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (_type != null) map.put("_type", _type);
		// Unlike the JSON output, an empty array is left out here, just as null is. Elements that
		// are IModels go in as their attribute maps.
		if (items != null && items.length > 0)
		{
			IShortTicker[] array = items;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length; i++)
			{
				IShortTicker subValue = array[i];
				// The list keeps the array's order, and a null element goes in as a null entry, so
				// positions line up with items.
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
				
			}
			map.put("items", list);
		} 
		return map;
	}
}
