/*
 * Converts a scoreboard list, made of two opponents, a title string, four arrays of title strings
 * and an array of nested scoreboards, between parsed JSON fields, a Jackson JSON stream, deep
 * copies, structural equality checks and plain nested maps. updateJsonAttributes and
 * writeJsonAttributes use the same snake_case keys, so a written object can be parsed back into
 * the same fields. deepCopy, isEqualToObject and primitiveAttributesMap walk the same fields in
 * the same order. Null fields are skipped by the writer and by the map builder, and both sides
 * must be null for them to count as equal.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.ISimpleScoreboardList;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the parse, write, copy and compare contract for one model type; the fields it reads
 * and writes are not declared in this class body.
 */
public class SimpleScoreboardList extends AbstractScoreboardList implements IParsableModel, ISimpleScoreboardList

{
	/**
	 * Assigned to _type by the constructor and named in the strict-mode error for unknown fields.
	 */
	public static final String TypeName = "Tik::ApiModel::SimpleScoreboardList";

	public static final long serialVersionUID = 0;

	public SimpleScoreboardList() {
		// Presets the type name so a freshly built instance writes a "_type" field even before any
		// parsing; a parsed "_type" entry later overwrites it.
		this._type = SimpleScoreboardList.TypeName;
	}

	/*
	* (non-Javadoc)
	*
	* @see
	* com.tickaroo.sharedmodel.parser.IParsableModel#updateJsonAttributes(java
	* .util.List, boolean)
	*/
	@Override
	public void updateJsonAttributes(List<ParsedField> parsedFields, boolean strict) throws IOException

	{
		// Fields are applied in list order, so when a name appears twice the last entry wins;
		// fields absent from the list keep whatever value they already had.
		for (ParsedField pf : parsedFields) {

			switch (pf.name) {

			case "_type":
				// Takes the incoming string as is, so a parsed object can end up carrying a type
				// name other than TypeName, or null.
				this._type = pf.stringValue;
				break;

			case "opponent1":
				// The cast fails with ClassCastException if the parsed object is not an IOpponent;
				// a null objectValue passes through and clears the field.
				this.opponent1 = (IOpponent) pf.objectValue;
				break;

			case "opponent2":
				this.opponent2 = (IOpponent) pf.objectValue;
				break;

			case "opponents_titles":
				this.opponentsTitles = pf.stringValue;
				break;

			case "main_scores_titles":
				// The array is sized from the list and then filled by toArray; for a list of 3
				// titles this gives a String[3]. A list holding non-String elements makes toArray
				// throw ArrayStoreException.
				this.mainScoresTitles = new String[pf.listValue.size()];
				pf.listValue.toArray(mainScoresTitles);
				break;

			case "gamestate_scores_titles":
				this.gamestateScoresTitles = new String[pf.listValue.size()];
				pf.listValue.toArray(gamestateScoresTitles);
				break;

			case "play_by_play_scores_titles":
				this.playByPlayScoresTitles = new String[pf.listValue.size()];
				pf.listValue.toArray(playByPlayScoresTitles);
				break;

			case "extra_scores_titles":
				this.extraScoresTitles = new String[pf.listValue.size()];
				pf.listValue.toArray(extraScoresTitles);
				break;

			case "scores":
				// Same size-then-fill pattern as the title arrays, but each element must be an
				// IAbstractScoreboard.
				this.scores = new IAbstractScoreboard[pf.listValue.size()];
				pf.listValue.toArray(scores);
				break;

			default:
				// Unknown names are silently ignored unless strict is set; in strict mode the
				// exception comes at the first unknown name, after earlier fields in the list have
				// already been applied, so the object is left partly updated.
				if (strict)
					throw new IOException("Unknown field " + pf.name + " on type " + SimpleScoreboardList.TypeName);
			}
		}
	}

	/*
	* (non-Javadoc)
	*
	* @see
	* com.tickaroo.sharedmodel.parser.IParsableModel#writeJsonAttributes(com
	* .fasterxml.jackson.core.JsonGenerator)
	*/
	@Override
	public void writeJsonAttributes(JsonGenerator outStream) throws IOException

	{
		// Each field is written only when non-null, so nulls are omitted rather than written as
		// JSON null; empty arrays are still written, unlike in primitiveAttributesMap.
		if (this._type != null) {
			outStream.writeStringField("_type", _type);
		}

		if (this.opponent1 != null) {
			// The field name must be written before its value, as the JsonGenerator expects a name
			// then a value inside an object.
			outStream.writeFieldName("opponent1");
			FastJsonParser.serializeObject(outStream, opponent1);
		}

		if (this.opponent2 != null) {
			outStream.writeFieldName("opponent2");
			FastJsonParser.serializeObject(outStream, opponent2);
		}

		if (this.opponentsTitles != null) {
			outStream.writeStringField("opponents_titles", opponentsTitles);
		}

		if (this.mainScoresTitles != null) {
			outStream.writeFieldName("main_scores_titles");
			FastJsonParser.serializeArray(outStream, mainScoresTitles);
		}

		if (this.gamestateScoresTitles != null) {
			outStream.writeFieldName("gamestate_scores_titles");
			FastJsonParser.serializeArray(outStream, gamestateScoresTitles);
		}

		if (this.playByPlayScoresTitles != null) {
			outStream.writeFieldName("play_by_play_scores_titles");
			FastJsonParser.serializeArray(outStream, playByPlayScoresTitles);
		}

		if (this.extraScoresTitles != null) {
			outStream.writeFieldName("extra_scores_titles");
			FastJsonParser.serializeArray(outStream, extraScoresTitles);
		}

		if (this.scores != null) {
			outStream.writeFieldName("scores");
			FastJsonParser.serializeArray(outStream, scores);
		}

	}

	/*
	* (non-Javadoc)
	*
	* @see com.tickaroo.sharedmodel.IModel#deepCopy()
	*/
	@Override
	public <T extends IModel> T deepCopy()

	{
		// The constructor sets TypeName, which set_type then replaces with this object's _type,
		// even if that is null.
		SimpleScoreboardList copyObj = new SimpleScoreboardList();
		copyObj.set_type(_type);

		// Only an opponent that is also an IModel gets copied; any other opponent leaves the
		// copy's opponent1 unset.
		if (this.opponent1 != null) {
			if (this.opponent1 instanceof IModel) {
				copyObj.setOpponent1((IOpponent) ((IModel) this.opponent1).deepCopy());
			}
		}

		if (this.opponent2 != null) {
			if (this.opponent2 instanceof IModel) {
				copyObj.setOpponent2((IOpponent) ((IModel) this.opponent2).deepCopy());
			}
		}

		// Strings are immutable, so sharing the reference gives the same result as copying it.
		copyObj.setOpponentsTitles(this.opponentsTitles);

		if (this.mainScoresTitles != null) {
			// The new array holds the same String references, but it is a separate array, so
			// replacing an element in one object does not affect the other.
			String[] mainScoresTitlesIndex = new String[mainScoresTitles.length];
			for (int i = 0; i < mainScoresTitles.length; i++) {
				String mainScoresTitlesValue = mainScoresTitles[i];

				mainScoresTitlesIndex[i] = mainScoresTitlesValue;

			}
			copyObj.setMainScoresTitles(mainScoresTitlesIndex);
		} else {
			// This branch only runs when the field is null, so it passes null on to the copy.
			copyObj.setMainScoresTitles(this.mainScoresTitles);
		}

		if (this.gamestateScoresTitles != null) {
			String[] gamestateScoresTitlesIndex = new String[gamestateScoresTitles.length];
			for (int i = 0; i < gamestateScoresTitles.length; i++) {
				String gamestateScoresTitlesValue = gamestateScoresTitles[i];

				gamestateScoresTitlesIndex[i] = gamestateScoresTitlesValue;

			}
			copyObj.setGamestateScoresTitles(gamestateScoresTitlesIndex);
		} else {
			copyObj.setGamestateScoresTitles(this.gamestateScoresTitles);
		}

		if (this.playByPlayScoresTitles != null) {
			String[] playByPlayScoresTitlesIndex = new String[playByPlayScoresTitles.length];
			for (int i = 0; i < playByPlayScoresTitles.length; i++) {
				String playByPlayScoresTitlesValue = playByPlayScoresTitles[i];

				playByPlayScoresTitlesIndex[i] = playByPlayScoresTitlesValue;

			}
			copyObj.setPlayByPlayScoresTitles(playByPlayScoresTitlesIndex);
		} else {
			copyObj.setPlayByPlayScoresTitles(this.playByPlayScoresTitles);
		}

		if (this.extraScoresTitles != null) {
			String[] extraScoresTitlesIndex = new String[extraScoresTitles.length];
			for (int i = 0; i < extraScoresTitles.length; i++) {
				String extraScoresTitlesValue = extraScoresTitles[i];

				extraScoresTitlesIndex[i] = extraScoresTitlesValue;

			}
			copyObj.setExtraScoresTitles(extraScoresTitlesIndex);
		} else {
			copyObj.setExtraScoresTitles(this.extraScoresTitles);
		}

		if (this.scores != null) {
			IAbstractScoreboard[] scoresIndex = new IAbstractScoreboard[scores.length];
			for (int i = 0; i < scores.length; i++) {
				IAbstractScoreboard scoresValue = scores[i];

				// Scoreboards that are IModel are deep-copied; any other element, including null,
				// is shared by reference with the source.
				scoresIndex[i] = scoresValue instanceof IModel ? (IAbstractScoreboard) ((IModel) scoresValue).deepCopy() : scoresValue;

			}
			copyObj.setScores(scoresIndex);
		} else {
			copyObj.setScores(this.scores);
		}

		// Unchecked cast: if the caller picks a T that SimpleScoreboardList does not satisfy, the
		// ClassCastException surfaces at the call site.
		return (T) copyObj;
	}

	/*
	* (non-Javadoc)
	*
	* @see com.tickaroo.sharedmodel.IModel#isEqualToObject(java.lang.Object)
	*/
	@Override
	public boolean isEqualToObject(Object other)

	{
		if (this == other) {
			return true;
		}

		// isInstance returns false for null, so a null argument returns false here; an instance of
		// a subclass of this class passes the check.
		if (!this.getClass().isInstance(other)) {

			return false;
		}

		SimpleScoreboardList otherObj = (SimpleScoreboardList) other;
		// Two null values count as equal; a null on only one side makes the objects unequal.
		if (this._type == null && otherObj._type != null) {
			return false;

		} else if (this._type != null && !this._type.equals(otherObj._type)) {
			return false;
		}

		if (this.opponent1 == null && otherObj.opponent1 != null) {
			return false;

		} else if (this.opponent1 != null && !(this.opponent1.isEqualToObject(otherObj.opponent1))) {
			return false;
		}

		if (this.opponent2 == null && otherObj.opponent2 != null) {
			return false;

		} else if (this.opponent2 != null && !(this.opponent2.isEqualToObject(otherObj.opponent2))) {
			return false;
		}

		if (this.opponentsTitles == null && otherObj.opponentsTitles != null) {
			return false;

		} else if (this.opponentsTitles != null && !this.opponentsTitles.equals(otherObj.opponentsTitles)) {
			return false;
		}

		if (this.mainScoresTitles == null && otherObj.mainScoresTitles != null) {
			return false;
		}

		if (this.mainScoresTitles != null && otherObj.mainScoresTitles == null) {
			return false;
		}

		if (this.mainScoresTitles != null && otherObj.mainScoresTitles != null) {
			// Arrays of different length are unequal before any element is looked at; for lengths
			// 2 and 3 this returns false at once.
			if (otherObj.mainScoresTitles.length != this.mainScoresTitles.length) {
				return false;
			}

			for (int i = 0; i < this.mainScoresTitles.length; i++) {
				String mainScoresTitlesValue = mainScoresTitles[i];

				String otherMainScoresTitlesValue = otherObj.mainScoresTitles[i];
				// String is a final class that does not implement IModel, so this test is always
				// false and elements are compared with equals in the branch below.
				if ((Object) mainScoresTitlesValue instanceof IModel) {
					if (!((IModel) (Object) mainScoresTitlesValue).isEqualToObject(otherMainScoresTitlesValue)) {
						return false;
					}
				} else if (mainScoresTitlesValue == null ? otherMainScoresTitlesValue != null : !mainScoresTitlesValue.equals(otherMainScoresTitlesValue)) {
					return false;
				}
			}
		}

		if (this.gamestateScoresTitles == null && otherObj.gamestateScoresTitles != null) {
			return false;
		}

		if (this.gamestateScoresTitles != null && otherObj.gamestateScoresTitles == null) {
			return false;
		}

		if (this.gamestateScoresTitles != null && otherObj.gamestateScoresTitles != null) {
			if (otherObj.gamestateScoresTitles.length != this.gamestateScoresTitles.length) {
				return false;
			}

			for (int i = 0; i < this.gamestateScoresTitles.length; i++) {
				String gamestateScoresTitlesValue = gamestateScoresTitles[i];

				String otherGamestateScoresTitlesValue = otherObj.gamestateScoresTitles[i];
				if ((Object) gamestateScoresTitlesValue instanceof IModel) {
					if (!((IModel) (Object) gamestateScoresTitlesValue).isEqualToObject(otherGamestateScoresTitlesValue)) {
						return false;
					}
				} else if (gamestateScoresTitlesValue == null ? otherGamestateScoresTitlesValue != null : !gamestateScoresTitlesValue.equals(otherGamestateScoresTitlesValue)) {
					return false;
				}
			}
		}

		if (this.playByPlayScoresTitles == null && otherObj.playByPlayScoresTitles != null) {
			return false;
		}

		if (this.playByPlayScoresTitles != null && otherObj.playByPlayScoresTitles == null) {
			return false;
		}

		if (this.playByPlayScoresTitles != null && otherObj.playByPlayScoresTitles != null) {
			if (otherObj.playByPlayScoresTitles.length != this.playByPlayScoresTitles.length) {
				return false;
			}

			for (int i = 0; i < this.playByPlayScoresTitles.length; i++) {
				String playByPlayScoresTitlesValue = playByPlayScoresTitles[i];

				String otherPlayByPlayScoresTitlesValue = otherObj.playByPlayScoresTitles[i];
				if ((Object) playByPlayScoresTitlesValue instanceof IModel) {
					if (!((IModel) (Object) playByPlayScoresTitlesValue).isEqualToObject(otherPlayByPlayScoresTitlesValue)) {
						return false;
					}
				} else if (playByPlayScoresTitlesValue == null ? otherPlayByPlayScoresTitlesValue != null : !playByPlayScoresTitlesValue.equals(otherPlayByPlayScoresTitlesValue)) {
					return false;
				}
			}
		}

		if (this.extraScoresTitles == null && otherObj.extraScoresTitles != null) {
			return false;
		}

		if (this.extraScoresTitles != null && otherObj.extraScoresTitles == null) {
			return false;
		}

		if (this.extraScoresTitles != null && otherObj.extraScoresTitles != null) {
			if (otherObj.extraScoresTitles.length != this.extraScoresTitles.length) {
				return false;
			}

			for (int i = 0; i < this.extraScoresTitles.length; i++) {
				String extraScoresTitlesValue = extraScoresTitles[i];

				String otherExtraScoresTitlesValue = otherObj.extraScoresTitles[i];
				if ((Object) extraScoresTitlesValue instanceof IModel) {
					if (!((IModel) (Object) extraScoresTitlesValue).isEqualToObject(otherExtraScoresTitlesValue)) {
						return false;
					}
				} else if (extraScoresTitlesValue == null ? otherExtraScoresTitlesValue != null : !extraScoresTitlesValue.equals(otherExtraScoresTitlesValue)) {
					return false;
				}
			}
		}

		if (this.scores == null && otherObj.scores != null) {
			return false;
		}

		if (this.scores != null && otherObj.scores == null) {
			return false;
		}

		if (this.scores != null && otherObj.scores != null) {
			if (otherObj.scores.length != this.scores.length) {
				return false;
			}

			for (int i = 0; i < this.scores.length; i++) {
				IAbstractScoreboard scoresValue = scores[i];

				IAbstractScoreboard otherScoresValue = otherObj.scores[i];
				// Scoreboards that are IModel are compared structurally; any other element falls
				// back to equals, and null matches only null.
				if (scoresValue instanceof IModel) {
					if (!((IModel) scoresValue).isEqualToObject(otherScoresValue)) {
						return false;
					}
				} else if (scoresValue == null ? otherScoresValue != null : !scoresValue.equals(otherScoresValue)) {
					return false;
				}
			}
		}

		// Reached only when every field matched, checked in the same order in which they are
		// written.
		return true;
	}

	/*
	* (non-Javadoc)
	*
	* @see
	* com.tickaroo.sharedmodel.IModel#primitiveAttributesMap()
	*/
	@Override
	public Map<String, Object> primitiveAttributesMap()

	{

		// A fresh map is built on each call, holding only non-null fields, with nested opponents
		// and scoreboards turned into maps of their own.
		HashMap<String, Object> parentResult = new HashMap<String, Object>();

		if (this._type != null) {
			parentResult.put("_type", this._type);
		}

		if (this.opponent1 != null) {
			// Each opponent contributes its own primitiveAttributesMap, so the result nests maps
			// rather than holding opponent objects.
			parentResult.put("opponent1", this.opponent1.primitiveAttributesMap());
		}

		if (this.opponent2 != null) {
			parentResult.put("opponent2", this.opponent2.primitiveAttributesMap());
		}

		if (this.opponentsTitles != null) {
			parentResult.put("opponents_titles", this.opponentsTitles);
		}

		// An empty array is left out as well as a null one, so a zero-length title array and a
		// null one give the same map.
		if (this.mainScoresTitles != null && this.mainScoresTitles.length > 0) {
			ArrayList<Object> tmp = new ArrayList<Object>();
			for (int i = 0; i < this.mainScoresTitles.length; i++) {
				String mainScoresTitlesValue = mainScoresTitles[i];

				// Null elements are kept as null entries, so the list has the same length and
				// order as the array.
				tmp.add(mainScoresTitlesValue);
			}
			parentResult.put("main_scores_titles", tmp);
		}

		if (this.gamestateScoresTitles != null && this.gamestateScoresTitles.length > 0) {
			ArrayList<Object> tmp = new ArrayList<Object>();
			for (int i = 0; i < this.gamestateScoresTitles.length; i++) {
				String gamestateScoresTitlesValue = gamestateScoresTitles[i];

				tmp.add(gamestateScoresTitlesValue);
			}
			parentResult.put("gamestate_scores_titles", tmp);
		}

		if (this.playByPlayScoresTitles != null && this.playByPlayScoresTitles.length > 0) {
			ArrayList<Object> tmp = new ArrayList<Object>();
			for (int i = 0; i < this.playByPlayScoresTitles.length; i++) {
				String playByPlayScoresTitlesValue = playByPlayScoresTitles[i];

				tmp.add(playByPlayScoresTitlesValue);
			}
			parentResult.put("play_by_play_scores_titles", tmp);
		}

		if (this.extraScoresTitles != null && this.extraScoresTitles.length > 0) {
			ArrayList<Object> tmp = new ArrayList<Object>();
			for (int i = 0; i < this.extraScoresTitles.length; i++) {
				String extraScoresTitlesValue = extraScoresTitles[i];

				tmp.add(extraScoresTitlesValue);
			}
			parentResult.put("extra_scores_titles", tmp);
		}

		if (this.scores != null && this.scores.length > 0) {
			ArrayList<Object> tmp = new ArrayList<Object>();
			for (int i = 0; i < this.scores.length; i++) {
				IAbstractScoreboard scoresValue = scores[i];

				// Scoreboards that are models become nested maps, like the opponents above.
				tmp.add(scoresValue instanceof IModel ? ((IModel) scoresValue).primitiveAttributesMap() : scoresValue);
			}
			// The key matches the JSON key used by the parser and the writer.
			parentResult.put("scores", tmp);
		}

		// The result is a HashMap, so iterating over its keys follows no set order.
		return parentResult;

	}

}
