/*
 * Variant of ShortenedItemRow whose items are IRowMediaItem values, with every conversion method
 * repeated so that it works on this class's own items field. It keeps the inherited row fields and
 * more_count and parses, writes, copies, compares and maps them as the parent does. The difference
 * is that each method handles more_count before items. Callers holding it as a ShortenedItemRow
 * reach the same overridden methods and so get this class's behaviour.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.IShortenedMediaRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortenedMediaRow extends ShortenedItemRow implements IParsableModel, IShortenedMediaRow 
{
    /**
     * The constructor stores this in place of the parent's type string; parsing may replace it
     * with the input's _type.
     */
    public static final String TypeName = "Tik::ApiModel::ShortenedMediaRow";
    
	/**
	 * This field hides the inherited items field, and no method of this class reads or writes the
	 * parent's array.
	 */
	protected IRowMediaItem[] items;
	
	public static final long serialVersionUID = 0L;
	
	public ShortenedMediaRow()
	{
	    // The parent constructor runs first and sets _type to ShortenedItemRow's TypeName; this
	    // line then replaces it.
	    this._type = TypeName;
	}
	
	/**
	 * This overrides the parent's getItems with a narrower return type, so callers holding a
	 * ShortenedItemRow reference get this class's array.
	 */
	@Override
	public IRowMediaItem[] getItems() { return items; }
	
	@Override
	public void setItems(IRowMediaItem[] newVal) {	items = newVal; }
	
	@Override
	public void updateJsonAttributes(List<ParsedField> attributes, boolean strict) throws IOException
	{
		for (ParsedField f : attributes) {
	        switch (f.name) {

	            case "_type": _type = f.stringValue; break;
	            case "_id": _id = f.stringValue; break;
	            case "_delete": _delete = f.booleanValue; break;
	            case "_sort": _sort = f.stringValue; break;
	            case "_group": _group = f.stringValue; break;
	            case "_col": _col = f.intValue; break;
	            case "ref": ref = (IAbstractRef)f.objectValue; break;
	            case "more_count": moreCount = f.intValue; break;
	            case "items":
	            {
	            	// Sized from the list so that toArray fills it in place; an element that is
	            	// not an IRowMediaItem makes toArray throw ArrayStoreException.
	            	items =  new IRowMediaItem[f.listValue.size()];
	            	f.listValue.toArray(items);
	            	
	            	break;
	            }
	            default:
	            	// Without strict, unknown names are skipped. With strict, the first one
	            	// aborts, and fields already read stay set.
	            	if (strict)
	            	{
	            		throw new IOException("Unknown field " + f.name + " on type Tik::ApiModel::ShortenedMediaRow");
	            	}
	        }
	    }
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator jsonGen) throws IOException 
	{
		if (_type != null) jsonGen.writeStringField("_type", _type);
		if (_id != null) jsonGen.writeStringField("_id", _id);
		// Null object fields are omitted, while _delete, _col and more_count are written
		// unconditionally, more_count before items.
		jsonGen.writeBooleanField("_delete", _delete);
		if (_sort != null) jsonGen.writeStringField("_sort", _sort);
		if (_group != null) jsonGen.writeStringField("_group", _group);
		jsonGen.writeNumberField("_col", _col);
		if (ref != null)
		{
			jsonGen.writeFieldName("ref");
			FastJsonParser.serializeObject(jsonGen, ref);
		}
		jsonGen.writeNumberField("more_count", moreCount);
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
		// ref is deep-copied, and so are the IRowMediaItem objects that are IModels.
		ShortenedMediaRow copyObj = new ShortenedMediaRow();
	    copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);
        
		{
			// A null ref leaves the copy's ref null; a non-null one is deep-copied so that the
			// copy does not share it.
			IModel obj = (IModel)ref;
			if (obj != null && obj instanceof IModel)
			{
				copyObj.setRef((IAbstractRef)obj.<IAbstractRef>deepCopy());
			}
		}
		copyObj.setMoreCount(moreCount);
		{
			IRowMediaItem[] array = items;

			if (array != null)
			{
				IRowMediaItem[] copyArray = new IRowMediaItem[array.length];
				for (int i = 0; i < array.length; i++)
				{
					IRowMediaItem subValue = array[i];
					{
						// Null elements stay null, and elements that are not IModels are shared
						// between original and copy.
						copyArray[i] = subValue instanceof IModel ? (IRowMediaItem)((IModel)subValue).deepCopy() : subValue;
					}
				}
				copyObj.setItems(copyArray);
			}
			else copyObj.setItems(items);
		}
		return (T)copyObj;
	}
	
	@Override
	public boolean isEqualToObject(Object obj)
	{
		boolean ret = true;
		if (this != obj)
		{
			// The isInstance test accepts this runtime class or a subclass, so a plain
			// ShortenedItemRow passed here is rejected.
			if (!getClass().isInstance(obj))
			{
				ret = false;
			} 
			else
			{
				ShortenedMediaRow other = (ShortenedMediaRow)obj;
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
					int val = this.moreCount;
					int otherVal = other.moreCount;
					if (val != otherVal)
					{
						ret = false;
					}
				}
				{
					IRowMediaItem[] array = items;
					IRowMediaItem[] otherArray = other.items;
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
						// A length mismatch gives false without looking at elements; for example,
						// 3 media items against 2 differs at once.
						if (array.length != otherArray.length)
						{
							ret = false;
						}
						else for (int i = 0; i < array.length; i++)
						{
							IRowMediaItem val = array[i];
							IRowMediaItem otherVal = otherArray[i];
							// IModel elements are compared with isEqualToObject and others with
							// null-safe equals, and the loop stops at the first differing
							// position.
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
		if (_id != null) map.put("_id", _id);
		map.put("_delete", new Boolean(_delete));
		if (_sort != null) map.put("_sort", _sort);
		if (_group != null) map.put("_group", _group);
		map.put("_col", new Integer(_col));
		if (ref != null) map.put("ref", ref.primitiveAttributesMap());
		// Primitives are always present in the map, boxed. Null or empty items are left out, and
		// elements that are IModels go in as their maps.
		map.put("more_count", new Integer(moreCount));
		if (items != null && items.length > 0)
		{
			IRowMediaItem[] array = items;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length; i++)
			{
				IRowMediaItem subValue = array[i];
				// A null element goes in as a null entry, so list positions match the array's.
				list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
				
			}
			map.put("items", list);
		} 
		return map;
	}
}
