/*
 * A player row model that adds an eventIcons string array to the ref, title, subtitle and image
 * fields it inherits from SimpleRowItem, and stamps its type name into _type on construction. It
 * implements IRowPlayer, the element type that RowLineupGroup holds in its players array. The
 * parse, JSON write, deep copy, equality and attribute-map methods cover these six fields in the
 * same order. The write and map methods skip nulls, and every method except parsing recurses into
 * ref and image as IModel values.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IImage;
import com.tickaroo.apimodel.IRowPlayer;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowPlayer extends SimpleRowItem implements IParsableModel, IRowPlayer {
	public static final long serialVersionUID = 0l;
	
	public static final String TypeName = "Tik::ApiModel::RowPlayer";
	
	/**
	 * Held by reference: setEventIcons and getEventIcons share the caller's array, while deepCopy
	 * makes a new one.
	 */
	protected String[] eventIcons;
	
	public RowPlayer() {
		super();
		_type = TypeName;
	}

	@Override
	public String[] getEventIcons() {
		return eventIcons;
	}
	
	@Override
	public void setEventIcons(String[] eventIcons) {
		this.eventIcons = eventIcons;
	}
	
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean throwIfUnknownFieldsOccured) throws IOException {
		// Keys are applied in list order, so a repeated key keeps its last value, and keys absent
		// from the list leave fields untouched. With throwIfUnknownFieldsOccured set, the first
		// unknown key throws after the earlier keys have been applied.
		for (ParsedField field : fields) {
			switch (field.name) {
			
			
			case "_type":
				_type = field.stringValue;
				break;

			case "ref":
				// Both casts throw ClassCastException if the parsed objectValue is of another
				// type. A null objectValue clears the field.
				ref = (IAbstractRef) field.objectValue;
				break;

			case "title":
				title = field.stringValue;
				break;

			case "subtitle":
				subtitle = field.stringValue;
				break;

			case "image":
				image = (IImage) field.objectValue;
				break;

			case "event_icons":
				// The array is sized to the list so toArray fills it in place; 2 parsed icons give
				// a length-2 array. A non-String element makes it throw ArrayStoreException.
				eventIcons = new String[field.listValue.size()];
				field.listValue.toArray(eventIcons);
				break;
			
			
			default:
				if(throwIfUnknownFieldsOccured) {
					throw new IOException("Unknown field " + field.name+ " on type Tik::ApiModel::RowPlayer" );
				}
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		// Null fields are skipped, not written as JSON null. A non-null eventIcons array is passed
		// to serializeArray even when empty.
		if(_type != null) {
			generator.writeStringField("_type",_type);
		}
		if(ref != null) {
			generator.writeFieldName("ref");
			FastJsonParser.serializeObject(generator,ref);
		}
		if(title != null) {
			generator.writeStringField("title",title);
		}
		if(subtitle != null) {
			generator.writeStringField("subtitle",subtitle);
		}
		if(image != null) {
			generator.writeFieldName("image");
			FastJsonParser.serializeObject(generator,image);
		}
		if(eventIcons != null) {
			generator.writeFieldName("event_icons");
			FastJsonParser.serializeArray(generator,eventIcons);
		}
	}

	@Override
	public <T extends IModel> T deepCopy() {
		RowPlayer copyObj = new RowPlayer();
		copyObj.set_type(this._type);
		// ref and image are replaced by their own deep copies only when non-null; title and
		// subtitle strings are shared as they are immutable.
		IModel subValueRef = (IModel) this.ref;
		if(subValueRef != null && subValueRef instanceof IModel) {
			copyObj.setRef((IAbstractRef) subValueRef.deepCopy());
		}
		copyObj.setTitle(this.title);
		copyObj.setSubtitle(this.subtitle);
		IModel subValueImage = (IModel) this.image;
		if(subValueImage != null && subValueImage instanceof IModel) {
			copyObj.setImage((IImage) subValueImage.deepCopy());
		}
		if(eventIcons != null) {
			// A new array keeps the copy's icon slots independent of this object's; the strings
			// inside are shared.
			String [] copyArray = new String [eventIcons.length];
			for (int i = 0; i < eventIcons.length; i++) {
				String subValue = eventIcons[i];	
				copyArray [i] = subValue;
			}
			copyObj.setEventIcons(copyArray);
		}
		// Unchecked cast: T must be a type RowPlayer satisfies, or the call site throws
		// ClassCastException.
		return (T) copyObj;
	}
	
	@Override
	public boolean isEqualToObject(Object obj) {
		if(this == obj) {
			return true;
		}
		// Accepts this class or a subclass; null and other types return false.
		if(!(getClass().isInstance(obj))) {
			return false;
		}
		RowPlayer that = (RowPlayer) obj;
		
		String thisType = this._type;
		String thatType = that._type;
		if(thisType == null && thatType != null) {
			return false;
		} else if (thisType != null && !thisType.equals(thatType)) {
			return false;
		}
		IAbstractRef thisRef = this.ref;
		IAbstractRef thatRef = that.ref;
		// A null nested model equals only null. A non-null one delegates to its own
		// isEqualToObject, passing that.ref even if it is null.
		if(thisRef == null && thatRef != null) {
			return false;
		} else if (thisRef != null) {
			if(!(((IModel) thisRef).isEqualToObject(thatRef))) {
				return false;
			}
		}
		String thisTitle = this.title;
		String thatTitle = that.title;
		if(thisTitle == null && thatTitle != null) {
			return false;
		} else if (thisTitle != null && !thisTitle.equals(thatTitle)) {
			return false;
		}
		String thisSubtitle = this.subtitle;
		String thatSubtitle = that.subtitle;
		if(thisSubtitle == null && thatSubtitle != null) {
			return false;
		} else if (thisSubtitle != null && !thisSubtitle.equals(thatSubtitle)) {
			return false;
		}
		IImage thisImage = this.image;
		IImage thatImage = that.image;
		if(thisImage == null && thatImage != null) {
			return false;
		} else if (thisImage != null) {
			if(!(((IModel) thisImage).isEqualToObject(thatImage))) {
				return false;
			}
		}
		String [] thisArray = this.eventIcons;
		String [] thatArray = that.eventIcons;
		// Null equals only null. Non-null arrays must match in length, then by index, so arrays of
		// lengths 1 and 2 differ without comparing icons.
		if(thisArray == null && thatArray != null) {
			return false;
		} else if (thisArray != null && thatArray == null) {
			return false;
		} else if (thisArray != null && thatArray != null) {
			if(thisArray.length != thatArray.length) {
				return false;
			} else {
				for (int i = 0; i < thisArray.length; i++) {
			 		String thisS = thisArray[i];
			 		String thatS = thatArray[i];
			 		if(((Object) thisS) instanceof IModel) {
			 			if(!((IModel) (Object) thisS).isEqualToObject(thatS)) {
			 				return false;
			 			}
			 		} else {
			 			if(thisS == null ? thatS != null : !thisS.equals(thatS)) {
			 				return false;
			 			}
			 		}
			 	}
			}
		}
			
		return true;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> attrMap = new HashMap<String, Object>();
		if(_type != null) {
			attrMap.put("_type", _type);
		}
		if(ref != null) {
			attrMap.put("ref", (Object) ((IModel) ref).primitiveAttributesMap());
		}
		if(title != null) {
			attrMap.put("title", title);
		}
		if(subtitle != null) {
			attrMap.put("subtitle", subtitle);
		}
		if(image != null) {
			attrMap.put("image", (Object) ((IModel) image).primitiveAttributesMap());
		}
		// An empty eventIcons array is left out of the map, though writeJsonAttributes still
		// writes it. The map gets a new list of the same strings.
		if(eventIcons != null && eventIcons.length > 0) {
			List<String> primitiveList = new ArrayList<>();
			for (int i = 0; i < eventIcons.length; i++) {
				String subValue = eventIcons[i];
				primitiveList.add(subValue);
			}
			attrMap.put("event_icons",primitiveList);
		}
		return attrMap;
	}
}
