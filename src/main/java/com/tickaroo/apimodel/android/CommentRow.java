/*
 * Holds the data of one comment row and moves it between parsed JSON, a JsonGenerator, a deep
 * copy, a structural comparison and a map of plain values. Parsed fields come in through
 * updateJsonAttributes, which assigns each known name to its field. writeJsonAttributes sends the
 * same fields back out, using FastJsonParser for nested objects and arrays. deepCopy,
 * isEqualToObject and primitiveAttributesMap all walk the inherited fields _type through ref
 * first, then this class's own fields, in one fixed order. The only shared state is these fields,
 * and the constructor sets _type before any parse can replace it.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IAbstractState;
import com.tickaroo.apimodel.IAppearable;
import com.tickaroo.apimodel.ICommentRow;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.IOwner;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentRow extends AbstractRow implements IParsableModel, ICommentRow, IMenuable, IAppearable {



	public static final long serialVersionUID = 0L;
	/**
	 * The constructor writes this into _type, and the unknown-field error in updateJsonAttributes
	 * spells out the same text, so a change here must be made there too.
	 */
	public static final String TypeName = "Tik::ApiModel::CommentRow";


	protected IMenu menu;
	protected String[] appearance;
	protected String text;
	/**
	 * A primitive, so it is 0 until set. It is written by writeJsonAttributes and put in the
	 * attribute map every time, so an unset value shows up as 0.
	 */
	protected int ts;
	protected IOwner owner;
	/**
	 * Read and written under the JSON key is_own, not isOwn.
	 */
	protected boolean isOwn;
	protected String icon;
	protected IAbstractState state;
	protected IRowMediaItem[] media;

	/**
	 * Constructor that make sure the type of this model is set correctly
	 */
	public CommentRow()
	{
		// A later "_type" entry in updateJsonAttributes overwrites this value, so a parsed row
		// keeps whatever type string its input carried.
		_type = TypeName;
	}

	@Override
	public IMenu getMenu() 
	{
		return menu;
	}

	@Override
	public void setMenu(IMenu menu) 
	{
		this.menu = menu;
	}

	@Override
	public String[] getAppearance() 
	{
		return appearance;
	}

	@Override
	public void setAppearance(String[] appearance) 
	{
		this.appearance = appearance;
	}

	@Override
	public String getText() 
	{
		return text;
	}

	@Override
	public void setText(String text) 
	{
		this.text = text;
	}

	@Override
	public int getTs() 
	{
		return ts;
	}

	@Override
	public void setTs(int ts) 
	{
		this.ts = ts;
	}

	@Override
	public IOwner getOwner() 
	{
		return owner;
	}

	@Override
	public void setOwner(IOwner owner) 
	{
		this.owner = owner;
	}

	@Override
	public boolean getIsOwn() 
	{
		return isOwn;
	}

	@Override
	public void setIsOwn(boolean isOwn) 
	{
		this.isOwn = isOwn;
	}

	@Override
	public String getIcon() 
	{
		return icon;
	}

	@Override
	public void setIcon(String icon) 
	{
		this.icon = icon;
	}

	@Override
	public IAbstractState getState() 
	{
		return state;
	}

	@Override
	public void setState(IAbstractState state) 
	{
		this.state = state;
	}

	@Override
	public IRowMediaItem[] getMedia() 
	{
		return media;
	}

	@Override
	public void setMedia(IRowMediaItem[] media) 
	{
		this.media = media;
	}

	@Override
	public void updateJsonAttributes(List<ParsedField> parsedAttributes, boolean rejectUnknownFields) throws IOException {
		// Entries are applied in list order, so if a name appears twice the last value wins. Each
		// case ends with continue to move on to the next entry.
		for (ParsedField entry : parsedAttributes) {
			switch (entry.name) {
				case "_type": {
					this._type = entry.stringValue;
					continue;
				}
				case "_id": {
					this._id = entry.stringValue;
					continue;
				}
				case "_delete": {
					this._delete = entry.booleanValue;
					continue;
				}
				case "_sort": {
					this._sort = entry.stringValue;
					continue;
				}
				case "_group": {
					this._group = entry.stringValue;
					continue;
				}
				case "_col": {
					this._col = entry.intValue;
					continue;
				}
				case "ref": {
					// The cast expects the parser to have already built a nested object of the
					// right type for this key. A value of another type fails here with
					// ClassCastException.
					this.ref = (com.tickaroo.apimodel.IAbstractRef) entry.objectValue;
					continue;
				}
				case "menu": {
					this.menu = (com.tickaroo.apimodel.IMenu) entry.objectValue;
					continue;
				}
				case "appearance": {
					// The array is sized to the list, so toArray fills it in place instead of
					// allocating another. An empty list gives a zero-length array, not null.
					this.appearance = new String[entry.listValue.size()];
					entry.listValue.toArray(this.appearance);
					continue;
				}
				case "text": {
					this.text = entry.stringValue;
					continue;
				}
				case "ts": {
					this.ts = entry.intValue;
					continue;
				}
				case "owner": {
					this.owner = (com.tickaroo.apimodel.IOwner) entry.objectValue;
					continue;
				}
				case "is_own": {
					this.isOwn = entry.booleanValue;
					continue;
				}
				case "icon": {
					this.icon = entry.stringValue;
					continue;
				}
				case "state": {
					this.state = (com.tickaroo.apimodel.IAbstractState) entry.objectValue;
					continue;
				}
				case "media": {
					this.media = new com.tickaroo.apimodel.IRowMediaItem[entry.listValue.size()];
					entry.listValue.toArray(this.media);
					continue;
				}
				default : {
						// With the flag set, the first unknown name stops the loop, but fields
						// handled before it stay changed. For example, with entries text, is_own
						// and foo, text and isOwn are already set when foo throws. Without the
						// flag, unknown names are skipped.
						if (rejectUnknownFields) {
							throw new IOException("Unknown field " + entry.name + " on type Tik::ApiModel::CommentRow");
					}
					continue;
				}
			}
		}
	}

	@Override
	public void writeJsonAttributes(JsonGenerator jsonGen) throws IOException
	{
		// A reference field is left out when it is null, while _delete, _col, ts and is_own are
		// written every time.
		if (_type != null)
		{
			jsonGen.writeStringField("_type", _type);
		}

		if (_id != null)
		{
			jsonGen.writeStringField("_id", _id);
		}

		jsonGen.writeBooleanField("_delete", _delete);

		if (_sort != null)
		{
			jsonGen.writeStringField("_sort", _sort);
		}

		if (_group != null)
		{
			jsonGen.writeStringField("_group", _group);
		}

		jsonGen.writeNumberField("_col", _col);

		if (ref != null)
		{
			// The field name is written before serializeObject so that the nested value lands
			// under the key ref. The same pairing is used for menu, owner, state and both arrays.
			jsonGen.writeFieldName("ref");
			FastJsonParser.serializeObject(jsonGen, ref);
		}

		if (menu != null)
		{
			jsonGen.writeFieldName("menu");
			FastJsonParser.serializeObject(jsonGen, menu);
		}

		if (appearance != null)
		{
			jsonGen.writeFieldName("appearance");
			FastJsonParser.serializeArray(jsonGen, appearance);
		}

		if (text != null)
		{
			jsonGen.writeStringField("text", text);
		}

		jsonGen.writeNumberField("ts", ts);

		if (owner != null)
		{
			jsonGen.writeFieldName("owner");
			FastJsonParser.serializeObject(jsonGen, owner);
		}

		jsonGen.writeBooleanField("is_own", isOwn);

		if (icon != null)
		{
			jsonGen.writeStringField("icon", icon);
		}

		if (state != null)
		{
			jsonGen.writeFieldName("state");
			FastJsonParser.serializeObject(jsonGen, state);
		}

		if (media != null)
		{
			jsonGen.writeFieldName("media");
			FastJsonParser.serializeArray(jsonGen, media);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy()
	{
		// Strings and primitives are shared or copied by value. Nested models are cloned through
		// their own deepCopy, so the copy can change them without touching this row.
		CommentRow copyObj = new CommentRow();
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		copyObj.set_delete(this._delete);
		copyObj.set_sort(this._sort);
		copyObj.set_group(this._group);
		copyObj.set_col(this._col);
		com.tickaroo.apimodel.IAbstractRef ref = this.ref;
		// The nested object is cloned and set on the copy only when it is an IModel.
		if (ref != null && ref instanceof IModel)
		{
			copyObj.setRef((com.tickaroo.apimodel.IAbstractRef) ref.deepCopy());
		}
		com.tickaroo.apimodel.IMenu menu = this.menu;
		if (menu != null && menu instanceof IModel)
		{
			copyObj.setMenu((com.tickaroo.apimodel.IMenu) menu.deepCopy());
		}
		String[] appearance = this.appearance;
		if (appearance != null)
		{
			// A fresh array keeps later changes to one row's appearance array from showing in the
			// other row. The String elements themselves can be shared because they are immutable.
			String[] copyArray = new String[appearance.length];
			for (int i = 0; i < appearance.length; i++)
			{
				String x = appearance[i];
				copyArray[i] = x;
			}
			copyObj.setAppearance(copyArray);
		}
		copyObj.setText(this.text);
		copyObj.setTs(this.ts);
		com.tickaroo.apimodel.IOwner owner = this.owner;
		if (owner != null && owner instanceof IModel)
		{
			copyObj.setOwner((com.tickaroo.apimodel.IOwner) owner.deepCopy());
		}
		copyObj.setIsOwn(this.isOwn);
		copyObj.setIcon(this.icon);
		com.tickaroo.apimodel.IAbstractState state = this.state;
		if (state != null && state instanceof IModel)
		{
			copyObj.setState((com.tickaroo.apimodel.IAbstractState) state.deepCopy());
		}
		// The new array holds deep copies of the items that are IModels, so changing an item in
		// one row is not seen by the other.
		com.tickaroo.apimodel.IRowMediaItem[] media = this.media;
		if (media != null)
		{
			com.tickaroo.apimodel.IRowMediaItem[] copyArray = new com.tickaroo.apimodel.IRowMediaItem[media.length];
			for (int i = 0; i < media.length; i++)
			{
				com.tickaroo.apimodel.IRowMediaItem x = media[i];
				copyArray[i] = x instanceof IModel ? (com.tickaroo.apimodel.IRowMediaItem)((IModel)x).deepCopy() : x;
			}
			copyObj.setMedia(copyArray);
		}

		// The unchecked cast hands back whatever type the caller asks for. Asking for a type that
		// CommentRow does not extend or implement fails at the call site with ClassCastException.
		return (T) copyObj;
	}

	@Override
	public boolean isEqualToObject(Object other)
	{
		if(this == other)
		{
			return true;
		}

		// A null other fails this test and returns false. The test also accepts an instance of a
		// subclass of this object's class.
		if (!this.getClass().isInstance(other))
		{
			return false;
		}

		CommentRow otherRealObject = (CommentRow) other;

		Object x = this._type;
		Object y = otherRealObject._type;
		// This null-aware test is repeated for every reference field below, and null equals only
		// null. For example, _type null against "x" returns false here, and "x" against null
		// returns false because equals(null) is false.
		if (x == null && y != null)
		{
			return false;
		}
		else if (x != null && !x.equals(y))
		{
			return false;
		}
		x = this._id;
		y = otherRealObject._id;
		if (x == null && y != null)
		{
			return false;
		}
		else if (x != null && !x.equals(y))
		{
			return false;
		}
		if (this._delete != otherRealObject._delete)
		{
			return false;
		}
		x = this._sort;
		y = otherRealObject._sort;
		if (x == null && y != null)
		{
			return false;
		}
		else if (x != null && !x.equals(y))
		{
			return false;
		}
		x = this._group;
		y = otherRealObject._group;
		if (x == null && y != null)
		{
			return false;
		}
		else if (x != null && !x.equals(y))
		{
			return false;
		}
		if (this._col != otherRealObject._col)
		{
			return false;
		}
		x = this.ref;
		y = otherRealObject.ref;
		if (x == null && y != null)
		{
			return false;
		}
		else if (x != null && !((IAbstractRef) x).isEqualToObject(y))
		{
			return false;
		}
		x = this.menu;
		y = otherRealObject.menu;
		if (x == null && y != null)
		{
			return false;
		}
		else if (x != null && !((IMenu) x).isEqualToObject(y))
		{
			return false;
		}
		String[] arrayX = this.appearance;
		String[] arrayY = otherRealObject.appearance;
		// Two null arrays count as equal. One null and one non-null array do not, even when the
		// non-null one is empty.
		if ((arrayX == null && arrayY != null) || (arrayX != null && arrayY == null))
		{
			return false;
		}
		else if(arrayX != null && arrayY != null)
		{
			// Different lengths fail at once. Otherwise elements are compared at the same index,
			// so the same items in another order are not equal.
			if (arrayX.length != arrayY.length)
			{
				return false;
			}
			for (int i = 0; i < arrayX.length; i++)
			{
				x = arrayX[i];
				y = arrayY[i];
				if (x instanceof IModel)
				{
					if (!((IModel) x).isEqualToObject(y))
					{
						return false;
					}
				}
				else if (x == null ? y != null : !x.equals(y))
				{
					return false;
				}
			}
		}
		x = this.text;
		y = otherRealObject.text;
		if (x == null && y != null)
		{
			return false;
		}
		else if (x != null && !x.equals(y))
		{
			return false;
		}
		if (this.ts != otherRealObject.ts)
		{
			return false;
		}
		x = this.owner;
		y = otherRealObject.owner;
		if (x == null && y != null)
		{
			return false;
		}
		else if (x != null && !((IOwner) x).isEqualToObject(y))
		{
			return false;
		}
		if (this.isOwn != otherRealObject.isOwn)
		{
			return false;
		}
		x = this.icon;
		y = otherRealObject.icon;
		if (x == null && y != null)
		{
			return false;
		}
		else if (x != null && !x.equals(y))
		{
			return false;
		}
		x = this.state;
		y = otherRealObject.state;
		if (x == null && y != null)
		{
			return false;
		}
		else if (x != null && !((IAbstractState) x).isEqualToObject(y))
		{
			return false;
		}
		com.tickaroo.apimodel.IRowMediaItem[] arrayXmedia = this.media;
		com.tickaroo.apimodel.IRowMediaItem[] arrayYmedia = otherRealObject.media;
		if ((arrayXmedia == null && arrayYmedia != null) || (arrayXmedia != null && arrayYmedia == null))
		{
			return false;
		}
		else if(arrayXmedia != null && arrayYmedia != null)
		{
			if (arrayXmedia.length != arrayYmedia.length)
			{
				return false;
			}
			for (int i = 0; i < arrayXmedia.length; i++)
			{
				x = arrayXmedia[i];
				y = arrayYmedia[i];
				// Media items that are IModels are compared through isEqualToObject. Any other
				// item falls back to equals, with two nulls counting as equal.
				if (x instanceof IModel)
				{
					if (!((IModel) x).isEqualToObject(y))
					{
						return false;
					}
				}
				else if (x == null ? y != null : !x.equals(y))
				{
					return false;
				}
			}
		}

		return true;
	}

	@Override
	public Map<String, Object> primitiveAttributesMap()
	{
		// Builds a tree of plain values: nested models become their own maps and arrays become
		// ArrayLists. The only objects kept as they are here are media items that are not IModels.
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		if (_type != null)
		{
			attrs.put("_type", _type);
		}

		if (_id != null)
		{
			attrs.put("_id", _id);
		}
		// Primitive fields are boxed and always present, as in writeJsonAttributes.
		attrs.put("_delete", new Boolean(_delete));
		if (_sort != null)
		{
			attrs.put("_sort", _sort);
		}
		if (_group != null)
		{
			attrs.put("_group", _group);
		}
		attrs.put("_col", new Integer(_col));
		if (ref != null)
		{
			attrs.put("ref", ref.primitiveAttributesMap());
		}
		if (menu != null)
		{
			attrs.put("menu", menu.primitiveAttributesMap());
		}
		String[] appearance = this.appearance;
		// Unlike writeJsonAttributes, this leaves out an empty array as well as a null one. An
		// empty appearance array and a null one therefore give the same map.
		if (appearance != null && appearance.length > 0)
		{
			ArrayList<Object> array = new ArrayList<Object>();
			for (int i = 0; i < appearance.length; i++)
			{
				String x = appearance[i];
				array.add(x);
			}
			attrs.put("appearance", array);
		}
		if (text != null)
		{
			attrs.put("text", text);
		}
		attrs.put("ts", new Integer(ts));
		if (owner != null)
		{
			attrs.put("owner", owner.primitiveAttributesMap());
		}
		attrs.put("is_own", new Boolean(isOwn));
		if (icon != null)
		{
			attrs.put("icon", icon);
		}
		if (state != null)
		{
			attrs.put("state", state.primitiveAttributesMap());
		}
		com.tickaroo.apimodel.IRowMediaItem[] media = this.media;
		if (media != null && media.length > 0)
		{
			ArrayList<Object> array = new ArrayList<Object>();
			for (int i = 0; i < media.length; i++)
			{
				com.tickaroo.apimodel.IRowMediaItem x = media[i];
				// The list keeps the media order, so index i of the list matches media[i].
				array.add(x instanceof IModel ? ((IModel)x).primitiveAttributesMap() : x);
			}
			attrs.put("media", array);
		}

	    return attrs;
	}
}
