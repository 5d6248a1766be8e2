/*
 * Holds a reference to a tournament together with display settings: a `limit`, a `more` string and
 * four boolean flags. It moves that state between parsed JSON fields, JSON output, a deep copy, a
 * field-by-field equality check and a flat map. `updateJsonAttributes` reads each known field
 * name, and `writeJsonAttributes` and `primitiveAttributesMap` emit the same names. A key renamed
 * in one of these methods must be renamed in all three, or a written object will not read back.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IDeepLinkable;
import com.tickaroo.apimodel.IProfileRefProperties;
import com.tickaroo.apimodel.ITournamentRef;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TournamentRef extends AbstractProfileRef implements IParsableModel, ITournamentRef, IProfileRefProperties, IDeepLinkable {
	
  public static final long serialVersionUID = 0l;

  /**
   * Used only in the strict-mode error message. The constructor writes the same literal into
   * `_type` on its own, so the two strings must be changed together.
   */
  public static final String TypeName = "Tik::ApiModel::TournamentRef";

	/**
	 * Defaults to 0 and is always serialized, so a zero limit still appears in the output as
	 * `"limit": 0`.
	 */
	protected int limit;
	protected String tournamentId;
	protected boolean showFollowButtonRow;
	protected boolean deepLink;
	protected boolean showMedia;
	protected String more;
	protected boolean showFollowers;

  public TournamentRef(){
    super();
    // Gives a freshly built object its type tag so it serializes correctly without parsing. A
    // `_type` field in parsed input overwrites it.
    _type = "Tik::ApiModel::TournamentRef";
  }
  
	@Override
	public String getMore() {
    return more;
	}

	@Override
	public void setMore(String more){
	  this.more = more;
	}

	@Override
	public int getLimit() {
    return limit;
	}

	@Override
	public void setLimit(int limit){
	  this.limit = limit;
	}

	@Override
	public boolean getShowFollowButtonRow() {
    return showFollowButtonRow;
	}

	@Override
	public void setShowFollowButtonRow(boolean showFollowButtonRow){
	  this.showFollowButtonRow = showFollowButtonRow;
	}

	@Override
	public boolean getShowMedia() {
    return showMedia;
	}

	@Override
	public void setShowMedia(boolean showMedia){
	  this.showMedia = showMedia;
	}

	@Override
	public boolean getShowFollowers() {
    return showFollowers;
	}

	@Override
	public void setShowFollowers(boolean showFollowers){
	  this.showFollowers = showFollowers;
	}

	@Override
	public boolean getDeepLink() {
    return deepLink;
	}

	@Override
	public void setDeepLink(boolean deepLink){
	  this.deepLink = deepLink;
	}

	@Override
	public String getTournamentId() {
    return tournamentId;
	}

	@Override
	public void setTournamentId(String tournamentId){
	  this.tournamentId = tournamentId;
	}

  @Override
  public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException {
    // Fields are applied in list order, so a name that appears twice keeps its last value. Any
    // property whose name is absent from the list keeps its current value rather than being reset.
    for (ParsedField f : parsedFields) {
      switch (f.name) {
				case "_type":
					this._type = f.stringValue;
  				break;
				case "more":
					this.more = f.stringValue;
  				break;
				case "limit":
					this.limit = f.intValue;
  				break;
				case "show_follow_button_row":
					this.showFollowButtonRow = f.booleanValue;
  				break;
				case "show_media":
					this.showMedia = f.booleanValue;
  				break;
				case "show_followers":
					this.showFollowers = f.booleanValue;
  				break;
				case "deep_link":
					this.deepLink = f.booleanValue;
  				break;
				case "tournament_id":
					this.tournamentId = f.stringValue;
  				break;
      	// In non-strict mode an unrecognised name is skipped silently. In strict mode the first
      	// unknown name throws after the earlier fields have already been assigned, which leaves
      	// the object partly updated.
      	default:
          if (strict) {
            throw new IOException("Unknown field " + f.name + " on type " + TypeName);
          }
      }
    }
  }

  @Override
  public void writeJsonAttributes(JsonGenerator gen) throws IOException {
		// Writes into a JSON object the caller has already opened. String fields are written only
		// when non-null, so a null `more` or `tournamentId` is left out entirely rather than
		// written as JSON null.
		if (_type != null) {
		  gen.writeStringField("_type", _type);
		}
		if (more != null) {
		  gen.writeStringField("more", more);
		}

		// Primitives have no null state and are always written, even at their defaults of 0 and
		// false.
		gen.writeNumberField("limit", limit);
		  gen.writeBooleanField("show_follow_button_row", showFollowButtonRow);
		  gen.writeBooleanField("show_media", showMedia);
		  gen.writeBooleanField("show_followers", showFollowers);
		  gen.writeBooleanField("deep_link", deepLink);
		if (tournamentId != null) {
		  gen.writeStringField("tournament_id", tournamentId);
		}
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends IModel>T deepCopy() {
    // Every field is a `String` or a primitive, so assigning the same values through the setters
    // gives an independent copy; strings are immutable.
    TournamentRef copyObj = new TournamentRef();
    copyObj.set_type(_type);
    copyObj.setMore(more);
    copyObj.setLimit(limit);
    copyObj.setShowFollowButtonRow(showFollowButtonRow);
    copyObj.setShowMedia(showMedia);
    copyObj.setShowFollowers(showFollowers);
    copyObj.setDeepLink(deepLink);
    copyObj.setTournamentId(tournamentId);
    return (T)copyObj;
  }

  @Override
  public boolean isEqualToObject(Object otherObj) {
    if (this == otherObj) {
      return true;
    }
    
    // `isInstance` rejects null, so `isEqualToObject(null)` returns false. It also accepts
    // subclasses of this object's runtime class.
    if (!getClass().isInstance(otherObj)) {
      return false;
    }
    
    TournamentRef other = (TournamentRef) otherObj;
    
    // Null-aware string check: two nulls count as equal, while null against a value, or two
    // different values, returns false.
    String tProp = _type;
    String oProp = other._type;
    if (tProp == null && oProp != null) {
      return false;
    } else if (tProp != null && !tProp.equals(oProp)) {
      return false;
    }
    tProp = more;
    oProp = other.more;
    if (tProp == null && oProp != null) {
      return false;
    } else if (tProp != null && !tProp.equals(oProp)) {
      return false;
    }
    
    if (limit != other.limit) {
      return false;
    }
    if (showFollowButtonRow != other.showFollowButtonRow) {
      return false;
    }
    if (showMedia != other.showMedia) {
      return false;
    }
    if (showFollowers != other.showFollowers) {
      return false;
    }
    if (deepLink != other.deepLink) {
      return false;
    }
    tProp = tournamentId;
    oProp = other.tournamentId;
    if (tProp == null && oProp != null) {
      return false;
    } else if (tProp != null && !tProp.equals(oProp)) {
      return false;
    }
    return true;
  }
  
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		Map<String, Object> map = new HashMap<>();

		if (_type != null) {
			map.put("_type", _type);
		}

		if (more != null) {
			map.put("more", more);
		}
		// Primitives are boxed and always present. String keys appear only when their value is
		// non-null, matching the JSON output rule.
		map.put("limit", new Integer(limit));

		map.put("show_follow_button_row", new Boolean(showFollowButtonRow));

		map.put("show_media", new Boolean(showMedia));

		map.put("show_followers", new Boolean(showFollowers));

		map.put("deep_link", new Boolean(deepLink));

		if (tournamentId != null) {
			map.put("tournament_id", tournamentId);
		}

		return map;
	}
}
