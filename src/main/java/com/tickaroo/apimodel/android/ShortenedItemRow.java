/*
 * Models a row whose own data is an array of IAbstractRowItem plus a more_count integer, on top of
 * the inherited row fields _id, _delete, _sort, _group, _col and ref. updateJsonAttributes fills
 * all of these from parsed input, and writeJsonAttributes writes them back under the same keys.
 * deepCopy, isEqualToObject and primitiveAttributesMap walk the same fields in the same order.
 * ShortenedMediaRow extends this class and repeats each method for its own items array.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractRowItem;
import com.tickaroo.apimodel.IShortenedItemRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortenedItemRow extends AbstractRow implements IParsableModel, IShortenedItemRow 
{
    public static final String TypeName = "Tik::ApiModel::ShortenedItemRow";
    
	/**
	 * ShortenedMediaRow hides this field with one of the same name, so code in that subclass never
	 * reads or writes this array.
	 */
	protected IAbstractRowItem[] items;
	/**
	 * Plain int, so it is 0 until parsed or set, and it is written to JSON and to the map even
	 * when it is 0.
	 */
	protected int moreCount;
	
	public static final long serialVersionUID = 0L;
	
	public ShortenedItemRow()
	{
	    this._type = TypeName;
	}
	
	@Override
	public IAbstractRowItem[] getItems() { return items; }
	
	@Override
	public void setItems(IAbstractRowItem[] newVal) {	items = newVal; }
	
	@Override
	public int getMoreCount() { return moreCount; }
	
	@Override
	public void setMoreCount(int newVal) {	moreCount = newVal; }
	
	@Override
	public void updateJsonAttributes(List<ParsedField> attributes, boolean strict) throws IOException
	{
		for (ParsedField f : attributes) {
	        switch (f.name) {

	            case "_type": _type = f.stringValue; break;
	            case "_id": _id = f.stringValue; break;
	            // _delete and _col take the parser's boolean and int values directly; a field
	            // absent from the input keeps its default of false or 0.
	            case "_delete": _delete = f.booleanValue; break;
	            case "_sort": _sort = f.stringValue; break;
	            case "_group": _group = f.stringValue; break;
	            case "_col": _col = f.intValue; break;
	            // ref must already be an IAbstractRef built by the parser; anything else throws
	            // ClassCastException.
	            case "ref": ref = (IAbstractRef)f.objectValue; break;
	            case "items":
	            {
	            	// Sized from the parsed list so that toArray fills this array in place; for
	            	// example, 4 parsed items give a length-4 array. An element not of type
	            	// IAbstractRowItem makes toArray throw ArrayStoreException.
	            	items =  new IAbstractRowItem[f.listValue.size()];
	            	f.listValue.toArray(items);
	            	
	            	break;
	            }
	            case "more_count": moreCount = f.intValue; break;
	            default:
	            	// Without strict, an unknown name is ignored and the loop goes on. With
	            	// strict, the first unknown name aborts parsing, and the fields already read
	            	// stay in place.
	            	if (strict)
	            	{
	            		throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::ShortenedItemRow");
	            	}
	        }
	    }
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGen) throws IOException 
	{
		if (_type != null) jsonGen.writeStringField("_type", _type);
		if (_id != null) jsonGen.writeStringField("_id", _id);
		// Primitive fields are written unconditionally while object fields are skipped when null;
		// an empty items array still comes out as [].
		jsonGen.writeBooleanField("_delete", _delete);
		if (_sort != null) jsonGen.writeStringField("_sort", _sort);
		if (_group != null) jsonGen.writeStringField("_group", _group);
		jsonGen.writeNumberField("_col", _col);
		if (ref != null)
		{
			jsonGen.writeFieldName("ref");
			FastJsonParser.serializeObject(jsonGen, ref);
		}
		if (items != null)
		{
			jsonGen.writeFieldName("items");
			FastJsonParser.serializeArray(jsonGen, items);
		}
		// more_count follows items here, whereas ShortenedMediaRow writes it before items.
		jsonGen.writeNumberField("more_count", moreCount);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy()
	{
		// ref is deep-copied, and so are the items that are IModels.
		ShortenedItemRow copyObj = new ShortenedItemRow();
	    copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);
        
		{
			// A null ref leaves the copy's ref null; otherwise the copy gets its own deep copy of
			// ref rather than sharing it.
			IModel obj = (IModel)ref;
			if (obj != null && obj instanceof IModel)
			{
				copyObj.setRef((IAbstractRef)obj.<IAbstractRef>deepCopy());
			}
		}
		{
			IAbstractRowItem[] array = items;

			// A null array stays null in the copy. Null elements stay null, and elements that are
			// not IModels are shared with the original.
			if (array != null)
			{
				IAbstractRowItem[] copyArray = new IAbstractRowItem[array.length];
				for (int i = 0; i < array.length; i++)
				{
					IAbstractRowItem subValue = array[i];
					{
						copyArray[i] = subValue instanceof IModel ? (IAbstractRowItem)((IModel)subValue).deepCopy() : subValue;
					}
				}
				copyObj.setItems(copyArray);
			}
		}
		copyObj.setMoreCount(moreCount);
		return (T)copyObj;
	}
	
	@Override
	public boolean isEqualToObject(Object obj)
	{
		boolean ret = true;
		// A call with the same object returns true at once. Otherwise a subclass instance also
		// passes the isInstance test and is compared on the fields this class declares and
		// inherits.
		if (this != obj)
		{
			if (!getClass().isInstance(obj))
			{
				ret = false;
			} 
			else
			{
				ShortenedItemRow other = (ShortenedItemRow)obj;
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
					String val = this._id;
					String otherVal = other._id;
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
					boolean val = this._delete;
					boolean otherVal = other._delete;
					// Primitive fields are compared with !=, and every field is still checked
					// after ret turns false.
					if (val != otherVal)
					{
						ret = false;
					}
				}
				{
					String val = this._sort;
					String otherVal = other._sort;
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
					String val = this._group;
					String otherVal = other._group;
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
					int val = this._col;
					int otherVal = other._col;
					if (val != otherVal)
					{
						ret = false;
					}
				}
				{
					IAbstractRef val = this.ref;
					IAbstractRef otherVal = other.ref;
					if ( val == null && otherVal != null)
					{
						ret = false;
					} 
					else if( val != null && !val.isEqualToObject(otherVal) )
					{
						ret = false;
					}
				}
				{
					IAbstractRowItem[] array = items;
					IAbstractRowItem[] otherArray = other.items;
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
						// A length mismatch decides the result without looking at elements. Equal
						// lengths are compared position by position, stopping at the first
						// difference.
						if (array.length != otherArray.length)
						{
							ret = false;
						}
						else for (int i = 0; i < array.length; i++)
						{
							IAbstractRowItem val = array[i];
							IAbstractRowItem otherVal = otherArray[i];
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
				{
					int val = this.moreCount;
					int otherVal = other.moreCount;
					if (val != otherVal)
					{
						ret = false;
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
		if (_id != null) map.put("_id", _id);
		// Primitive fields are always present in the map, boxed. Null or empty items are left out,
		// and elements that are IModels go in as their maps.
		map.put("_delete", new Boolean(_delete));
		if (_sort != null) map.put("_sort", _sort);
		if (_group != null) map.put("_group", _group);
		map.put("_col", new Integer(_col));
		// ref goes in as a nested map rather than as the object itself.
		if (ref != null) map.put("ref", ref.primitiveAttributesMap());
		if (items != null && items.length > 0)
		{
			IAbstractRowItem[] array = items;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length; i++)
			{
				IAbstractRowItem subValue = array[i];
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
				
			}
			map.put("items", list);
		}
		// more_count goes in last here, after items; a HashMap keeps no order, so only the keys
		// matter to readers.
		map.put("more_count", new Integer(moreCount));
		return map;
	}
}
