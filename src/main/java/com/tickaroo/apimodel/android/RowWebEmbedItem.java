/*
 * Represents a list row that holds its own reference and an IOEmbed value on top of
 * AbstractRowItem. As IReferable, it exposes the reference through getRef and setRef. The
 * remaining methods bind _type, ref and oembed to JSON parsing and writing, deep copying, equality
 * and plain-map export.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IOEmbed;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.IRowWebEmbedItem;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowWebEmbedItem extends AbstractRowItem implements IParsableModel, IRowWebEmbedItem, IReferable{

	public static final long serialVersionUID = 0;
	public static final String TypeName = "Tik::ApiModel::RowWebEmbedItem";
	protected IAbstractRef ref;
	protected IOEmbed oembed;

	public RowWebEmbedItem() {
	this._type = TypeName;
	}
	public IAbstractRef getRef() {
		return ref;
	}

	public void setRef(IAbstractRef ref) {
		this.ref = ref;
	}
	public IOEmbed getOembed() {
		return oembed;
	}

	public void setOembed(IOEmbed oembed) {
		this.oembed = oembed;
	}
	
	/**
	 * Accepts only _type, ref and oembed. A title, subtitle or image field sent for this type is
	 * ignored, or rejected with IOException when strict is true.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
		for (ParsedField parsedField : parsedFields) {
			switch (parsedField.name) {
			case "_type":
				_type = parsedField.stringValue;
				break;
			case "ref":
				ref = (IAbstractRef)parsedField.objectValue;
				break;
			case "oembed":
				oembed = (IOEmbed)parsedField.objectValue;
				break;
			default:
				if (strict) {
					throw new IOException("Unknown field " + parsedField.name + " on type Tik::ApiModel::RowWebEmbedItem");
				}
			}
		}
	}
	
	/**
	 * After writing their field names, ref and oembed are handed to
	 * FastJsonParser.serializeObject. The enclosing object is opened and closed by the caller.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator gson) throws IOException {
		if (_type != null) {
			gson.writeStringField("_type", _type);
		}
		if (ref != null) {
			gson.writeFieldName("ref");
			FastJsonParser.serializeObject(gson, ref);
		}
		if (oembed != null) {
			gson.writeFieldName("oembed");
			FastJsonParser.serializeObject(gson, oembed);
		}
	}


	/**
	 * The copy gets its own ref and oembed only when they implement IModel; otherwise they are
	 * left out, not shared.
	 */
	@SuppressWarnings({ "unchecked" })
	@Override
	public <T extends IModel> T deepCopy() {
		RowWebEmbedItem copyObj = new RowWebEmbedItem();
		copyObj.set_type(_type);
		if(ref != null && ref instanceof IModel) {
			copyObj.setRef((IAbstractRef)ref.deepCopy());
		}
		if(oembed != null && oembed instanceof IModel) {
			copyObj.setOembed((IOEmbed)oembed.deepCopy());
		}
		return (T) copyObj;
	}
	
	/**
	 * Returns true at once for the same instance. Otherwise it compares _type, then ref, then
	 * oembed, stopping at the first difference.
	 */
	@Override
	public boolean isEqualToObject(Object other) {
		boolean isEqual = true;
		if (this == other) {
			isEqual = true;
		} else if (!(getClass().isInstance(other))) {
			isEqual = false;
		} else {
			RowWebEmbedItem otherRowWebEmbedItem = (RowWebEmbedItem)other;
			if (_type == null && otherRowWebEmbedItem._type != null) {
				isEqual = false;
			} else if (_type != null && !(_type.equals(otherRowWebEmbedItem._type))) {
				isEqual = false;
			}
			else if (ref == null && otherRowWebEmbedItem.ref != null) {
				isEqual = false;
			} else if (ref != null && !(ref.isEqualToObject(otherRowWebEmbedItem.ref))) {
				isEqual = false;
			}
			else if (oembed == null && otherRowWebEmbedItem.oembed != null) {
				isEqual = false;
			} else if (oembed != null && !(oembed.isEqualToObject(otherRowWebEmbedItem.oembed))) {
				isEqual = false;
			}
		}
		return isEqual;
	}
	
	/**
	 * The ref and oembed entries are their own attribute maps, not the objects, so values at this
	 * level are only strings and maps.
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> primitiveMap = new HashMap<>();
		if (_type != null) {
			primitiveMap.put("_type", _type);
		}
		if (ref != null) {
			primitiveMap.put("ref", ref.primitiveAttributesMap());
		}
		if (oembed != null) {
			primitiveMap.put("oembed", oembed.primitiveAttributesMap());
		}
		return primitiveMap;
	}

}
