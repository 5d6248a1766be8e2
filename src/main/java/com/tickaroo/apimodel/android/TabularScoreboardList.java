/*
 * Holds a tabular scoreboard list: two opponents, an opponents title string, four arrays of title
 * strings and an array of scoreboards, all in fields inherited from AbstractScoreboardList, plus
 * the _type tag. updateJsonAttributes fills these fields from parsed JSON, mapping each key to one
 * field. writeJsonAttributes sends the same fields back out under the same keys and skips nulls,
 * so its output parses back into the same fields. deepCopy, isEqualToObject and
 * primitiveAttributesMap walk the fields in the same order, and hand nested opponents and
 * scoreboards to those objects' own copy, compare or map methods. Construction presets _type; no
 * other call order is needed.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.apimodel.ITabularScoreboardList;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields of its own; it supplies parse, write, copy, compare and map logic for the
 * inherited fields, all keyed to the snake_case JSON names used in updateJsonAttributes.
 */
public class TabularScoreboardList extends com.tickaroo.apimodel.android.AbstractScoreboardList implements IParsableModel, ITabularScoreboardList {
    public static final long serialVersionUID = 0L;
    /**
     * Type tag that the constructor stores in _type and that the strict-mode unknown-field error
     * names.
     */
    public static final String TypeName = "Tik::ApiModel::TabularScoreboardList";
    public TabularScoreboardList() {
        // Presetting _type means a new instance writes this tag even if no _type field is ever
        // parsed; a parsed _type later replaces it.
        _type = TabularScoreboardList.TypeName;
    }

/**
 * Applies each parsed field in list order, so if a key appears twice the later value wins, and
 * keys absent from the list leave their fields as they were. Object values are cast to IOpponent,
 * so a value of another type fails with ClassCastException.
 */
@Override
    public void updateJsonAttributes(List<ParsedField> attributes, boolean strict) throws IOException {
        for (ParsedField attr : attributes) {
            switch (attr.name) {
				case "_type":
					_type = attr.stringValue;
					break;
				case "opponent1":
                                        opponent1 = (IOpponent) attr.objectValue;
					break;
				case "opponent2":
                                        opponent2 = (IOpponent) attr.objectValue;
					break;
				case "opponents_titles":
					opponentsTitles = attr.stringValue;
					break;
				case "main_scores_titles":
                            // The array is sized exactly to the list, so toArray fills it in
                            // place; a list holding a non-String element makes toArray throw
                            // ArrayStoreException, and listValue must be non-null whenever this
                            // key appears.
                            mainScoresTitles = new String[attr.listValue.size()];
                            attr.listValue.toArray(mainScoresTitles);
					break;
				case "gamestate_scores_titles":
                            gamestateScoresTitles = new String[attr.listValue.size()];
                            attr.listValue.toArray(gamestateScoresTitles);
					break;
				case "play_by_play_scores_titles":
                            playByPlayScoresTitles = new String[attr.listValue.size()];
                            attr.listValue.toArray(playByPlayScoresTitles);
					break;
				case "extra_scores_titles":
                            extraScoresTitles = new String[attr.listValue.size()];
                            attr.listValue.toArray(extraScoresTitles);
					break;
				case "scores":
                            // Sized the same way as the title arrays; every element must be an
                            // IAbstractScoreboard or toArray throws ArrayStoreException.
                            scores = new IAbstractScoreboard[attr.listValue.size()];
                            attr.listValue.toArray(scores);
					break;
                // Unknown keys are an error only in strict mode; otherwise they are skipped, so
                // payloads with extra fields still parse.
                default:
                    if (strict) {
                        throw new IOException("Unknown field " + attr.name + " on type " + TypeName);
                    }
                    continue;
            }
        }
    }

    /**
     * Writes only non-null fields, under the same keys updateJsonAttributes reads; an empty array
     * is still written because only null is tested. Jackson field writes need an open JSON object
     * on the generator, so the caller must have started one.
     */
    @Override
    public void writeJsonAttributes(JsonGenerator g) throws IOException {
        if (_type != null) {
            g.writeStringField("_type", _type);
        }
        if (opponent1 != null) {
				g.writeFieldName("opponent1");
				 FastJsonParser.serializeObject(g, opponent1);
        }
        if (opponent2 != null) {
				g.writeFieldName("opponent2");
				 FastJsonParser.serializeObject(g, opponent2);
        }
        if (opponentsTitles != null) {
            g.writeStringField("opponents_titles", opponentsTitles);
        }
        if (mainScoresTitles != null) {
				g.writeFieldName("main_scores_titles");
				FastJsonParser.serializeArray(g, mainScoresTitles);
        }
        if (gamestateScoresTitles != null) {
				g.writeFieldName("gamestate_scores_titles");
				FastJsonParser.serializeArray(g, gamestateScoresTitles);
        }
        if (playByPlayScoresTitles != null) {
				g.writeFieldName("play_by_play_scores_titles");
				FastJsonParser.serializeArray(g, playByPlayScoresTitles);
        }
        if (extraScoresTitles != null) {
				g.writeFieldName("extra_scores_titles");
				FastJsonParser.serializeArray(g, extraScoresTitles);
        }
        if (scores != null) {
				g.writeFieldName("scores");
				FastJsonParser.serializeArray(g, scores);
        }
    }

    /**
     * Builds a new instance field by field. Strings and the string arrays' elements are shared,
     * which is harmless because strings are immutable; each array itself is new, and opponents and
     * scoreboards that are IModel are deep-copied recursively. The unchecked cast lets the caller
     * choose T, so asking for a type that TabularScoreboardList does not implement fails with
     * ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        TabularScoreboardList copyObj = new TabularScoreboardList();
        copyObj.set_type(_type);
        // Opponents are copied through IModel.deepCopy and the result is cast back to IOpponent.
        if (opponent1 != null && opponent1 instanceof IModel) {
            copyObj.setOpponent1((IOpponent) ((IModel) opponent1).deepCopy());
        }
        if (opponent2 != null && opponent2 instanceof IModel) {
            copyObj.setOpponent2((IOpponent) ((IModel) opponent2).deepCopy());
        }
        copyObj.setOpponentsTitles(opponentsTitles);
        // A fresh array keeps later element writes on the copy out of this object; for example, a
        // two-title array becomes a new two-slot array that holds the same two strings. A null
        // array stays null through the else branch.
        if (mainScoresTitles != null) {
            String[] newArr = new String[mainScoresTitles.length];

            for (int iter = 0; iter < mainScoresTitles.length; iter++) {
                newArr[iter] = mainScoresTitles[iter];
            }
            copyObj.setMainScoresTitles(newArr);
        } else {
            copyObj.setMainScoresTitles(mainScoresTitles);
        }
        if (gamestateScoresTitles != null) {
            String[] newArr = new String[gamestateScoresTitles.length];

            for (int iter = 0; iter < gamestateScoresTitles.length; iter++) {
                newArr[iter] = gamestateScoresTitles[iter];
            }
            copyObj.setGamestateScoresTitles(newArr);
        } else {
            copyObj.setGamestateScoresTitles(gamestateScoresTitles);
        }
        if (playByPlayScoresTitles != null) {
            String[] newArr = new String[playByPlayScoresTitles.length];

            for (int iter = 0; iter < playByPlayScoresTitles.length; iter++) {
                newArr[iter] = playByPlayScoresTitles[iter];
            }
            copyObj.setPlayByPlayScoresTitles(newArr);
        } else {
            copyObj.setPlayByPlayScoresTitles(playByPlayScoresTitles);
        }
        if (extraScoresTitles != null) {
            String[] newArr = new String[extraScoresTitles.length];

            for (int iter = 0; iter < extraScoresTitles.length; iter++) {
                newArr[iter] = extraScoresTitles[iter];
            }
            copyObj.setExtraScoresTitles(newArr);
        } else {
            copyObj.setExtraScoresTitles(extraScoresTitles);
        }
        if (scores != null) {
            IAbstractScoreboard[] newArr = new IAbstractScoreboard[scores.length];

            for (int iter = 0; iter < scores.length; iter++) {
                // Model scoreboards are deep-copied; an element that is not an IModel, including
                // null, goes into the new array as the same reference.
                newArr[iter] = scores[iter] instanceof IModel ? (IAbstractScoreboard) ((IModel) scores[iter]).deepCopy() : scores[iter];
            }
            copyObj.setScores(newArr);
        } else {
            copyObj.setScores(scores);
        }
        return (T) copyObj;
    }

    /**
     * Compares fields in the order _type, opponent1, opponent2, opponentsTitles, the four title
     * arrays, then scores, and stops at the first difference. The type check uses
     * getClass().isInstance, so a null argument is unequal, and a subclass instance can be
     * accepted here while the reverse call rejects it. Strings use equals and nested opponents use
     * their own isEqualToObject, with null equal only to null.
     */
    @Override
    public boolean isEqualToObject(Object o) {
        boolean equal = true;

        // The same reference counts as equal without any field being checked.
        if (this != o) {
            if (!(getClass().isInstance(o))) {
                equal = false;
            } else {
                TabularScoreboardList obj = (TabularScoreboardList) o;
                String typeValue = _type;
                String otherTypeValue = obj._type;

                if ((typeValue == null && otherTypeValue != null) || (typeValue != null && !typeValue.equals(otherTypeValue))) {
                    equal = false;
                } else {
                    IOpponent opponent1Value = opponent1;
                    IOpponent otherOpponent1Value = obj.opponent1;

                    // A null opponent matches only a null one; otherwise the comparison is handed
                    // to this opponent, which receives the other value even when that value is
                    // null.
                    if ((opponent1Value == null && otherOpponent1Value != null) || (opponent1Value != null && !opponent1Value.isEqualToObject(otherOpponent1Value))) {
                        equal = false;
                    } else {
                        IOpponent opponent2Value = opponent2;
                        IOpponent otherOpponent2Value = obj.opponent2;

                        if ((opponent2Value == null && otherOpponent2Value != null) || (opponent2Value != null && !opponent2Value.isEqualToObject(otherOpponent2Value))) {
                            equal = false;
                        } else {
                            String titlesValue = opponentsTitles;
                            String otherTitlesValue = obj.opponentsTitles;

                            if ((titlesValue == null && otherTitlesValue != null) || (titlesValue != null && !titlesValue.equals(otherTitlesValue))) {
                                equal = false;
                            } else {
                                String[] mainTitles = mainScoresTitles;
                                String[] otherMainTitles = obj.mainScoresTitles;

                                // A null array equals only another null array, so null and an
                                // empty array differ; when both are null the element loop is
                                // skipped and the next array is checked.
                                if ((mainTitles == null && otherMainTitles != null) || (mainTitles != null && otherMainTitles == null)) {
                                    equal = false;
                                } else {
                                    if (mainTitles != null && otherMainTitles != null) {
                                        // Arrays of different length are unequal at once; with
                                        // equal lengths, elements are compared pairwise by index,
                                        // so ["Q1","Q2"] against ["Q1","Q3"] passes index 0 and
                                        // returns false at index 1.
                                        if (mainTitles.length != otherMainTitles.length) {
                                            return false;
                                        }

                                        for (int iter = 0; iter < mainTitles.length; iter++) {
                                            String title = mainTitles[iter];
                                            String otherTitle = otherMainTitles[iter];

                                            if ((Object) title instanceof IModel) {
                                                if (!((IModel) (Object) title).isEqualToObject(otherTitle)) {
                                                    return false;
                                                }
                                            } else if (title == null ? otherTitle != null : !title.equals(otherTitle)) {
                                                return false;
                                            }
                                        }
                                    }

                                    String[] gamestateTitles = gamestateScoresTitles;
                                    String[] otherGamestateTitles = obj.gamestateScoresTitles;

                                    if ((gamestateTitles == null && otherGamestateTitles != null) || (gamestateTitles != null && otherGamestateTitles == null)) {
                                        equal = false;
                                    } else {
                                        if (gamestateTitles != null && otherGamestateTitles != null) {
                                            if (gamestateTitles.length != otherGamestateTitles.length) {
                                                return false;
                                            }

                                            for (int iter = 0; iter < gamestateTitles.length; iter++) {
                                                String title = gamestateTitles[iter];
                                                String otherTitle = otherGamestateTitles[iter];

                                                if ((Object) title instanceof IModel) {
                                                    if (!((IModel) (Object) title).isEqualToObject(otherTitle)) {
                                                        return false;
                                                    }
                                                } else if (title == null ? otherTitle != null : !title.equals(otherTitle)) {
                                                    return false;
                                                }
                                            }
                                        }

                                        String[] playByPlayTitles = playByPlayScoresTitles;
                                        String[] otherPlayByPlayTitles = obj.playByPlayScoresTitles;

                                        if ((playByPlayTitles == null && otherPlayByPlayTitles != null) || (playByPlayTitles != null && otherPlayByPlayTitles == null)) {
                                            equal = false;
                                        } else {
                                            if (playByPlayTitles != null && otherPlayByPlayTitles != null) {
                                                if (playByPlayTitles.length != otherPlayByPlayTitles.length) {
                                                    return false;
                                                }

                                                for (int iter = 0; iter < playByPlayTitles.length; iter++) {
                                                    String title = playByPlayTitles[iter];
                                                    String otherTitle = otherPlayByPlayTitles[iter];

                                                    if ((Object) title instanceof IModel) {
                                                        if (!((IModel) (Object) title).isEqualToObject(otherTitle)) {
                                                            return false;
                                                        }
                                                    } else if (title == null ? otherTitle != null : !title.equals(otherTitle)) {
                                                        return false;
                                                    }
                                                }
                                            }

                                            String[] extraTitles = extraScoresTitles;
                                            String[] otherExtraTitles = obj.extraScoresTitles;

                                            if ((extraTitles == null && otherExtraTitles != null) || (extraTitles != null && otherExtraTitles == null)) {
                                                equal = false;
                                            } else {
                                                if (extraTitles != null && otherExtraTitles != null) {
                                                    if (extraTitles.length != otherExtraTitles.length) {
                                                        return false;
                                                    }

                                                    for (int iter = 0; iter < extraTitles.length; iter++) {
                                                        String title = extraTitles[iter];
                                                        String otherTitle = otherExtraTitles[iter];

                                                        if ((Object) title instanceof IModel) {
                                                            if (!((IModel) (Object) title).isEqualToObject(otherTitle)) {
                                                                return false;
                                                            }
                                                        } else if (title == null ? otherTitle != null : !title.equals(otherTitle)) {
                                                            return false;
                                                        }
                                                    }
                                                }

                                                // Scores follow the same null and length rules as
                                                // the title arrays, but each model element is
                                                // compared through isEqualToObject, so scoreboards
                                                // match by content rather than by reference.
                                                IAbstractScoreboard[] scoreboards = scores;
                                                IAbstractScoreboard[] otherScoreboards = obj.scores;

                                                if ((scoreboards == null && otherScoreboards != null) || (scoreboards != null && otherScoreboards == null)) {
                                                    equal = false;
                                                } else if (scoreboards != null && otherScoreboards != null) {
                                                    if (scoreboards.length != otherScoreboards.length) {
                                                        equal = false;
                                                    } else {
                                                        for (int iter = 0; iter < scoreboards.length; iter++) {
                                                            IAbstractScoreboard scoreboard = scoreboards[iter];
                                                            IAbstractScoreboard otherScoreboard = otherScoreboards[iter];

                                                            // Elements that are not IModel fall back to equals,
                                                            // with two nulls counted as equal.
                                                            if (scoreboard instanceof IModel) {
                                                                if (!((IModel) scoreboard).isEqualToObject(otherScoreboard)) {
                                                                    return false;
                                                                }
                                                            } else if (scoreboard == null ? otherScoreboard != null : !scoreboard.equals(otherScoreboard)) {
                                                                return false;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return equal;
    }

    /**
     * Builds a plain map keyed by the JSON names and leaves out null fields. Unlike
     * writeJsonAttributes, it also leaves out empty arrays, so a field set to a zero-length array
     * has no key here. Opponents become nested maps from their own primitiveAttributesMap, and
     * arrays become lists in index order. The result is a HashMap, so the order of its keys is
     * unspecified.
     */
    @Override
    public Map<String, Object> primitiveAttributesMap() {
        Map<String, Object> map = new HashMap<>();
        if (_type != null) {
            map.put("_type", _type);
        }
        if (opponent1 != null) {
            map.put("opponent1", (opponent1).primitiveAttributesMap());
        }
        if (opponent2 != null) {
            map.put("opponent2", (opponent2).primitiveAttributesMap());
        }
        if (opponentsTitles != null) {
            map.put("opponents_titles", opponentsTitles);
        }
        // An array of length zero adds no key; a non-empty array is copied into a new list, and
        // null elements stay null.
        if (mainScoresTitles != null && mainScoresTitles.length > 0) {
                List<String> list = new ArrayList<String>();
            for (int iter = 0; iter < mainScoresTitles.length; iter++) {
                String value = mainScoresTitles[iter];
                list.add(value);
            }
            map.put("main_scores_titles", list);
        }
        if (gamestateScoresTitles != null && gamestateScoresTitles.length > 0) {
                List<String> list = new ArrayList<String>();
            for (int iter = 0; iter < gamestateScoresTitles.length; iter++) {
                String value = gamestateScoresTitles[iter];
                list.add(value);
            }
            map.put("gamestate_scores_titles", list);
        }
        if (playByPlayScoresTitles != null && playByPlayScoresTitles.length > 0) {
                List<String> list = new ArrayList<String>();
            for (int iter = 0; iter < playByPlayScoresTitles.length; iter++) {
                String value = playByPlayScoresTitles[iter];
                list.add(value);
            }
            map.put("play_by_play_scores_titles", list);
        }
        if (extraScoresTitles != null && extraScoresTitles.length > 0) {
                List<String> list = new ArrayList<String>();
            for (int iter = 0; iter < extraScoresTitles.length; iter++) {
                String value = extraScoresTitles[iter];
                list.add(value);
            }
            map.put("extra_scores_titles", list);
        }
        if (scores != null && scores.length > 0) {
                // Scoreboards that are models become nested maps, like the opponents above.
                List<Object> list = new ArrayList<Object>();
            // Elements that are not models, including null, are added to the list unchanged.
            for (int iter = 0; iter < scores.length; iter++) {
                IAbstractScoreboard value = scores[iter];
                list.add(value instanceof IModel ? ((IModel) value).primitiveAttributesMap() : value);
            }
            map.put("scores", list);
        }
        return map;
    }
	
}
