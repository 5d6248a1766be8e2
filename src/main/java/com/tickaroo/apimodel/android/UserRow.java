/*
 * Carries a row with a title, subtitle and image, plus the fields _id, _delete, _sort, _group,
 * _col and ref that are not declared here but come through AbstractRow, and converts them between
 * parsed JSON fields, JSON output and a nested key-value map. ref and image are objects, not plain
 * values: writing hands them to FastJsonParser.serializeObject, the map embeds their own
 * primitiveAttributesMap, deepCopy uses their deepCopy and equality recurses through their
 * isEqualToObject. All five methods handle the same ten keys, so a new field has to be added to
 * each of them.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IUserRow;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRow extends AbstractRow implements IParsableModel, IUserRow {

	/**
	 * Java serialization id
	 */
	public static final long serialVersionUID = 0L;

	/**
	 * Typ des ApiObjects von UserRow
	 */
	public final static String TypeName = "Tik::ApiModel::UserRow";

	/**
	 * title
	 */
	protected String title;

	/**
	 * subtitle
	 */
	protected String subtitle;

	/**
	 * image
	 */
	protected IImage image;


	/**
	 * Standard Constructor
	 */
	public UserRow() {
		super();
		// Gives a new row its API type up front; a parsed "_type" field or set_type may replace it
		// later.
		this._type=TypeName;
	}


	/**
	 * title
	 */
	@Override
	public String getTitle() {
		return title;
	}

	/**
	 * title
	 */
	@Override
	public void setTitle(String title) {
		this.title = title;
	}


	/**
	 * subtitle
	 */
	@Override
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * subtitle
	 */
	@Override
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}


	/**
	 * image
	 */
	@Override
	public IImage getImage() {
		return image;
	}

	/**
	 * image
	 */
	@Override
	public void setImage(IImage image) {
		this.image = image;
	}

	/**
	 * Update the json attributes of this object
	 * @param jsonFields List of the json parsed fields
	 * @param strict is only settable if the developer creating a model wants to disallow unknown fields.
	 * @throws IOException
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> jsonFields, boolean strict) throws IOException {
		// List order decides: a repeated name keeps its last value, and names that are absent
		// leave the current values untouched, so calling this on an existing row merges into it
		// rather than resetting it.
		for(ParsedField jsonField: jsonFields) {
			switch(jsonField.name) {
				case "_type":
					this._type = jsonField.stringValue;
					break;
				case "_id":
					this._id = jsonField.stringValue;
					break;
				case "_delete":
					this._delete = jsonField.booleanValue;
					break;
				case "_sort":
					this._sort = jsonField.stringValue;
					break;
				case "_group":
					this._group = jsonField.stringValue;
					break;
				case "_col":
					this._col = jsonField.intValue;
					break;
				case "ref":
					// The parser has already built the nested object; this cast throws
					// ClassCastException if it is not an IAbstractRef, while a null objectValue
					// simply leaves ref null.
					this.ref = (IAbstractRef)jsonField.objectValue;
					break;
				case "title":
					this.title = jsonField.stringValue;
					break;
				case "subtitle":
					this.subtitle = jsonField.stringValue;
					break;
				case "image":
					this.image = (IImage)jsonField.objectValue;
					break;
				// Without strict, unknown names are dropped; with strict, the exception stops the
				// loop after the earlier entries were already applied.
				default:
					if(strict) {
						throw new IOException("Unknown field " + jsonField.name + " on type " + TypeName);
					}
			}
		}
	}

	/**
	 * Write the json attributes of this object
	 * @param jgen json generator
	 * @throws IOException
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
		// Only the fields are written, so the caller opens and closes the JSON object. Null
		// strings and null nested objects are skipped, while _delete and _col are always written,
		// as false and 0 when unset.
		if (_type!=null)
		{
			jgen.writeStringField("_type", _type);
		}
		if (_id!=null)
		{
			jgen.writeStringField("_id", _id);
		}
		jgen.writeBooleanField("_delete", _delete);
		if (_sort!=null)
		{
			jgen.writeStringField("_sort", _sort);
		}
		if (_group!=null)
		{
			jgen.writeStringField("_group", _group);
		}
		jgen.writeNumberField("_col", _col);
		if (ref!=null)
		{
			// The field name must come first so that the nested value written by serializeObject
			// is attached to the "ref" key.
			jgen.writeFieldName("ref");
			FastJsonParser.serializeObject(jgen, ref);
		}
		if (title!=null)
		{
			jgen.writeStringField("title", title);
		}
		if (subtitle!=null)
		{
			jgen.writeStringField("subtitle", subtitle);
		}
		if (image!=null)
		{
			jgen.writeFieldName("image");
			FastJsonParser.serializeObject(jgen, image);
		}
	}

	/**
	 * Creates a deep copy of the ApiObject
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		UserRow copyObj = new UserRow();
		copyObj.set_type(_type);
		copyObj.set_id(_id);
		copyObj.set_delete(_delete);
		copyObj.set_sort(_sort);
		copyObj.set_group(_group);
		copyObj.set_col(_col);
		// A ref or image is copied through its own deepCopy only when it is an IModel; one that is
		// not is left out, so the copy keeps whatever value its constructor gave that field.
		if (ref != null && ref instanceof  IModel)
		{
			copyObj.setRef((IAbstractRef) ((IModel)ref).deepCopy());
		}
		copyObj.setTitle(title);
		copyObj.setSubtitle(subtitle);
		if (image != null && image instanceof  IModel)
		{
			copyObj.setImage((IImage) ((IModel)image).deepCopy());
		}
		return (T)copyObj;
	}

	/**
	 * Compares this object with the specified object
	 * @param obj the object to compare this object with
	 * @return true if the objects attributes are equal
	 */
	@Override
	public boolean isEqualToObject(Object obj) {
		boolean equal = true;
		if(this != obj)
		{
			if(!getClass().isInstance(obj))
			{
				equal = false;
			}
			else
			{
				// Fails on null or on an object whose class is neither this one nor a subclass of
				// it; after that, fields are checked in a fixed order and the first mismatch ends
				// the chain.
				UserRow otherObj = (UserRow)obj;
				String attrValue_type = this._type;
				String otherValue_type = otherObj._type;
				if(attrValue_type == null && otherValue_type != null || attrValue_type != null && !attrValue_type.equals(otherValue_type))
				{
					equal = false;
				}
				else
				{
					String attrValue_id = this._id;
					String otherValue_id = otherObj._id;
					if(attrValue_id == null && otherValue_id != null || attrValue_id != null && !attrValue_id.equals(otherValue_id))
					{
						equal = false;
					}
					else
					{
						if(this._delete != otherObj._delete)
						{
							equal = false;
						}
						else
						{
							String attrValue_sort = this._sort;
							String otherValue_sort = otherObj._sort;
							if(attrValue_sort == null && otherValue_sort != null || attrValue_sort != null && !attrValue_sort.equals(otherValue_sort))
							{
								equal = false;
							}
							else
							{
								String attrValue_group = this._group;
								String otherValue_group = otherObj._group;
								if(attrValue_group == null && otherValue_group != null || attrValue_group != null && !attrValue_group.equals(otherValue_group))
								{
									equal = false;
								}
								else
								{
									if(this._col != otherObj._col)
									{
										equal = false;
									}
									else
									{
										IAbstractRef attrValue_ref = this.ref;
										IAbstractRef otherValue_ref = otherObj.ref;
										// Nested objects are compared with their own
										// isEqualToObject rather than equals, so two rows holding
										// separate but matching refs count as equal.
										if(attrValue_ref == null && otherValue_ref != null || attrValue_ref != null && !attrValue_ref.isEqualToObject(otherValue_ref))
										{
											equal = false;
										}
										else
										{
											String attrValue_title = this.title;
											String otherValue_title = otherObj.title;
											if(attrValue_title == null && otherValue_title != null || attrValue_title != null && !attrValue_title.equals(otherValue_title))
											{
												equal = false;
											}
											else
											{
												String attrValue_subtitle = this.subtitle;
												String otherValue_subtitle = otherObj.subtitle;
												if(attrValue_subtitle == null && otherValue_subtitle != null || attrValue_subtitle != null && !attrValue_subtitle.equals(otherValue_subtitle))
												{
													equal = false;
												}
												else
												{
													IImage attrValue_image = this.image;
													IImage otherValue_image = otherObj.image;
													if(attrValue_image == null && otherValue_image != null || attrValue_image != null && !attrValue_image.isEqualToObject(otherValue_image))
													{
														equal = false;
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
			}
		}
		return equal;
	}

	/**
	 * A simple key value map of all primitive or primitive array attributes
	 *
	 * @return A key value map of all primitive attributes
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		// Nested ref and image go in as their own attribute maps, so the result is a tree; even a
		// row whose strings and objects are all null gets two entries, _delete and _col, since
		// those two are boxed in unconditionally.
		HashMap<String, Object> map = new HashMap<>();
		if(this._type != null)
		{
			map.put("_type", this._type);
		}
		if(this._id != null)
		{
			map.put("_id", this._id);
		}
		map.put("_delete", new Boolean(this._delete));
		if(this._sort != null)
		{
			map.put("_sort", this._sort);
		}
		if(this._group != null)
		{
			map.put("_group", this._group);
		}
		map.put("_col", new Integer(this._col));
		if(this.ref != null)
		{
			map.put("ref", this.ref.primitiveAttributesMap());
		}
		if(this.title != null)
		{
			map.put("title", this.title);
		}
		if(this.subtitle != null)
		{
			map.put("subtitle", this.subtitle);
		}
		if(this.image != null)
		{
			map.put("image", this.image.primitiveAttributesMap());
		}
		return map;
	}
}
