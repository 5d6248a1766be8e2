package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IScore;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A score entry whose two score values are kept as strings, so they are compared and sent exactly
 * as received.
 */
public class Score extends ApiObject implements IParsableModel, IScore {
	/**
	 * This static final field holds the  UID.
	 */
	public static final long serialVersionUID = 0L;

	/**
	 * This field represents our title.
	 */
	protected String title;

	/**
	 * This field represents our score1.
	 */
	protected String score1;

	/**
	 * This field represents our score2.
	 */
	protected String score2;

	/**
	 * This field represents our active.
	 */
	protected boolean active;

	/**
	 * This static final String holds the Type Info.
	 */
	public static final String TypeName = "Tik::ApiModel::Score";

	/**
	 * Default Constructor.
	 */
	public Score () {
		_type = "Tik::ApiModel::Score";
	}

	/**
	 * Getter for field {@link #title}.
	 * @return a {@link String}.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Setter for field {@link #title}.
	 */
	public void setTitle(String title) {
		this.title=title;
	}

	/**
	 * Getter for field {@link #score1}.
	 * @return a {@link String}.
	 */
	public String getScore1() {
		return score1;
	}

	/**
	 * Setter for field {@link #score1}.
	 */
	public void setScore1(String score1) {
		this.score1=score1;
	}

	/**
	 * Getter for field {@link #score2}.
	 * @return a {@link String}.
	 */
	public String getScore2() {
		return score2;
	}

	/**
	 * Setter for field {@link #score2}.
	 */
	public void setScore2(String score2) {
		this.score2=score2;
	}

	/**
	 * Getter for field {@link #active}.
	 * @return a {@link boolean}.
	 */
	public boolean getActive() {
		return active;
	}

	/**
	 * Setter for field {@link #active}.
	 */
	public void setActive(boolean active) {
		this.active=active;
	}

	/**
	 * Fields missing from the input keep their current values. For example, input without `active`
	 * leaves the flag as it was, false on a new instance. Unknown names throw only when `strict`
	 * is set.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
		// iterate over all fields and set corresponding values
		for (ParsedField field:fields) {
			switch (field.name) {
				case "_type":
					this._type = field.stringValue;
					break;

				case "title":
					this.title = field.stringValue;
					break;

				case "score1":
					this.score1 = field.stringValue;
					break;

				case "score2":
					this.score2 = field.stringValue;
					break;

				case "active":
					this.active = field.booleanValue;
					break;

				default:
					if (strict) {
						throw new IOException("Unknown field "+field.name+" on type Tik::ApiModel::Score");
					}
			}

		}
	}

	/**
	 * `active` is a primitive and is always written. The string fields are left out when they are
	 * null.
	 */
	@Override
	public void writeJsonAttributes(JsonGenerator generator) throws IOException {
		if (_type!=null) {generator.writeStringField("_type", _type);}
		if (title!=null) {generator.writeStringField("title", title);}
		if (score1!=null) {generator.writeStringField("score1", score1);}
		if (score2!=null) {generator.writeStringField("score2", score2);}
		generator.writeBooleanField("active", active);
	}

	/**
	 * Every field is either an immutable String or a primitive, so copying the values gives a
	 * fully independent object.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends IModel> T deepCopy() {
		// create new instance
		Score copyObj = new Score();
		copyObj.set_type(this._type);
		copyObj.setTitle(this.title);
		copyObj.setScore1(this.score1);
		copyObj.setScore2(this.score2);
		copyObj.setActive(this.active);
		return (T)copyObj;
	}

	@Override
	public boolean isEqualToObject(Object o) {
		// check if same object
		if (this==o) return true;
		// check if possible type
		else if (!(getClass().isInstance(o))) return false;
		else {
			// downcast object
			Score other = (Score)o;
			Object val;
			Object otherVal;
			val = this._type;
			otherVal = other._type;
			if (val == null && otherVal!=null) return false;
			else if (val != null && val.equals(otherVal)==false) return false;
			val = this.title;
			otherVal = other.title;
			if (val == null && otherVal!=null) return false;
			else if (val != null && val.equals(otherVal)==false) return false;
			// Scores are compared as text, so "01" and "1" are not equal.
			val = this.score1;
			otherVal = other.score1;
			if (val == null && otherVal!=null) return false;
			else if (val != null && val.equals(otherVal)==false) return false;
			val = this.score2;
			otherVal = other.score2;
			if (val == null && otherVal!=null) return false;
			else if (val != null && val.equals(otherVal)==false) return false;
			// check primitive type
			else if (this.active != other.active) return false;
			return true;
		}
	}

	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<String,Object>();
		if (_type!=null) {map.put("_type", _type);}
		if (title!=null) {map.put("title", title);}
		if (score1!=null) {map.put("score1", score1);}
		if (score2!=null) {map.put("score2", score2);}
		// The flag is boxed so it fits in the Object-valued map. It is present even when false.
		map.put("active", new Boolean(active));
		return map;
	}
}
