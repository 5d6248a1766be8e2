/*
 * A media row model that carries a sync state, menu, player and ref as nested models, plus player
 * URL, playable flag, id and preview strings and an array of preview slide strings.
 * updateJsonAttributes maps snake_case JSON keys onto these fields, and writeJsonAttributes writes
 * them back under the same keys. deepCopy, isEqualToObject and primitiveAttributesMap walk the
 * fields in one fixed order. Each treats sync, menu, player and ref as IModel values and recurses
 * into them. Null fields are left out of both the JSON output and the attribute map, but
 * is_playable is always present.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractRef;
import com.tickaroo.apimodel.IMenu;
import com.tickaroo.apimodel.IMenuable;
import com.tickaroo.apimodel.IPlayable;
import com.tickaroo.apimodel.IReferable;
import com.tickaroo.apimodel.IRowMediaItem;
import com.tickaroo.apimodel.ISyncState;
import com.tickaroo.apimodel.ISyncable;
import com.tickaroo.apimodel.media.IAbstractPlayer;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowMediaItem extends AbstractRowItem implements IParsableModel, IRowMediaItem, ISyncable, IMenuable,
		IPlayable, IReferable {
	public static final long serialVersionUID = 0l;
	
	public static final String TypeName = "Tik::ApiModel::RowMediaItem";
	
	/**
	 * Nested models: deepCopy, isEqualToObject and primitiveAttributesMap cast each of these to
	 * IModel to copy, compare or flatten it.
	 */
	protected ISyncState sync;
	protected IMenu menu;
	protected IAbstractPlayer player;
	protected String playerUrl;
	/**
	 * A primitive, so it defaults to false and has no absent state. It is written to JSON and put
	 * into the attribute map every time.
	 */
	protected boolean isPlayable;
	protected IAbstractRef ref;
	protected String _id;
	protected String preview;
	protected String[] previewSlides;
	protected String previewRatio;
	
	public RowMediaItem() {
		super();
		_type = TypeName;
	}

	@Override
	public ISyncState getSync() {
		return sync;
	}
	@Override
	public void setSync(ISyncState sync) {
		this.sync = sync;
	}
	@Override
	public IMenu getMenu() {
		return menu;
	}
	@Override
	public void setMenu(IMenu menu) {
		this.menu = menu;
	}
	@Override
	public IAbstractPlayer getPlayer() {
		return player;
	}
	@Override
	public void setPlayer(IAbstractPlayer player) {
		this.player = player;
	}
	@Override
	public String getPlayerUrl() {
		return playerUrl;
	}
	@Override
	public void setPlayerUrl(String playerUrl) {
		this.playerUrl = playerUrl;
	}
	@Override
	public boolean getIsPlayable() {
		return isPlayable;
	}
	@Override
	public void setIsPlayable(boolean isPlayable) {
		this.isPlayable = isPlayable;
	}
	@Override
	public IAbstractRef getRef() {
		return ref;
	}
	@Override
	public void setRef(IAbstractRef ref) {
		this.ref = ref;
	}
	@Override
	public String get_id() {
		return _id;
	}
	@Override
	public void set_id(String _id) {
		this._id = _id;
	}
	@Override
	public String getPreview() {
		return preview;
	}
	@Override
	public void setPreview(String preview) {
		this.preview = preview;
	}
	@Override
	public String[] getPreviewSlides() {
		return previewSlides;
	}
	@Override
	public void setPreviewSlides(String[] previewSlides) {
		this.previewSlides = previewSlides;
	}
	@Override
	public String getPreviewRatio() {
		return previewRatio;
	}
	@Override
	public void setPreviewRatio(String previewRatio) {
		this.previewRatio = previewRatio;
	}
	
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean throwIfUnknownFieldsOccured) throws IOException {
		// Keys are applied in list order, and a repeated key keeps its last value. Keys not in the
		// list keep their current values. An unknown key is ignored unless
		// throwIfUnknownFieldsOccured is set; then it throws IOException after the earlier keys
		// have already been applied.
		for (ParsedField field : fields) {
			switch (field.name) {
			
			
			case "_type":
				_type = field.stringValue;
				break;

			case "sync":
				// objectValue must already hold the built nested object. The cast throws
				// ClassCastException for any other type, and a null objectValue clears the field.
				sync = (ISyncState) field.objectValue;
				break;

			case "menu":
				menu = (IMenu) field.objectValue;
				break;

			case "player":
				player = (IAbstractPlayer) field.objectValue;
				break;

			case "player_url":
				playerUrl = field.stringValue;
				break;

			case "is_playable":
				// Without an is_playable key the flag keeps its current value, which is false on a
				// new object.
				isPlayable = field.booleanValue;
				break;

			case "ref":
				ref = (IAbstractRef) field.objectValue;
				break;

			case "_id":
				_id = field.stringValue;
				break;

			case "preview":
				preview = field.stringValue;
				break;

			case "preview_slides":
				// The array is sized to the list, so toArray fills it in place. A non-String
				// element makes toArray throw ArrayStoreException.
				previewSlides = new String[field.listValue.size()];
				field.listValue.toArray(previewSlides);
				break;

			case "preview_ratio":
				previewRatio = field.stringValue;
				break;
			
			
			default:
				if(throwIfUnknownFieldsOccured) {
					throw new IOException("Unknown field " + field.name+ " on type Tik::ApiModel::RowMediaItem" );
				}
			}
		}
	}
	
	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		if(_type != null) {
			generator.writeStringField("_type",_type);
		}
		if(sync != null) {
			generator.writeFieldName("sync");
			FastJsonParser.serializeObject(generator,sync);
		}
		if(menu != null) {
			generator.writeFieldName("menu");
			FastJsonParser.serializeObject(generator,menu);
		}
		if(player != null) {
			generator.writeFieldName("player");
			FastJsonParser.serializeObject(generator,player);
		}
		if(playerUrl != null) {
			generator.writeStringField("player_url",playerUrl);
		}
		// Written with no null check, unlike every other field here, because a boolean cannot be
		// null.
		generator.writeBooleanField("is_playable",isPlayable);
		if(ref != null) {
			generator.writeFieldName("ref");
			FastJsonParser.serializeObject(generator,ref);
		}
		if(_id != null) {
			generator.writeStringField("_id",_id);
		}
		if(preview != null) {
			generator.writeStringField("preview",preview);
		}
		// An empty previewSlides array is still handed to serializeArray here, whereas
		// primitiveAttributesMap leaves it out.
		if(previewSlides != null) {
			generator.writeFieldName("preview_slides");
			FastJsonParser.serializeArray(generator,previewSlides);
		}
		if(previewRatio != null) {
			generator.writeStringField("preview_ratio",previewRatio);
		}
	}

	@Override
	public <T extends IModel> T deepCopy() {
		RowMediaItem copyObj = new RowMediaItem();
		copyObj.set_type(this._type);
		// Each nested model is replaced by its own deep copy only when non-null; otherwise the
		// setter is skipped.
		IModel subValueSync = (IModel) this.sync;
		if(subValueSync != null && subValueSync instanceof IModel) {
			copyObj.setSync((ISyncState) subValueSync.deepCopy());
		}
		IModel subValueMenu = (IModel) this.menu;
		if(subValueMenu != null && subValueMenu instanceof IModel) {
			copyObj.setMenu((IMenu) subValueMenu.deepCopy());
		}
		IModel subValuePlayer = (IModel) this.player;
		if(subValuePlayer != null && subValuePlayer instanceof IModel) {
			copyObj.setPlayer((IAbstractPlayer) subValuePlayer.deepCopy());
		}
		// Strings are immutable, so they are shared rather than copied.
		copyObj.setPlayerUrl(this.playerUrl);
		copyObj.setIsPlayable(this.isPlayable);
		IModel subValueRef = (IModel) this.ref;
		if(subValueRef != null && subValueRef instanceof IModel) {
			copyObj.setRef((IAbstractRef) subValueRef.deepCopy());
		}
		copyObj.set_id(this._id);
		copyObj.setPreview(this.preview);
		if(previewSlides != null) {
			// A new array is made so that changing a slot in the copy's slides does not reach this
			// object. The String elements themselves are shared.
			String [] copyArray = new String [previewSlides.length];
			for (int i = 0; i < previewSlides.length; i++) {
				String subValue = previewSlides[i];	
				copyArray [i] = subValue;
			}
			copyObj.setPreviewSlides(copyArray);
		}
		copyObj.setPreviewRatio(this.previewRatio);
		// Unchecked cast: a caller that asks for a T that RowMediaItem does not implement gets
		// ClassCastException at the call site.
		return (T) copyObj;
	}
	
	@Override
	public boolean isEqualToObject(Object obj) {
		if(this == obj) {
			return true;
		}
		// isInstance accepts this class or a subclass and rejects null, so a null argument yields
		// false.
		if(!(getClass().isInstance(obj))) {
			return false;
		}
		RowMediaItem that = (RowMediaItem) obj;
		
		String thisType = this._type;
		String thatType = that._type;
		if(thisType == null && thatType != null) {
			return false;
		} else if (thisType != null && !thisType.equals(thatType)) {
			return false;
		}
		ISyncState thisSync = this.sync;
		ISyncState thatSync = that.sync;
		// A null nested model equals only null. A non-null one decides through its own
		// isEqualToObject, which is passed that.sync even when it is null.
		if(thisSync == null && thatSync != null) {
			return false;
		} else if (thisSync != null) {
			if(!(((IModel) thisSync).isEqualToObject(thatSync))) {
				return false;
			}
		}
		IMenu thisMenu = this.menu;
		IMenu thatMenu = that.menu;
		if(thisMenu == null && thatMenu != null) {
			return false;
		} else if (thisMenu != null) {
			if(!(((IModel) thisMenu).isEqualToObject(thatMenu))) {
				return false;
			}
		}
		IAbstractPlayer thisPlayer = this.player;
		IAbstractPlayer thatPlayer = that.player;
		if(thisPlayer == null && thatPlayer != null) {
			return false;
		} else if (thisPlayer != null) {
			if(!(((IModel) thisPlayer).isEqualToObject(thatPlayer))) {
				return false;
			}
		}
		String thisPlayerUrl = this.playerUrl;
		String thatPlayerUrl = that.playerUrl;
		if(thisPlayerUrl == null && thatPlayerUrl != null) {
			return false;
		} else if (thisPlayerUrl != null && !thisPlayerUrl.equals(thatPlayerUrl)) {
			return false;
		}
		// Plain primitive comparison; there is no null case to handle.
		if (this.isPlayable != that.isPlayable) {
			return false;
		}
		IAbstractRef thisRef = this.ref;
		IAbstractRef thatRef = that.ref;
		if(thisRef == null && thatRef != null) {
			return false;
		} else if (thisRef != null) {
			if(!(((IModel) thisRef).isEqualToObject(thatRef))) {
				return false;
			}
		}
		String thisId = this._id;
		String thatId = that._id;
		if(thisId == null && thatId != null) {
			return false;
		} else if (thisId != null && !thisId.equals(thatId)) {
			return false;
		}
		String thisPreview = this.preview;
		String thatPreview = that.preview;
		if(thisPreview == null && thatPreview != null) {
			return false;
		} else if (thisPreview != null && !thisPreview.equals(thatPreview)) {
			return false;
		}
		String [] thisArray = this.previewSlides;
		String [] thatArray = that.previewSlides;
		// Null equals only null. Otherwise lengths must match, and then the slides are compared by
		// index until the first mismatch, so two 2-slide arrays that differ only in their second
		// slide fail at index 1.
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
		String thisPreviewRatio = this.previewRatio;
		String thatPreviewRatio = that.previewRatio;
		if(thisPreviewRatio == null && thatPreviewRatio != null) {
			return false;
		} else if (thisPreviewRatio != null && !thisPreviewRatio.equals(thatPreviewRatio)) {
			return false;
		}

			
		return true;
	}
	
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> attrMap = new HashMap<String, Object>();
		if(_type != null) {
			attrMap.put("_type", _type);
		}
		if(sync != null) {
			// Nested models are flattened into their own attribute maps, so nested values appear
			// as maps rather than model objects.
			attrMap.put("sync", (Object) ((IModel) sync).primitiveAttributesMap());
		}
		if(menu != null) {
			attrMap.put("menu", (Object) ((IModel) menu).primitiveAttributesMap());
		}
		if(player != null) {
			attrMap.put("player", (Object) ((IModel) player).primitiveAttributesMap());
		}
		if(playerUrl != null) {
			attrMap.put("player_url", playerUrl);
		}
		// Always present in the map, boxed as a Boolean.
		attrMap.put("is_playable", new Boolean(isPlayable));
		if(ref != null) {
			attrMap.put("ref", (Object) ((IModel) ref).primitiveAttributesMap());
		}
		if(_id != null) {
			attrMap.put("_id", _id);
		}
		if(preview != null) {
			attrMap.put("preview", preview);
		}
		// Unlike writeJsonAttributes, an empty previewSlides array is left out, so empty and null
		// arrays give the same map. The list is a new list holding the same strings.
		if(previewSlides != null && previewSlides.length > 0) {
			List<String> primitiveList = new ArrayList<>();
			for (int i = 0; i < previewSlides.length; i++) {
				String subValue = previewSlides[i];
				primitiveList.add(subValue);
			}
			attrMap.put("preview_slides",primitiveList);
		}
		if(previewRatio != null) {
			attrMap.put("preview_ratio", previewRatio);
		}
		return attrMap;
	}
}
