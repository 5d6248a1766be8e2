/*
 * Holds a scoreboard with two opponents and four score arrays, on top of fields it inherits, and
 * converts it to and from JSON, deep-copies it, compares it field by field and flattens it into a
 * map. updateJsonAttributes receives fields that have already been parsed and assigns each one by
 * its JSON name. writeJsonAttributes writes the same names back through a Jackson generator and
 * skips null values. deepCopy, isEqualToObject and primitiveAttributesMap walk the same fields in
 * the same order, so a new field takes part in these operations only if it is added to all five
 * methods.
 */
package com.tickaroo.apimodel.android;

import com.tickaroo.apimodel.IMultiScoreboard;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;

public class MultiScoreboard extends com.tickaroo.apimodel.android.AbstractScoreboard implements IParsableModel, IMultiScoreboard
{

	/**
	 * Single nested objects; updateJsonAttributes fills them from "opponent1" and "opponent2", and
	 * null means the field is left out of the JSON output.
	 */
	protected com.tickaroo.apimodel.IOpponent opponent1;
	protected com.tickaroo.apimodel.IOpponent opponent2;

	/**
	 * Arrays are built from parsed JSON lists. An empty array is still written to JSON, but
	 * primitiveAttributesMap leaves it out.
	 */
	protected com.tickaroo.apimodel.IScore[] playByPlayScores;

	protected com.tickaroo.apimodel.IScore[] gamestateScores;

	protected com.tickaroo.apimodel.IScore[] mainScores;
	protected com.tickaroo.apimodel.IScore[] extraScores;

	/**
	 * The constructor stores this value in _type, and the strict-mode error message in
	 * updateJsonAttributes repeats the same text.
	 */
	public static final String TypeName = "Tik::ApiModel::MultiScoreboard";
	public static final long serialVersionUID = 0L;

	/**
	 * _type is assigned after super(), so TypeName replaces anything the superclass constructor
	 * leaves there; parsing can overwrite it again through the "_type" field.
	 */
	public MultiScoreboard()
	{
		super();
		_type = TypeName;
	}

	/**
	 * 
	 * @return The opponent1 value
	 */
	@Override
	public com.tickaroo.apimodel.IOpponent getOpponent1()
	{
		return opponent1;
	}

	/**
	 * 
	 * @param opponent1 The opponent1 value
	 */
	@Override
	public void setOpponent1(com.tickaroo.apimodel.IOpponent opponent1)
	{
		this.opponent1 = opponent1;
	}

	/**
	 * 
	 * @return The opponent2 value
	 */
	@Override
	public com.tickaroo.apimodel.IOpponent getOpponent2()
	{
		return opponent2;
	}

	/**
	 * 
	 * @param opponent2 The opponent2 value
	 */
	@Override
	public void setOpponent2(com.tickaroo.apimodel.IOpponent opponent2)
	{
		this.opponent2 = opponent2;
	}

	/**
	 * 
	 * @return The playByPlayScores value
	 */
	@Override
	public com.tickaroo.apimodel.IScore[] getPlayByPlayScores()
	{
		// Returns the field's own array, not a copy, so changes the caller makes to its elements
		// show up in this object.
		return playByPlayScores;
	}

	/**
	 * 
	 * @param playByPlayScores The playByPlayScores value
	 */
	@Override
	public void setPlayByPlayScores(com.tickaroo.apimodel.IScore[] playByPlayScores)
	{
		// Keeps the caller's array reference as given; null is allowed and makes
		// writeJsonAttributes skip "play_by_play_scores".
		this.playByPlayScores = playByPlayScores;
	}

	/**
	 * 
	 * @return The gamestateScores value
	 */
	@Override
	public com.tickaroo.apimodel.IScore[] getGamestateScores()
	{
		return gamestateScores;
	}

	/**
	 * 
	 * @param gamestateScores The gamestateScores value
	 */
	@Override
	public void setGamestateScores(com.tickaroo.apimodel.IScore[] gamestateScores)
	{
		this.gamestateScores = gamestateScores;
	}

	/**
	 * Like the other array getters, this returns the stored array itself.
	 */
	@Override
	public com.tickaroo.apimodel.IScore[] getMainScores()
	{
		return mainScores;
	}

	/**
	 * Keeps the reference as given; a null value drops "main_scores" from the JSON and map
	 * outputs.
	 */
	@Override
	public void setMainScores(com.tickaroo.apimodel.IScore[] mainScores)
	{
		this.mainScores = mainScores;
	}

	@Override
	public com.tickaroo.apimodel.IScore[] getExtraScores()
	{
		return extraScores;
	}

	/**
	 * Keeps the reference as given; a null value drops "extra_scores" from the JSON and map
	 * outputs.
	 */
	@Override
	public void setExtraScores(com.tickaroo.apimodel.IScore[] extraScores)
	{
		this.extraScores = extraScores;
	}

	//**************************************************************************/
	//* Json Parsing
	//**************************************************************************/

	@Override
	public void updateJsonAttributes(java.util.List<ParsedField> parsedFields, boolean strict) throws IOException
	{

		// Fields are applied in list order, so a name that appears twice ends with its last value.
		// Fields missing from the list keep their current values.
		for (ParsedField pf : parsedFields)
		{
			// The case labels are the JSON names, which differ from the Java names for starts_at
			// and the score arrays.
			switch (pf.name)
			{
				case "_type":
					_type = pf.stringValue;
					break;
				case "menu":
					// The cast throws ClassCastException when the parsed object does not implement
					// the expected interface; the other object casts behave the same way.
					menu = (com.tickaroo.apimodel.IMenu) pf.objectValue;
					break;
				case "ref":
					ref = (com.tickaroo.apimodel.IAbstractRef) pf.objectValue;
					break;
				case "_id":
					_id = pf.stringValue;
					break;
				case "owner":
					owner = (com.tickaroo.apimodel.IOwner) pf.objectValue;
					break;
				case "sportstype":
					sportstype = pf.stringValue;
					break;
				case "starts_at":
					// An int field, so a missing "starts_at" leaves the previous value, which is 0
					// on a fresh object.
					startsAt = pf.intValue;
					break;
				case "state":
					state = (com.tickaroo.apimodel.IAbstractState) pf.objectValue;
					break;
				case "affiliations":
					// The array is sized exactly to the list, so toArray fills it in place. An
					// element of another type makes toArray throw ArrayStoreException, and these
					// cases need a non-null listValue.
					affiliations = new com.tickaroo.apimodel.IAffiliation[pf.listValue.size()];
					pf.listValue.toArray(affiliations);
					break;
				case "group":
					group = pf.stringValue;
					break;
				case "opponent1":
					opponent1 = (com.tickaroo.apimodel.IOpponent) pf.objectValue;
					break;
				case "opponent2":
					opponent2 = (com.tickaroo.apimodel.IOpponent) pf.objectValue;
					break;
				case "play_by_play_scores":
					// Each parse replaces the array with a new one, so arrays the caller obtained
					// earlier keep the old scores.
					playByPlayScores = new com.tickaroo.apimodel.IScore[pf.listValue.size()];
					pf.listValue.toArray(playByPlayScores);
					break;
				case "gamestate_scores":
					gamestateScores = new com.tickaroo.apimodel.IScore[pf.listValue.size()];
					pf.listValue.toArray(gamestateScores);
					break;
				case "main_scores":
					mainScores = new com.tickaroo.apimodel.IScore[pf.listValue.size()];
					pf.listValue.toArray(mainScores);
					break;
				case "extra_scores":
					extraScores = new com.tickaroo.apimodel.IScore[pf.listValue.size()];
					pf.listValue.toArray(extraScores);
					break;
				// In non-strict mode unknown names are ignored. In strict mode a field named
				// "color", for example, throws IOException "Unknown field color on type
				// Tik::ApiModel::MultiScoreboard" and leaves the fields set before it in place.
				default:
					if (strict)
					{
						throw new IOException("Unknown field " + pf.name + " on type Tik::ApiModel::MultiScoreboard");
					}
			}

		}

	}

	/**
	 * Writes only the name/value pairs, so the caller must already have opened a JSON object on
	 * gen and must close it afterwards.
	 */
	@Override
	public void writeJsonAttributes(com.fasterxml.jackson.core.JsonGenerator gen) throws IOException
	{

		// Null strings are skipped rather than written as JSON null, so reading the output back
		// leaves those fields untouched.
		if (_type != null)
		{
			gen.writeStringField("_type", _type);
		}
		if (menu != null)
		{
			gen.writeFieldName("menu");
			// Nested objects are written as a field name followed by the value that FastJsonParser
			// produces.
			FastJsonParser.serializeObject(gen, menu);
		}
		if (ref != null)
		{
			gen.writeFieldName("ref");
			FastJsonParser.serializeObject(gen, ref);
		}
		if (_id != null)
		{
			gen.writeStringField("_id", _id);
		}
		if (owner != null)
		{
			gen.writeFieldName("owner");
			FastJsonParser.serializeObject(gen, owner);
		}
		if (sportstype != null)
		{
			gen.writeStringField("sportstype", sportstype);
		}
		// Always written, because an int has no null; a value of 0 appears as "starts_at": 0.
		gen.writeNumberField("starts_at", startsAt);
		if (state != null)
		{
			gen.writeFieldName("state");
			FastJsonParser.serializeObject(gen, state);
		}
		if (affiliations != null)
		{
			gen.writeFieldName("affiliations");
			// A non-null empty array is written too, giving an empty JSON list.
			FastJsonParser.serializeArray(gen, affiliations);
		}
		if (group != null)
		{
			gen.writeStringField("group", group);
		}
		// Written in the same order as the fields are declared, after the inherited group field.
		if (opponent1 != null)
		{
			gen.writeFieldName("opponent1");
			FastJsonParser.serializeObject(gen, opponent1);
		}
		if (opponent2 != null)
		{
			gen.writeFieldName("opponent2");
			FastJsonParser.serializeObject(gen, opponent2);
		}
		if (playByPlayScores != null)
		{
			gen.writeFieldName("play_by_play_scores");
			FastJsonParser.serializeArray(gen, playByPlayScores);
		}
		if (gamestateScores != null)
		{
			gen.writeFieldName("gamestate_scores");
			FastJsonParser.serializeArray(gen, gamestateScores);
		}
		if (mainScores != null)
		{
			gen.writeFieldName("main_scores");
			FastJsonParser.serializeArray(gen, mainScores);
		}
		if (extraScores != null)
		{
			gen.writeFieldName("extra_scores");
			FastJsonParser.serializeArray(gen, extraScores);
		}

	}

	/**
	 * Builds a new MultiScoreboard through its setters. Strings and the int are shared or copied
	 * directly, and nested values that implement IModel are copied through their own deepCopy.
	 */
	@Override
	public <T extends com.tickaroo.sharedmodel.IModel> T deepCopy()
	{

		MultiScoreboard copyObj = new MultiScoreboard();

		copyObj.set_type(_type);
		// A non-null menu that does not implement IModel is not set on the copy, so the copy keeps
		// whatever its constructor left there; ref, owner, state and both opponents follow the
		// same rule.
		com.tickaroo.apimodel.IMenu m = menu;
		if (m != null && m instanceof com.tickaroo.sharedmodel.IModel)
		{
			copyObj.setMenu((com.tickaroo.apimodel.IMenu) ((com.tickaroo.sharedmodel.IModel) m).deepCopy());
		}
		com.tickaroo.apimodel.IAbstractRef r = ref;
		if (r != null && r instanceof com.tickaroo.sharedmodel.IModel)
		{
			copyObj.setRef((com.tickaroo.apimodel.IAbstractRef) ((com.tickaroo.sharedmodel.IModel) r).deepCopy());
		}
		copyObj.set_id(_id);
		com.tickaroo.apimodel.IOwner o = owner;
		if (o != null && o instanceof com.tickaroo.sharedmodel.IModel)
		{
			copyObj.setOwner((com.tickaroo.apimodel.IOwner) ((com.tickaroo.sharedmodel.IModel) o).deepCopy());
		}
		copyObj.setSportstype(sportstype);
		copyObj.setStartsAt(startsAt);
		com.tickaroo.apimodel.IAbstractState sta = state;
		if (sta != null && sta instanceof com.tickaroo.sharedmodel.IModel)
		{
			copyObj.setState((com.tickaroo.apimodel.IAbstractState) ((com.tickaroo.sharedmodel.IModel) sta).deepCopy());
		}

		com.tickaroo.apimodel.IAffiliation[] srcArray1 = affiliations;
		if (srcArray1 != null)
		{
			// A new array of the same length is made, so the copy never shares the array object.
			// Elements that are not IModel, including nulls, are placed in it by reference.
			com.tickaroo.apimodel.IAffiliation[] copyArray = new com.tickaroo.apimodel.IAffiliation[srcArray1.length];
			for (int i = 0; i < srcArray1.length; ++i)
			{
				com.tickaroo.apimodel.IAffiliation e = srcArray1[i];
				copyArray[i] = e instanceof com.tickaroo.sharedmodel.IModel ? (com.tickaroo.apimodel.IAffiliation)((com.tickaroo.sharedmodel.IModel)e).deepCopy() : e;
			}
			copyObj.setAffiliations(copyArray);
		}

		copyObj.setGroup(group);

		com.tickaroo.apimodel.IOpponent opo1 = opponent1;
		if (opo1 != null && opo1 instanceof com.tickaroo.sharedmodel.IModel)
		{
			copyObj.setOpponent1((com.tickaroo.apimodel.IOpponent) ((com.tickaroo.sharedmodel.IModel) opo1).deepCopy());
		}
		com.tickaroo.apimodel.IOpponent opo2 = opponent2;
		if (opo2 != null && opo2 instanceof com.tickaroo.sharedmodel.IModel)
		{
			copyObj.setOpponent2((com.tickaroo.apimodel.IOpponent) ((com.tickaroo.sharedmodel.IModel) opo2).deepCopy());
		}

		// Same element rule as for affiliations: IModel elements are deep-copied and anything else
		// is shared.
		com.tickaroo.apimodel.IScore[] srcArray2 = playByPlayScores;
		if (srcArray2 != null)
		{
			com.tickaroo.apimodel.IScore[] copyArray = new com.tickaroo.apimodel.IScore[srcArray2.length];
			for (int i = 0; i < srcArray2.length; ++i)
			{
				com.tickaroo.apimodel.IScore e = srcArray2[i];
				copyArray[i] = e instanceof com.tickaroo.sharedmodel.IModel ? (com.tickaroo.apimodel.IScore)((com.tickaroo.sharedmodel.IModel)e).deepCopy() : e;
			}
			copyObj.setPlayByPlayScores(copyArray);
		}

		com.tickaroo.apimodel.IScore[] srcArray3 = gamestateScores;
		if (srcArray3 != null)
		{
			com.tickaroo.apimodel.IScore[] copyArray = new com.tickaroo.apimodel.IScore[srcArray3.length];
			for (int i = 0; i < srcArray3.length; ++i)
			{
				com.tickaroo.apimodel.IScore e = srcArray3[i];
				copyArray[i] = e instanceof com.tickaroo.sharedmodel.IModel ? (com.tickaroo.apimodel.IScore)((com.tickaroo.sharedmodel.IModel)e).deepCopy() : e;
			}
			copyObj.setGamestateScores(copyArray);
		}

		com.tickaroo.apimodel.IScore[] srcArray4 = mainScores;
		if (srcArray4 != null)
		{
			com.tickaroo.apimodel.IScore[] copyArray = new com.tickaroo.apimodel.IScore[srcArray4.length];
			for (int i = 0; i < srcArray4.length; ++i)
			{
				com.tickaroo.apimodel.IScore e = srcArray4[i];
				copyArray[i] = e instanceof com.tickaroo.sharedmodel.IModel ? (com.tickaroo.apimodel.IScore)((com.tickaroo.sharedmodel.IModel)e).deepCopy() : e;
			}
			copyObj.setMainScores(copyArray);
		}

		com.tickaroo.apimodel.IScore[] srcArray5 = extraScores;
		if (srcArray5 != null)
		{
			com.tickaroo.apimodel.IScore[] copyArray = new com.tickaroo.apimodel.IScore[srcArray5.length];
			for (int i = 0; i < srcArray5.length; ++i)
			{
				com.tickaroo.apimodel.IScore e = srcArray5[i];
				copyArray[i] = e instanceof com.tickaroo.sharedmodel.IModel ? (com.tickaroo.apimodel.IScore)((com.tickaroo.sharedmodel.IModel)e).deepCopy() : e;
			}
			copyObj.setExtraScores(copyArray);
		}

		// The cast is unchecked, so a caller that picks a T MultiScoreboard cannot be assigned to
		// gets a ClassCastException at the call site rather than here.
		@SuppressWarnings("unchecked")
		T result = (T) copyObj;
		return result;
	}

	/**
	 * Returns at the first field that differs and checks fields in declaration order, starting
	 * with the inherited ones. A null o fails the isInstance test and gives false.
	 */
	@Override
	public boolean isEqualToObject(Object o)
	{

		boolean equal = true;

		if (this != o)
		{
			// isInstance accepts subclasses of the runtime class, so for a subclass instance b,
			// a.isEqualToObject(b) can be true while b.isEqualToObject(a) is false.
			if (!(getClass().isInstance(o)))
			{
				return false;
			}
			else
			{
				MultiScoreboard other = (MultiScoreboard) o;
				String val = _type;
				String otherVal = other._type;
				if (val == null && otherVal != null)
				{
					return false;
				}
				// Strings are compared with equals. The null-on-this-side case was handled just
				// above, so only a non-null val reaches equals.
				if (val != null && !val.equals(otherVal))
				{
					return false;
				}
				com.tickaroo.apimodel.IMenu val1 = menu;
				com.tickaroo.apimodel.IMenu otherVal1 = other.menu;
				if (val1 == null && otherVal1 != null)
				{
					return false;
				}
				// When only the other side is null, val1.isEqualToObject(null) decides the result
				// instead of a null check here.
				if (val1 != null && !val1.isEqualToObject(otherVal1))
				{
					return false;
				}
				com.tickaroo.apimodel.IAbstractRef val2 = ref;
				com.tickaroo.apimodel.IAbstractRef otherVal2 = other.ref;
				if (val2 == null && otherVal2 != null)
				{
					return false;
				}
				if (val2 != null && !val2.isEqualToObject(otherVal2))
				{
					return false;
				}
				String val3 = _id;
				String otherVal3 = other._id;
				if (val3 == null && otherVal3 != null)
				{
					return false;
				}
				if (val3 != null && !val3.equals(otherVal3))
				{
					return false;
				}
				com.tickaroo.apimodel.IOwner val4 = owner;
				com.tickaroo.apimodel.IOwner otherVal4 = other.owner;
				if (val4 == null && otherVal4 != null)
				{
					return false;
				}
				if (val4 != null && !val4.isEqualToObject(otherVal4))
				{
					return false;
				}
				String val5 = sportstype;
				String otherVal5 = other.sportstype;
				if (val5 == null && otherVal5 != null)
				{
					return false;
				}
				if (val5 != null && !val5.equals(otherVal5))
				{
					return false;
				}
				int val6 = startsAt;
				int otherVal6 = other.startsAt;
				// Plain int comparison; two default objects both hold 0 and pass.
				if (val6 != otherVal6)
				{
					return false;
				}
				com.tickaroo.apimodel.IAbstractState val7 = state;
				com.tickaroo.apimodel.IAbstractState otherVal7 = other.state;
				if (val7 == null && otherVal7 != null)
				{
					return false;
				}
				if (val7 != null && !val7.isEqualToObject(otherVal7))
				{
					return false;
				}
				com.tickaroo.apimodel.IAffiliation[] array8 = affiliations;
				com.tickaroo.apimodel.IAffiliation[] otherArray8 = other.affiliations;
				// Two null arrays are equal. A null array and a non-null one are unequal, even
				// when the non-null one is empty.
				if (array8 == null && otherArray8 != null)
				{
					return false;
				}
				else if (array8 != null && otherArray8 == null)
				{
					return false;
				}
				else
				{
					if (array8 != null && otherArray8 != null)
					{
						// Checking the lengths first keeps the loop inside both arrays.
						if (array8.length != otherArray8.length)
						{
							return false;
						}

						// The comparison depends on order: [a, b] and [b, a] are unequal unless a
						// matches b and b matches a.
						for (int i = 0; i < array8.length; ++i)
						{
							com.tickaroo.apimodel.IAffiliation val9 = array8[i];
							com.tickaroo.apimodel.IAffiliation otherVal9 = otherArray8[i];
							// IModel elements use isEqualToObject. Other elements use equals,
							// where two nulls match and a null never matches a non-null.
							if (val9 instanceof com.tickaroo.sharedmodel.IModel)
							{
								if (!((com.tickaroo.sharedmodel.IModel) val9).isEqualToObject(otherVal9))
								{
									return false;
								}
							}
							else
							{
								if (val9 == null ? otherVal9 != null : !val9.equals(otherVal9))
								{
									return false;
								}
							}
						}
					}
				}
				String val10 = group;
				String otherVal10 = other.group;
				if (val10 == null && otherVal10 != null)
				{
					return false;
				}
				if (val10 != null && !val10.equals(otherVal10))
				{
					return false;
				}
				com.tickaroo.apimodel.IOpponent val11 = opponent1;
				com.tickaroo.apimodel.IOpponent otherVal11 = other.opponent1;
				if (val11 == null && otherVal11 != null)
				{
					return false;
				}
				if (val11 != null && !val11.isEqualToObject(otherVal11))
				{
					return false;
				}
				com.tickaroo.apimodel.IOpponent val12 = opponent2;
				com.tickaroo.apimodel.IOpponent otherVal12 = other.opponent2;
				if (val12 == null && otherVal12 != null)
				{
					return false;
				}
				if (val12 != null && !val12.isEqualToObject(otherVal12))
				{
					return false;
				}
				// The same array rules as for affiliations apply to each of the four score arrays.
				com.tickaroo.apimodel.IScore[] array13 = playByPlayScores;
				com.tickaroo.apimodel.IScore[] otherArray13 = other.playByPlayScores;
				if (array13 == null && otherArray13 != null)
				{
					return false;
				}
				else if (array13 != null && otherArray13 == null)
				{
					return false;
				}
				else
				{
					if (array13 != null && otherArray13 != null)
					{
						if (array13.length != otherArray13.length)
						{
							return false;
						}

						for (int i = 0; i < array13.length; ++i)
						{
							com.tickaroo.apimodel.IScore val14 = array13[i];
							com.tickaroo.apimodel.IScore otherVal14 = otherArray13[i];
							if (val14 instanceof com.tickaroo.sharedmodel.IModel)
							{
								if (!((com.tickaroo.sharedmodel.IModel) val14).isEqualToObject(otherVal14))
								{
									return false;
								}
							}
							else
							{
								if (val14 == null ? otherVal14 != null : !val14.equals(otherVal14))
								{
									return false;
								}
							}
						}
					}
				}
				com.tickaroo.apimodel.IScore[] array15 = gamestateScores;
				com.tickaroo.apimodel.IScore[] otherArray15 = other.gamestateScores;
				if (array15 == null && otherArray15 != null)
				{
					return false;
				}
				else if (array15 != null && otherArray15 == null)
				{
					return false;
				}
				else
				{
					if (array15 != null && otherArray15 != null)
					{
						if (array15.length != otherArray15.length)
						{
							return false;
						}

						for (int i = 0; i < array15.length; ++i)
						{
							com.tickaroo.apimodel.IScore val16 = array15[i];
							com.tickaroo.apimodel.IScore otherVal16 = otherArray15[i];
							if (val16 instanceof com.tickaroo.sharedmodel.IModel)
							{
								if (!((com.tickaroo.sharedmodel.IModel) val16).isEqualToObject(otherVal16))
								{
									return false;
								}
							}
							else
							{
								if (val16 == null ? otherVal16 != null : !val16.equals(otherVal16))
								{
									return false;
								}
							}
						}
					}
				}
				com.tickaroo.apimodel.IScore[] array17 = mainScores;
				com.tickaroo.apimodel.IScore[] otherArray17 = other.mainScores;
				if (array17 == null && otherArray17 != null)
				{
					return false;
				}
				else if (array17 != null && otherArray17 == null)
				{
					return false;
				}
				else
				{
					if (array17 != null && otherArray17 != null)
					{
						if (array17.length != otherArray17.length)
						{
							return false;
						}

						for (int i = 0; i < array17.length; ++i)
						{
							com.tickaroo.apimodel.IScore val18 = array17[i];
							com.tickaroo.apimodel.IScore otherVal18 = otherArray17[i];
							if (val18 instanceof com.tickaroo.sharedmodel.IModel)
							{
								if (!((com.tickaroo.sharedmodel.IModel) val18).isEqualToObject(otherVal18))
								{
									return false;
								}
							}
							else
							{
								if (val18 == null ? otherVal18 != null : !val18.equals(otherVal18))
								{
									return false;
								}
							}
						}
					}
				}
				com.tickaroo.apimodel.IScore[] array19 = extraScores;
				com.tickaroo.apimodel.IScore[] otherArray19 = other.extraScores;
				if (array19 == null && otherArray19 != null)
				{
					return false;
				}
				else if (array19 != null && otherArray19 == null)
				{
					return false;
				}
				else if (array19 != null && otherArray19 != null)
				{
					if (array19.length != otherArray19.length)
					{
						return false;
					}

					for (int i = 0; i < array19.length; ++i)
					{
						com.tickaroo.apimodel.IScore val20 = array19[i];
						com.tickaroo.apimodel.IScore otherVal20 = otherArray19[i];
						if (val20 instanceof com.tickaroo.sharedmodel.IModel)
						{
							if (!((com.tickaroo.sharedmodel.IModel) val20).isEqualToObject(otherVal20))
							{
								return false;
							}
						}
						else
						{
							if (val20 == null ? otherVal20 != null : !val20.equals(otherVal20))
							{
								return false;
							}
						}
					}
				}

			}

		}
		// equal is only ever true here; every mismatch has already returned false.
		return equal;
	}

	/**
	 * Builds a new HashMap on each call. Strings are stored as they are, nested objects as their
	 * own attribute maps, and null fields are left out.
	 */
	@Override
	public java.util.Map<String, Object> primitiveAttributesMap()
	{
		java.util.HashMap<String, Object> map = new java.util.HashMap<>();
		if (_type != null)
		{
			map.put("_type", _type);
		}
		if (menu != null)
		{
			map.put("menu", menu.primitiveAttributesMap());
		}
		if (ref != null)
		{
			map.put("ref", ref.primitiveAttributesMap());
		}
		if (_id != null)
		{
			map.put("_id", _id);
		}
		if (owner != null)
		{
			map.put("owner", owner.primitiveAttributesMap());
		}
		if (sportstype != null)
		{
			map.put("sportstype", sportstype);
		}
		// Always present, boxed from the int, so a default object still maps "starts_at" to 0.
		map.put("starts_at", new java.lang.Integer(startsAt));
		if (state != null)
		{
			map.put("state", state.primitiveAttributesMap());
		}
		com.tickaroo.apimodel.IAffiliation[] affiliationsArray = affiliations;
		// Empty arrays are skipped like null ones, so the map cannot tell them apart, while
		// writeJsonAttributes writes an empty list.
		if (affiliationsArray != null && affiliationsArray.length > 0)
		{
			java.util.ArrayList<Object> affiliationsList = new java.util.ArrayList<>();

			for (int i = 0; i < affiliationsArray.length; ++i)
			{
				com.tickaroo.apimodel.IAffiliation val21 = affiliationsArray[i];
				// Elements that are not IModel, including nulls, are added as they are.
				affiliationsList.add(val21 instanceof com.tickaroo.sharedmodel.IModel ? ((com.tickaroo.sharedmodel.IModel)val21).primitiveAttributesMap() : val21);
			}
			// List elements that are IModels are stored as their attribute maps, like single
			// nested objects such as "state".
			map.put("affiliations", affiliationsList);
		}
		if (group != null)
		{
			map.put("group", group);
		}
		if (opponent1 != null)
		{
			map.put("opponent1", opponent1.primitiveAttributesMap());
		}
		if (opponent2 != null)
		{
			map.put("opponent2", opponent2.primitiveAttributesMap());
		}
		com.tickaroo.apimodel.IScore[] playByPlayScoresArray = playByPlayScores;
		// Each score array becomes a new ArrayList under its JSON name, so changing the list does
		// not touch the array.
		if (playByPlayScoresArray != null && playByPlayScoresArray.length > 0)
		{
			java.util.ArrayList<Object> playByPlayScoresList = new java.util.ArrayList<>();

			for (int i = 0; i < playByPlayScoresArray.length; ++i)
			{
				com.tickaroo.apimodel.IScore val22 = playByPlayScoresArray[i];
				playByPlayScoresList.add(val22 instanceof com.tickaroo.sharedmodel.IModel ? ((com.tickaroo.sharedmodel.IModel)val22).primitiveAttributesMap() : val22);
			}
			map.put("play_by_play_scores", playByPlayScoresList);
		}
		com.tickaroo.apimodel.IScore[] gamestateScoresArray = gamestateScores;
		if (gamestateScoresArray != null && gamestateScoresArray.length > 0)
		{
			java.util.ArrayList<Object> gamestateScoresList = new java.util.ArrayList<>();

			for (int i = 0; i < gamestateScoresArray.length; ++i)
			{
				com.tickaroo.apimodel.IScore val23 = gamestateScoresArray[i];
				gamestateScoresList.add(val23 instanceof com.tickaroo.sharedmodel.IModel ? ((com.tickaroo.sharedmodel.IModel)val23).primitiveAttributesMap() : val23);
			}
			map.put("gamestate_scores", gamestateScoresList);
		}
		com.tickaroo.apimodel.IScore[] mainScoresArray = mainScores;
		if (mainScoresArray != null && mainScoresArray.length > 0)
		{
			java.util.ArrayList<Object> mainScoresList = new java.util.ArrayList<>();

			for (int i = 0; i < mainScoresArray.length; ++i)
			{
				com.tickaroo.apimodel.IScore val24 = mainScoresArray[i];
				mainScoresList.add(val24 instanceof com.tickaroo.sharedmodel.IModel ? ((com.tickaroo.sharedmodel.IModel)val24).primitiveAttributesMap() : val24);
			}
			map.put("main_scores", mainScoresList);
		}
		com.tickaroo.apimodel.IScore[] extraScoresArray = extraScores;
		if (extraScoresArray != null && extraScoresArray.length > 0)
		{
			java.util.ArrayList<Object> extraScoresList = new java.util.ArrayList<>();

			for (int i = 0; i < extraScoresArray.length; ++i)
			{
				com.tickaroo.apimodel.IScore val25 = extraScoresArray[i];
				extraScoresList.add(val25 instanceof com.tickaroo.sharedmodel.IModel ? ((com.tickaroo.sharedmodel.IModel)val25).primitiveAttributesMap() : val25);
			}
			map.put("extra_scores", extraScoresList);
		}
		// The returned map belongs to the caller; nothing in this object keeps a reference to it.
		return map;
	}

}
