package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.apimodel.ITickerResults;
import com.tickaroo.apimodel.ITickerResultsMatch;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This model is used for api communication.
 */

public class TickerResults extends ApiObject implements IParsableModel, ITickerResults {

	/**
	 * Type name, compared with the _type field from Json
	 */
	public static final String TypeName = "Tik::ApiModel::TickerResults";


	/**
	 * Default constructor for TickerResults. It will be setting _type to 'Tik::ApiModel::TickerResults'
     */
	public TickerResults () {
		super();
		_type = TypeName;
	}
		
	/**
	 * Serialization version.
     */
	public static final long serialVersionUID = 0l;
	
	protected IMultiScoreboard scoreboard;
	protected ITickerResultsMatch[] matches;

	@Override
	public IMultiScoreboard getScoreboard() {
		return scoreboard;
	}
	@Override
	public void setScoreboard(IMultiScoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	@Override
	public ITickerResultsMatch[] getMatches() {
		return matches;
	}
	@Override
	public void setMatches(ITickerResultsMatch[] matches) {
		this.matches = matches;
	}

	/**
	 * For internal purpose only. Update the attributes of this object with the parsed model.
	 * In strict mode an unknown field raises an IOException.
	 */
	@Override
	public void updateJsonAttributes(List<ParsedField> list, boolean strict) throws IOException {
		
		for (ParsedField field : list) {
			switch (field.name) {
			
				case "_type":
					_type = field.stringValue;
				break;
			
				case "scoreboard":
					// The parser must already have built this object as an IMultiScoreboard,
					// otherwise the cast throws ClassCastException.
					scoreboard = (IMultiScoreboard) field.objectValue;
				break;
			
				case "matches":
					// The array is sized exactly to the list so toArray fills it in place. An
					// element that is not an ITickerResultsMatch throws ArrayStoreException. An
					// empty list gives an empty array, not null.
					matches = new ITickerResultsMatch[field.listValue.size()];
					field.listValue.toArray(matches);
				break;
			
				default:
					if (strict) {
						throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::TickerResults");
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
		// Nested values are written right after their field name. Null values are omitted, while
		// an empty matches array is still written.
		if (scoreboard != null) {
			jgen.writeFieldName("scoreboard");
			FastJsonParser.serializeObject(jgen, scoreboard);
		}
		if (matches != null) {
			jgen.writeFieldName("matches");
			FastJsonParser.serializeArray(jgen, matches);
		}
	}

	/**
	 * Creates a deep Copy of this Object
	 * 
	 * @return a model object that represents the copy
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends IModel> T deepCopy() {
		TickerResults copyObj = new TickerResults();
		copyObj.set_type(this._type);

		{
			IMultiScoreboard obj = this.scoreboard;
			
			// The scoreboard is copied through its own deepCopy. A null scoreboard leaves the
			// copy's scoreboard null.
			if(obj != null && obj instanceof IModel) {
				copyObj.setScoreboard((IMultiScoreboard)((IModel) obj).deepCopy());
			}
		}

		{
			ITickerResultsMatch[] array = this.matches;

			if(array != null) {

				ITickerResultsMatch[] copyArray = new ITickerResultsMatch[array.length];

				for (int i = 0; i < array.length; i++) {
					ITickerResultsMatch subValue = array[i];

					copyArray[i] = subValue instanceof IModel ? (ITickerResultsMatch)((IModel)subValue).deepCopy() : subValue;
				}
				copyObj.setMatches(copyArray);
			}
		}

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
		
		if(!getClass().isInstance(o)) {
			return false;
		}
		
		TickerResults other = (TickerResults) o;
		
		{
			String val = this._type;
			String otherVal = other._type;
			
			if(val == null && otherVal != null) {
				return false;
			}
			if(val != null && !val.equals(otherVal)) {
				return false;
			}
		}
		
		{
			IMultiScoreboard val = this.scoreboard;
			IMultiScoreboard otherVal = other.scoreboard;
			
			if(val == null && otherVal != null) {
				return false;
			}
			if(val != null && !val.isEqualToObject(otherVal)) {
				return false;
			}
		}
		
		{
			ITickerResultsMatch[] array = this.matches;
			ITickerResultsMatch[] otherArray = other.matches;
			
			// Null matches equal only null. Otherwise the lengths must agree, and then each pair
			// is compared in order: models by isEqualToObject, anything else by equals.
			if((array == null && otherArray != null)
					|| (array != null && otherArray == null)) {
				return false;
			}
			
			if (array != null && otherArray != null) {
				
				if(array.length != otherArray.length) {
					return false;
				}
				
				for (int i = 0; i < array.length; i++) {
					ITickerResultsMatch val = array[i];
					ITickerResultsMatch otherVal = otherArray[i];
					
					if (val instanceof IModel) {
						if(!((IModel) val).isEqualToObject(otherVal)) {
							return false;
						}
					} else if(val == null ? otherVal != null : !val.equals(otherVal)) {
						return false;
					}
				}
			}
		}
		
		return true;
	}
	
	/**
	 * This method returns a map containing the values of this model. The scoreboard is added as its
	 * own attribute map, the matches as a list of the match objects.
	 *
	 * @return attributes of this model
	 */
	@Override
	public Map<String, Object> primitiveAttributesMap() {
		HashMap<String, Object> map = new HashMap<String, Object> ();		
		
		if (_type != null) {
			map.put("_type", _type);
		}
		if (scoreboard != null) {
			// The scoreboard goes in as its own nested attribute map.
			map.put("scoreboard", scoreboard.primitiveAttributesMap());
		}
	
		{
			ITickerResultsMatch[] array = this.matches;

			// A null array and an empty array both leave the key out, so the map cannot tell them
			// apart. Matches that are IModels go in as their attribute maps.
			if(array != null && array.length > 0) {

				ArrayList<Object> list = new ArrayList<Object>();

				for (int i = 0; i < array.length; i++) {
					ITickerResultsMatch subValue = array[i];

					list.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
				}
				map.put("matches", list);
			}
		}
		return map;
	}
}
