/*
 * Holds a scoreboard list model: two opponents, an opponents title, four arrays of column titles
 * and an array of scoreboard entries, plus the inherited _type tag. updateJsonAttributes fills
 * these fields from already-parsed name/value pairs. writeJsonAttributes emits them through a
 * Jackson JsonGenerator, and primitiveAttributesMap builds a plain map, both under the same
 * snake_case keys. deepCopy and isEqualToObject walk the same fields in the same order, so a new
 * field must be handled in all five methods to round-trip, copy and compare. Null fields are left
 * out of both the JSON and the map.
 */
package com.tickaroo.apimodel.android;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.apimodel.IAbstractScoreboard;
import com.tickaroo.apimodel.IAbstractScoreboardList;
import com.tickaroo.apimodel.IOpponent;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sharedmodel.parser.IParsableModel;
import com.tickaroo.sharedmodel.parser.ParsedField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbstractScoreboardList extends ApiObject implements IParsableModel, IAbstractScoreboardList {

    /**
     * Type tag that the constructor writes to _type; the strict-mode error message in
     * updateJsonAttributes spells the same string out literally, so a change here must be repeated
     * there.
     */
    public static final String TypeName = "Tik::ApiModel::AbstractScoreboardList";

    public static final long serialVersionUID = 0L;

    /**
     * First opponent; it is parsed from the "opponent1" object value, written as a nested object,
     * and deep-copied and compared through its own model methods.
     */
    protected IOpponent opponent1;

    protected IOpponent opponent2;

    protected String opponentsTitles;

    /**
     * Column titles for the main scores; every method below handles the four title arrays the same
     * way, and they differ only in their JSON key.
     */
    protected String[] mainScoresTitles;

    protected String[] gamestateScoresTitles;

    protected String[] playByPlayScoresTitles;

    protected String[] extraScoresTitles;

    /**
     * Scoreboard entries. Entries that are IModel instances are deep-copied, compared with
     * isEqualToObject and mapped to nested maps. Any other entries are shared, compared with
     * equals and put into the map unchanged.
     */
    protected IAbstractScoreboard[] scores;

    /**
     * Starts with _type set to TypeName; a parsed "_type" field replaces it, and a null value
     * there stays null and is then omitted from the JSON and the map.
     */
    public AbstractScoreboardList() {
        _type = TypeName;
    }

    @Override
    public IOpponent getOpponent1() {
        return opponent1;
    }

    @Override
    public void setOpponent1(IOpponent opponent1) {
        this.opponent1 = opponent1;
    }

    @Override
    public IOpponent getOpponent2() {
        return opponent2;
    }

    @Override
    public void setOpponent2(IOpponent opponent2) {
        this.opponent2 = opponent2;
    }

    @Override
    public String getOpponentsTitles() {
        return opponentsTitles;
    }

    @Override
    public void setOpponentsTitles(String opponentsTitles) {
        this.opponentsTitles = opponentsTitles;
    }

    @Override
    public String[] getMainScoresTitles() {
        return mainScoresTitles;
    }

    @Override
    public void setMainScoresTitles(String[] mainScoresTitles) {
        this.mainScoresTitles = mainScoresTitles;
    }

    @Override
    public String[] getGamestateScoresTitles() {
        return gamestateScoresTitles;
    }

    @Override
    public void setGamestateScoresTitles(String[] gamestateScoresTitles) {
        this.gamestateScoresTitles = gamestateScoresTitles;
    }

    @Override
    public String[] getPlayByPlayScoresTitles() {
        return playByPlayScoresTitles;
    }

    @Override
    public void setPlayByPlayScoresTitles(String[] playByPlayScoresTitles) {
        this.playByPlayScoresTitles = playByPlayScoresTitles;
    }

    @Override
    public String[] getExtraScoresTitles() {
        return extraScoresTitles;
    }

    @Override
    public void setExtraScoresTitles(String[] extraScoresTitles) {
        this.extraScoresTitles = extraScoresTitles;
    }

    @Override
    public IAbstractScoreboard[] getScores() {
        return scores;
    }

    @Override
    public void setScores(IAbstractScoreboard[] scores) {
        // Setters store the given array reference itself, so later changes to the caller's array
        // show through this object; deepCopy produces independent arrays.
        this.scores = scores;
    }


    // IParsableModel

    @Override
    public void updateJsonAttributes(List<ParsedField> fields, boolean strict) throws IOException {
        // Fields are applied in list order, so a name that appears twice ends with its last value,
        // and a field absent from the list keeps its current value rather than being reset.
        for (ParsedField field : fields) {
            switch (field.name) {
                case "_type":
                    this._type = field.stringValue;
                    break;
                case "opponent1":
                    // An objectValue that is not an IOpponent raises ClassCastException and stops
                    // the update partway, with earlier fields already applied.
                    this.opponent1 = (IOpponent) field.objectValue;
                    break;
                case "opponent2":
                    this.opponent2 = (IOpponent) field.objectValue;
                    break;
                case "opponents_titles":
                    this.opponentsTitles = field.stringValue;
                    break;
                case "main_scores_titles":
                    // The new array is exactly the list's size, so List.toArray(T[]) fills it in
                    // place instead of allocating another, which is why its return value can be
                    // ignored; a non-String element raises ArrayStoreException.
                    mainScoresTitles = new String[field.listValue.size()];
                    field.listValue.toArray(mainScoresTitles);
                    break;
                case "gamestate_scores_titles":
                    gamestateScoresTitles = new String[field.listValue.size()];
                    field.listValue.toArray(gamestateScoresTitles);
                    break;
                case "play_by_play_scores_titles":
                    playByPlayScoresTitles = new String[field.listValue.size()];
                    field.listValue.toArray(playByPlayScoresTitles);
                    break;
                case "extra_scores_titles":
                    extraScoresTitles = new String[field.listValue.size()];
                    field.listValue.toArray(extraScoresTitles);
                    break;
                case "scores":
                    // Same sizing pattern as the title arrays; every element of the parsed list
                    // must be an IAbstractScoreboard, or toArray throws ArrayStoreException.
                    scores = new IAbstractScoreboard[field.listValue.size()];
                    field.listValue.toArray(scores);
                    break;
                default:
                    // With strict false an unknown name is skipped silently. With strict true the
                    // first unknown name aborts the loop with an IOException, leaving the fields
                    // before it already set.
                    if (strict) {
                        throw new IOException("Unknown field " + field.name + " on type Tik::ApiModel::AbstractScoreboardList");
                    }
            }
        }
    }

    @Override
    public void writeJsonAttributes(JsonGenerator generator) throws IOException {
        // Each field is written only when non-null, so a null field produces no key at all rather
        // than a JSON null; keys come out in this fixed order.
        if (null != this._type) {
            generator.writeStringField("_type", this._type);
        }

        if (null != this.opponent1) {
            generator.writeFieldName("opponent1");
            // The opponent's nested content is produced by FastJsonParser.serializeObject right
            // after its key, because a Jackson field name must be followed directly by its value.
            FastJsonParser.serializeObject(generator, this.opponent1);
        }

        if (null != this.opponent2) {
            generator.writeFieldName("opponent2");
            FastJsonParser.serializeObject(generator, this.opponent2);
        }

        if (null != this.opponentsTitles) {
            generator.writeStringField("opponents_titles", this.opponentsTitles);
        }

        // An empty but non-null array is still written here, whereas primitiveAttributesMap omits
        // empty arrays, so the two outputs can differ for the same object.
        if (null != this.mainScoresTitles) {
            generator.writeFieldName("main_scores_titles");
            FastJsonParser.serializeArray(generator, this.mainScoresTitles);
        }

        if (null != this.gamestateScoresTitles) {
            generator.writeFieldName("gamestate_scores_titles");
            FastJsonParser.serializeArray(generator, this.gamestateScoresTitles);
        }

        if (null != this.playByPlayScoresTitles) {
            generator.writeFieldName("play_by_play_scores_titles");
            FastJsonParser.serializeArray(generator, this.playByPlayScoresTitles);
        }

        if (null != this.extraScoresTitles) {
            generator.writeFieldName("extra_scores_titles");
            FastJsonParser.serializeArray(generator, this.extraScoresTitles);
        }

        if (null != this.scores) {
            generator.writeFieldName("scores");
            // Once its key is written, scores goes through serializeArray like the title arrays.
            FastJsonParser.serializeArray(generator, this.scores);
        }

    }


    @SuppressWarnings("unchecked")
    @Override
    public <T extends IModel> T deepCopy() {
        // The copy starts with the constructor's TypeName and then takes this object's _type, so a
        // null _type is carried over as null.
        AbstractScoreboardList copyObj = new AbstractScoreboardList();
        copyObj.set_type(this._type);
        Object obj;

        obj = this.opponent1;

        // An opponent that implements IModel is copied through its own deepCopy, so the copy does
        // not share that opponent object with this one.
        if (null != obj && obj instanceof IModel) {
            copyObj.setOpponent1((IOpponent) (((IModel) obj).deepCopy()));
        }
        obj = this.opponent2;

        if (null != obj && obj instanceof IModel) {
            copyObj.setOpponent2((IOpponent) (((IModel) obj).deepCopy()));
        }
        // The title string and the title array elements below are shared by reference, since
        // Strings are immutable. Only the arrays themselves are new, so replacing an element in
        // the copy's array leaves this object's array unchanged.
        copyObj.setOpponentsTitles(this.opponentsTitles);
        String[] array = this.mainScoresTitles;
        if (null != array) {
            String[] copyArray = new String[array.length];
            for (int i = 0; i < array.length; i++) {
                String subValue = array[i];
                copyArray[i] = subValue;
            }
            copyObj.setMainScoresTitles(copyArray);
        }
        array = this.gamestateScoresTitles;
        if (null != array) {
            String[] copyArray = new String[array.length];
            for (int i = 0; i < array.length; i++) {
                String subValue = array[i];
                copyArray[i] = subValue;
            }
            copyObj.setGamestateScoresTitles(copyArray);
        }
        array = this.playByPlayScoresTitles;
        if (null != array) {
            String[] copyArray = new String[array.length];
            for (int i = 0; i < array.length; i++) {
                String subValue = array[i];
                copyArray[i] = subValue;
            }
            copyObj.setPlayByPlayScoresTitles(copyArray);
        }
        array = this.extraScoresTitles;
        if (null != array) {
            String[] copyArray = new String[array.length];
            for (int i = 0; i < array.length; i++) {
                String subValue = array[i];
                copyArray[i] = subValue;
            }
            copyObj.setExtraScoresTitles(copyArray);
        }
        IAbstractScoreboard[] array1 = this.scores;
        if (null != array1) {
            IAbstractScoreboard[] copyArray = new IAbstractScoreboard[array1.length];
            for (int i = 0; i < array1.length; i++) {
                IAbstractScoreboard subValue = array1[i];
                // Each entry that is an IModel is deep-copied; other entries, including nulls, go
                // into the new array by reference.
                copyArray[i] = subValue instanceof IModel ? (IAbstractScoreboard)((IModel)subValue).deepCopy() : subValue;
            }
            copyObj.setScores(copyArray);
        }

        // The copy is always an AbstractScoreboardList, so the unchecked cast only succeeds at the
        // caller if T is a type this class satisfies; otherwise the caller's assignment raises
        // ClassCastException.
        return (T) copyObj;
    }

    @Override
    public boolean isEqualToObject(Object o) {
        // The same instance returns true before any field is read.
        if (this == o) {
            return true;
        }

        // isInstance(null) is false, so a null argument returns false; the test requires o to be
        // an instance of this object's runtime class, which also admits subclasses of it.
        if (!getClass().isInstance(o)) {
            return false;
        }

        AbstractScoreboardList other = (AbstractScoreboardList) o;

        String thisType = this._type;
        String otherType = other._type;

        // Null-safe string comparison: null matches only null, and a non-null value uses equals,
        // which returns false for a null other value.
        if (null == thisType && null != otherType) {
            return false;
        }

        if (null != thisType && !thisType.equals(otherType)) {
            return false;
        }

        IOpponent thisObj = this.opponent1;
        IOpponent otherObj = other.opponent1;

        if (null == thisObj && null != otherObj) {
            return false;
        }

        // An opponent is compared by its own isEqualToObject; a null on both sides counts as
        // equal.
        if (null != thisObj && !thisObj.isEqualToObject(otherObj)) {
            return false;
        }

        thisObj = this.opponent2;
        otherObj = other.opponent2;

        if (null == thisObj && null != otherObj) {
            return false;
        }

        if (null != thisObj && !thisObj.isEqualToObject(otherObj)) {
            return false;
        }

        thisType = this.opponentsTitles;
        otherType = other.opponentsTitles;

        if (null == thisType && null != otherType) {
            return false;
        }

        if (null != thisType && !thisType.equals(otherType)) {
            return false;
        }

        String[] thisArray = this.mainScoresTitles;
        String[] otherArray = other.mainScoresTitles;

        // Both arrays null counts as equal and exactly one null fails. The lengths must then match
        // before elements are compared pairwise by index. For example, {"Q1","Q2"} against
        // {"Q1","Q2"} passes, but against {"Q1"} it fails on length.
        if ((null == thisArray && null != otherArray) || (null != thisArray && null == otherArray)) {
            return false;
        }

        if (null != thisArray && null != otherArray) {
            if (thisArray.length != otherArray.length) {
                return false;
            }
            for (int i = 0; i < thisArray.length; i++) {
                String subThisValue = thisArray[i];
                String subOtherValue = otherArray[i];
                if ((Object) subThisValue instanceof IModel) {
                    if (!((IModel) (Object) subThisValue).isEqualToObject(subOtherValue)) {
                        return false;
                    }
                } else {
                    // A null element matches only a null element at the same index; otherwise
                    // equals decides.
                    if (null == subThisValue ? null != subOtherValue : !subThisValue.equals(subOtherValue)) {
                        return false;
                    }
                }
            }
        }

        thisArray = this.gamestateScoresTitles;
        otherArray = other.gamestateScoresTitles;

        if ((null == thisArray && null != otherArray) || (null != thisArray && null == otherArray)) {
            return false;
        }

        if (null != thisArray && null != otherArray) {
            if (thisArray.length != otherArray.length) {
                return false;
            }
            for (int i = 0; i < thisArray.length; i++) {
                String subThisValue = thisArray[i];
                String subOtherValue = otherArray[i];
                if ((Object) subThisValue instanceof IModel) {
                    if (!((IModel) (Object) subThisValue).isEqualToObject(subOtherValue)) {
                        return false;
                    }
                } else {
                    if (null == subThisValue ? null != subOtherValue : !subThisValue.equals(subOtherValue)) {
                        return false;
                    }
                }
            }
        }

        thisArray = this.playByPlayScoresTitles;
        otherArray = other.playByPlayScoresTitles;

        if ((null == thisArray && null != otherArray) || (null != thisArray && null == otherArray)) {
            return false;
        }

        if (null != thisArray && null != otherArray) {
            if (thisArray.length != otherArray.length) {
                return false;
            }
            for (int i = 0; i < thisArray.length; i++) {
                String subThisValue = thisArray[i];
                String subOtherValue = otherArray[i];
                if ((Object) subThisValue instanceof IModel) {
                    if (!((IModel) (Object) subThisValue).isEqualToObject(subOtherValue)) {
                        return false;
                    }
                } else {
                    if (null == subThisValue ? null != subOtherValue : !subThisValue.equals(subOtherValue)) {
                        return false;
                    }
                }
            }
        }

        thisArray = this.extraScoresTitles;
        otherArray = other.extraScoresTitles;

        if ((null == thisArray && null != otherArray) || (null != thisArray && null == otherArray)) {
            return false;
        }

        if (null != thisArray && null != otherArray) {
            if (thisArray.length != otherArray.length) {
                return false;
            }
            for (int i = 0; i < thisArray.length; i++) {
                String subThisValue = thisArray[i];
                String subOtherValue = otherArray[i];
                if ((Object) subThisValue instanceof IModel) {
                    if (!((IModel) (Object) subThisValue).isEqualToObject(subOtherValue)) {
                        return false;
                    }
                } else {
                    if (null == subThisValue ? null != subOtherValue : !subThisValue.equals(subOtherValue)) {
                        return false;
                    }
                }
            }
        }

        IAbstractScoreboard[] thisArray1 = this.scores;
        IAbstractScoreboard[] otherArray1 = other.scores;

        if ((null == thisArray1 && null != otherArray1) || (null != thisArray1 && null == otherArray1)) {
            return false;
        }

        if (null != thisArray1 && null != otherArray1) {
            if (thisArray1.length != otherArray1.length) {
                return false;
            }
            for (int i = 0; i < thisArray1.length; i++) {
                IAbstractScoreboard subThisValue1 = thisArray1[i];
                IAbstractScoreboard subOtherValue1 = otherArray1[i];
                // An IModel entry decides equality through its own isEqualToObject; other entries
                // fall back to equals, with null matching only null.
                if (subThisValue1 instanceof IModel) {
                    if (!((IModel) subThisValue1).isEqualToObject(subOtherValue1)) {
                        return false;
                    }
                } else {
                    if (null == subThisValue1 ? null != subOtherValue1 : !subThisValue1.equals(subOtherValue1)) {
                        return false;
                    }
                }
            }
        }

        // Reached only when every field has passed, checked in declaration order, since the first
        // mismatch returns false.
        return true;
    }


    @Override
    public Map<String, Object> primitiveAttributesMap() {
        // A new HashMap is built on each call, so callers may modify it without affecting this
        // object; its keys match the JSON field names.
        HashMap<String, Object> map = new HashMap<>();
        if (null != this._type) {
            map.put("_type", this._type);
        }

        Object obj = this.opponent1;
        if (null != obj) {
            // The opponent is cast to IModel without a check, so a non-null opponent that is not
            // an IModel raises ClassCastException; its attributes are nested as a map of their
            // own.
            map.put("opponent1", ((IModel) obj).primitiveAttributesMap());
        }

        obj = this.opponent2;
        if (null != obj) {
            map.put("opponent2", ((IModel) obj).primitiveAttributesMap());
        }

        String oppStr = this.opponentsTitles;
        if (null != oppStr) {
            map.put("opponents_titles", opponentsTitles);
        }

        String[] array = this.mainScoresTitles;
        // Null and empty arrays are both left out of the map. For example, mainScoresTitles {}
        // adds no key, while {"Q1","Q2"} adds "main_scores_titles" mapped to a new ArrayList
        // ["Q1","Q2"].
        if (null != array && array.length > 0) {
            ArrayList<String> jsonArray = new ArrayList<>();
            for (int i = 0; i < array.length; i++) {
                String subValue = array[i];
                jsonArray.add(subValue);
            }
            map.put("main_scores_titles", jsonArray);
        }

        array = this.gamestateScoresTitles;
        if (null != array && array.length > 0) {
            ArrayList<String> jsonArray = new ArrayList<>();
            for (int i = 0; i < array.length; i++) {
                String subValue = array[i];
                jsonArray.add(subValue);
            }
            map.put("gamestate_scores_titles", jsonArray);
        }

        array = this.playByPlayScoresTitles;
        if (null != array && array.length > 0) {
            ArrayList<String> jsonArray = new ArrayList<>();
            for (int i = 0; i < array.length; i++) {
                String subValue = array[i];
                jsonArray.add(subValue);
            }
            map.put("play_by_play_scores_titles", jsonArray);
        }

        array = this.extraScoresTitles;
        if (null != array && array.length > 0) {
            ArrayList<String> jsonArray = new ArrayList<>();
            for (int i = 0; i < array.length; i++) {
                String subValue = array[i];
                jsonArray.add(subValue);
            }
            map.put("extra_scores_titles", jsonArray);
        }

        IAbstractScoreboard[] array1 = this.scores;
        if (null != array1 && array1.length > 0) {
            // Score entries that are IModels go into the list as nested maps.
            ArrayList<Object> jsonArray = new ArrayList<>();
            for (int i = 0; i < array1.length; i++) {
                IAbstractScoreboard subValue = array1[i];
                // Entries that are not IModels, including nulls, are added as the objects
                // themselves.
                jsonArray.add(subValue instanceof IModel ? ((IModel)subValue).primitiveAttributesMap() : subValue);
            }
            map.put("scores", jsonArray);
        }
        return map;
    }

}
