package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.ITickerMetaInfo;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This model is used for api communication.
 */

public class TickerMetaInfo extends ApiObject implements IParsableModel, ITickerMetaInfo {

	/**
	 * Type name, compared with the _type field from Json
	 */
	public static final String TypeName = "Tik::ApiModel::TickerMetaInfo";


	/**
	 * Default constructor for TickerMetaInfo. It will be setting _type to 'Tik::ApiModel::TickerMetaInfo'
     */
	public TickerMetaInfo () {
		super();
		// Set after super() so a fresh instance reports this model's type name. A parsed "_type"
		// field later replaces it.
		_type = TypeName;
	}
		
	/**
	 * Serialization version.
     */
	public static final long serialVersionUID = 0l;
	
	protected String _id;
	protected String localId;
	protected int comments;
	protected boolean following;
	protected int followers;
	protected int media;
	protected int views;
	protected boolean isOwn;

	@Override
	public String get_id() {
		return _id;
	}
	@Override
	public void set_id(String _id) {
		this._id = _id;
	}

	@Override
	public String getLocalId() {
		return localId;
	}
	@Override
	public void setLocalId(String localId) {
		this.localId = localId;
	}
	
	@Override
	public int getComments() {
		return comments;
	}
	@Override
	public void setComments(int comments) {
		this.comments = comments;
	}
	
	@Override
	public boolean getFollowing() {
		return following;
	}
	@Override
	public void setFollowing(boolean following) {
		this.following = following;
	}

	@Override
	public int getFollowers() {
		return followers;
	}
	@Override
	public void setFollowers(int followers) {
		this.followers = followers;
	}

	@Override
	public int getMedia() {
		return media;
	}
	@Override
	public void setMedia(int media) {
		this.media = media;
	}

	@Override
	public int getViews() {
		return views;
	}
	@Override
	public void setViews(int views) {
		this.views = views;
	}

	@Override
	public boolean getIsOwn() {
		return isOwn;
	}
	@Override
	public void setIsOwn(boolean isOwn) {
		this.isOwn = isOwn;
	}

	/**
	 * For internal purpose only. Update the attributes of this object with the parsed model.
	 * In strict mode an unknown field raises an IOException.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> list, boolean strict) throws IOException {
		
		// Only names present in the list are assigned, and everything absent keeps its current
		// value. If a name appears twice, the last entry wins.
		for (ParsedField field : list) {
			switch (field.name) {
			
				case "_type":
					_type = field.stringValue;
				break;
			
				case "_id":
					_id = field.stringValue;
				break;
			
				case "local_id":
					localId = field.stringValue;
				break;
			
				case "comments":
					comments = field.intValue;
				break;
			
				case "following":
					following = field.booleanValue;
				break;
			
				case "followers":
					followers = field.intValue;
				break;
			
				case "media":
					media = field.intValue;
				break;
			
				case "views":
					views = field.intValue;
				break;
			
				case "is_own":
					isOwn = field.booleanValue;
				break;
			
				// Outside strict mode an unknown name is skipped silently, so input carrying extra
				// fields still parses.
				default:
					if (strict) {
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::TickerMetaInfo");
					}
			}
		}
	}

	/**
	 * For internal purpose only. Serializes the attributes from this class to a json representation.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator jgen) throws IOException {
		
		if (_type != null) {
			jgen.writeStringField("_type", _type);
		}
		if (_id != null) {
			jgen.writeStringField("_id", _id);
		}
		if (localId != null) {
			jgen.writeStringField("local_id", localId);
		}
		// Primitives are written on every call, so a zero count or a false flag still appears in
		// the JSON. A null string above is left out instead and parses back as null.
		jgen.writeNumberField("comments", comments);
		jgen.writeBooleanField("following", following);
		jgen.writeNumberField("followers", followers);
		jgen.writeNumberField("media", media);
		jgen.writeNumberField("views", views);
		jgen.writeBooleanField("is_own", isOwn);
	}

	/**
	 * Creates a deep Copy of this Object
	 * 
	 * @return a model object that represents the copy
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		// Every field is a String or a primitive, and Java strings are immutable, so copying the
		// references gives a fully independent copy.
		TickerMetaInfo copyObj = new TickerMetaInfo();
		copyObj.set_type(this._type);
		copyObj.set_id(this._id);
		copyObj.setLocalId(this.localId);
		copyObj.setComments(this.comments);
		copyObj.setFollowing(this.following);
		copyObj.setFollowers(this.followers);
		copyObj.setMedia(this.media);
		copyObj.setViews(this.views);
		copyObj.setIsOwn(this.isOwn);

		return (T) copyObj;
	}

	/**
	 * Compares two models. Two models will be equal if all the attributes are present with
	 * same values.
	 * @return true if two models will be equal
	 */
	@Override
	public boolean isEqualToObject(Object o) {
		
		if (this == o) {
			return true;
		}
		
		// isInstance rejects null and accepts subclasses, so a null argument returns false here
		// instead of throwing.
		if(!getClass().isInstance(o)) {
			return false;
		}
		
		TickerMetaInfo other = (TickerMetaInfo) o;
		
		{
			String val = this._type;
			String otherVal = other._type;
			
			// Two nulls count as equal. A null against a value, or two differing strings, do not.
			if(val == null && otherVal != null) {
				return false;
			}
			if(val != null && !val.equals(otherVal)) {
				return false;
			}
		}
		
		{
			String val = this._id;
			String otherVal = other._id;
			
			if(val == null && otherVal != null) {
				return false;
			}
			if(val != null && !val.equals(otherVal)) {
				return false;
			}
		}
		
		{
			String val = this.localId;
			String otherVal = other.localId;
			
			if(val == null && otherVal != null) {
				return false;
			}
			if(val != null && !val.equals(otherVal)) {
				return false;
			}
		}
		
		if (this.comments != other.comments) {
			return false;
		}
		
		if (this.following != other.following) {
			return false;
		}
		
		if (this.followers != other.followers) {
			return false;
		}
		
		if (this.media != other.media) {
			return false;
		}
		
		if (this.views != other.views) {
			return false;
		}
		
		if (this.isOwn != other.isOwn) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * This method returns a map containing all primitive values of a model. This method does not take any composite type
	 * of this model into account.
	 *
	 * @return primitive attributes of this model
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<String, Object> ();		
		
		if (_type != null) {
			map.put("_type", _type);
		}
		if (_id != null) {
			map.put("_id", _id);
		}
		if (localId != null) {
			map.put("local_id", localId);
		}
		// Primitives are boxed to fit the Object-valued map. Every primitive key is always
		// present, while null strings are skipped.
		map.put("comments", new Integer(comments));
		map.put("following", new Boolean(following));
		map.put("followers", new Integer(followers));
		map.put("media", new Integer(media));
		map.put("views", new Integer(views));
		map.put("is_own", new Boolean(isOwn));
	
		return map;
	}
}
