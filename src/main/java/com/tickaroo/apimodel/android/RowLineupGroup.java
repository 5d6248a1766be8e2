/*
 * A row model that holds a title and an array of player rows, and stamps its type name into _type
 * when constructed. updateJsonAttributes fills the fields from parsed name/value pairs.
 * writeJsonAttributes writes them back under the same JSON keys and skips null fields. deepCopy,
 * isEqualToObject and primitiveAttributesMap each walk the same three fields, recursing into any
 * player that is an IModel.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IRowLineupGroup;
import com.tickaroo.apimodel.IRowPlayer;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowLineupGroup extends AbstractRowItem implements IParsableModel, IRowLineupGroup {
	public static final long serialVersionUID = 0l;
	
	/**
	 * The constructor stores this in _type, so a fresh object carries this name until a parsed
	 * "_type" field replaces it.
	 */
	public static final String TypeName = "Tik::ApiModel::RowLineupGroup";
	
	protected String title;
	protected IRowPlayer[] players;
	
	public RowLineupGroup() {
		super();
		_type = TypeName;
	}

	@Override
	public String getTitle() {
		return title;
	}
	
	@Override
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public IRowPlayer[] getPlayers() {
		return players;
	}
	
	@Override
	public void setPlayers(IRowPlayer[] players) {
		this.players = players;
	}
	
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean throwIfUnknownFieldsOccured) throws IOException {
		// Fields are applied in list order, so a key that appears twice keeps its last value, and
		// keys absent from the list leave the current value unchanged. With
		// throwIfUnknownFieldsOccured set, the first unknown key throws, after any earlier fields
		// in the list have already been applied.
		for (ParsedField field : fields) {
			switch (field.name) {
			
			
			case "_type":
				_type = field.stringValue;
				break;

			case "title":
				title = field.stringValue;
				break;

			case "players":
				// The array is sized to the list, so toArray fills it in place; a list of 3 parsed
				// players gives a length-3 array. An element that is not an IRowPlayer makes
				// toArray throw ArrayStoreException.
				players = new IRowPlayer[field.listValue.size()];
				field.listValue.toArray(players);
				break;
			
			
			default:
				if(throwIfUnknownFieldsOccured) {
					throw new IOException("Unknown field " + field.name+ " on type Tik::ApiModel::RowLineupGroup" );
				}
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		// Null fields are omitted rather than written as JSON null, so a reader sees them as
		// absent. A non-null but empty players array is still passed to serializeArray.
		if(_type != null) {
			generator.writeStringField("_type",_type);
		}
		if(title != null) {
			generator.writeStringField("title",title);
		}
		if(players != null) {
			generator.writeFieldName("players");
			FastJsonParser.serializeArray(generator,players);
		}
	}

	@Override
	public <T extends IModel> T deepCopy() {
		RowLineupGroup copyObj = new RowLineupGroup();
		copyObj.set_type(this._type);
		copyObj.setTitle(this.title);
		if(players != null) {
			// The array is new, and each player that is a model is deep-copied as well; other
			// players are shared between both objects.
			IRowPlayer [] copyArray = new IRowPlayer [players.length];
			for (int i = 0; i < players.length; i++) {
				IRowPlayer subValue = players[i];	
				copyArray [i] = subValue instanceof IModel ? (IRowPlayer) ((IModel) subValue).<IModel>deepCopy() : subValue;
			}
			copyObj.setPlayers(copyArray);
		}
		// Unchecked cast: the caller's T must be a supertype of RowLineupGroup, or the assignment
		// at the call site throws ClassCastException.
		return (T) copyObj;
	}
	
	@Override
	public boolean isEqualToObject(Object obj) {
		if(this == obj) {
			return true;
		}
		// isInstance accepts this exact class or a subclass and rejects null, so a null argument
		// returns false.
		if(!(getClass().isInstance(obj))) {
			return false;
		}
		RowLineupGroup that = (RowLineupGroup) obj;
		
		String thisType = this._type;
		String thatType = that._type;
		if(thisType == null && thatType != null) {
			return false;
		} else if (thisType != null && !thisType.equals(thatType)) {
			return false;
		}
		String thisTitle = this.title;
		String thatTitle = that.title;
		if(thisTitle == null && thatTitle != null) {
			return false;
		} else if (thisTitle != null && !thisTitle.equals(thatTitle)) {
			return false;
		}
		IRowPlayer [] thisArray = this.players;
		IRowPlayer [] thatArray = that.players;
		// A null array equals only a null array. Two non-null arrays must first match in length,
		// so lengths 2 and 3 fail before any player is compared.
		if(thisArray == null && thatArray != null) {
			return false;
		} else if (thisArray != null && thatArray == null) {
			return false;
		} else if (thisArray != null && thatArray != null) {
			if(thisArray.length != thatArray.length) {
				return false;
			} else {
				for (int i = 0; i < thisArray.length; i++) {
			 		IRowPlayer thisS = thisArray[i];
			 		IRowPlayer thatS = thatArray[i];
			 		// A model player is compared with its own isEqualToObject, which receives
			 		// thatS even when it is null. Any other player falls back to equals, with two
			 		// nulls counting as equal.
			 		if(thisS instanceof IModel) {
			 			if(!((IModel) thisS).isEqualToObject(thatS)) {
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
		if(title != null) {
			attrMap.put("title", title);
		}
		// Unlike the JSON output, an empty array is left out here. Players that are IModels
		// are put in as nested maps.
		if(players != null && players.length > 0) {
			List<Object> primitiveList = new ArrayList<>();
			for (int i = 0; i < players.length; i++) {
				IRowPlayer subValue = players[i];
				primitiveList.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
			}
			attrMap.put("players",primitiveList);
		}
		return attrMap;
	}
}
