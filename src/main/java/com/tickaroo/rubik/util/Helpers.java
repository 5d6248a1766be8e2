/*
 * Groups static utilities: array and list helpers, home/away selection, Unix-second time
 * arithmetic, string formatting and joining, and conversion of a location to text. No static
 * fields are kept, so each method works only on its arguments, the current clock or the
 * environment passed in.
 */
package com.tickaroo.rubik.util;

import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.sync.ILocation;
import com.tickaroo.sync.INativeObject;
import com.tickaroo.sync.TikEnums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Helpers {

    /**
     * The id is appended as given, with no encoding.
     */
    public static String makeTickerUrl(String id) {
        return "https://www.liveticker.example/ticker/" + id;
    }

    /**
     * Returns o cast to target only when the environment reports exactly that type; a null object
     * or any other reported type gives null.
     */
    public static <O extends INativeObject, T extends O> T nativeCast(IRubikEnvironment environment, O o, Class<T> target) {
        if (o != null && environment.typeOf(o) == target) {
            return Helpers.dynamicCast(o);
        }

        return null;
    }

    /**
     * The cast is unchecked because of erasure, so a wrong type surfaces as a ClassCastException
     * where the caller uses the result, not here.
     */
    @SuppressWarnings("unchecked")
    public static <O, T extends O> T dynamicCast(O o) {
        return (T) o;
    }

    @SafeVarargs
    public static <T> T[] array(T... values){
        return values;
    }
    
    /**
     * Moves non-null elements to the front of the passed array itself, keeping their order, then
     * returns a copy of that prefix; e.g. [a, null, b] is changed to [a, b, b] and [a, b] is
     * returned.
     */
    public static <T> T[] compact(T... arr) {
        int idx = 0;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] != null) {
                arr[idx] = arr[i];
                idx++;
            }
        }
        return Arrays.copyOf(arr, idx);
    }
    
    public static <T> T[] concat(T[] first, T[] second) {
        // Copying first keeps its runtime component type in the result.
        T[] newArray = Arrays.copyOf(first, first.length + second.length);
        for (int i = 0; i < second.length; i++) {
            newArray[first.length + i] = second[i];
        }
        return newArray;
    }
    
    /**
     * Removes every element equal to object, which must not be null; the copy serves as a buffer
     * that is then trimmed to the number of kept elements.
     */
    public static <T> T[] without(T[] array, final T object) {
        T[] newArray = Arrays.copyOf(array, array.length);
        int newI = 0;
        for (T item : array) {
            if (!object.equals(item)) {
                newArray[newI] = item;
                newI++;
            }
        }

        return Arrays.copyOf(newArray, newI);
    }
    
    public static <T> T[] concat(T[] first, T element) {
        T[] newArray = Arrays.copyOf(first, first.length + 1);
        newArray[first.length] = element;
        return newArray;
    }
    
    public interface Mapper<S, T> {
        S map(T item);
    }
    
    public interface MultiMapper<S, T> {
        void map(T item, List<S> out);
    }
    
    public static <S,T> List<S> map(List<T> list, Mapper<S, T> mapper) {
        ArrayList<S> out = new ArrayList<S>();
        for (T obj : list) {
            out.add(mapper.map(obj));
        }
        return out;
    }
    
    /**
     * The mapper may add zero, one or several items for each input to the shared output list.
     */
    public static <S,T> List<S> map(List<T> list, MultiMapper<S, T> mapper) {
        ArrayList<S> out = new ArrayList<S>();
        for (T obj : list) {
            mapper.map(obj, out);
        }
        return out;
    }
    
    @SafeVarargs
    public static <T> List<T> list(T... arr) {
        // The returned list is fixed-size and backed by the given array.
        return Arrays.asList(arr);
    }
    
    public static <T> T[] flatten(T[][] t) {
        Object[] os;
        
        // A single inner array is returned itself, not copied.
        if (t.length == 1) {
            os = t[0];
        } else if(t.length > 1) {
            int newLength = 0;
            
            for (int i = 0; i < t.length; i++) {
                newLength += t[i].length;
            }
            // Example: {{a, b}, {c}} gives a length of 3, copies [a, b, null], then writes c at
            // index 2.
            os = Arrays.copyOf(t[0], newLength);
            // the following arrays are appended right after the elements copied so far
            int targetIndex = t[0].length;
            for (int i = 1; i < t.length; i++) {
                for (int j = 0; j < t[i].length; j++, targetIndex++) {
                    os[targetIndex] = t[i][j];
                }
            }
        } else {
            os = new Object[0];
        }


        return (T[]) os;
    }
    
    public static <T> int indexOf(T[] array, T object) {
        for (int i = 0; i < array.length; i++) {
            if (object.equals(array[i])) {
                return i;
            }
        }
        
        return -1;
    }


    /**
     * Enum.valueOf throws for null or an unknown name; any constant other than Home or Away, such
     * as None, gives null.
     */
    public static <T> T opponentSelect(String opponent, T home, T away) {
        switch (TikEnums.TikModelOpponentSelect.valueOf(opponent)) {
        case Home:
            return home;
        case Away:
            return away;
        default:
            return null;
        }
    }
    
    public static <T> T opponentSelect(TikEnums.TikModelOpponentSelect opponent, T home, T away) {
        switch (opponent) {
        case Home:
            return home;
        case Away:
            return away;
        default:
            return null;
        }
    }

    public static <T> T opponentSelect(boolean isHome, T home, T away){
        return isHome ? home : away;
    }

    public static TikEnums.TikModelOpponentSelect invertOpponent(String opponent) {
        switch (TikEnums.TikModelOpponentSelect.valueOf(opponent)) {
        case Home:
            return TikEnums.TikModelOpponentSelect.Away;
        case Away:
            return TikEnums.TikModelOpponentSelect.Home;
        default:
            return TikEnums.TikModelOpponentSelect.None;            
        }
    }
    
    public static TikEnums.TikModelOpponentSelect invertOpponent(TikEnums.TikModelOpponentSelect opponent) {
        switch (opponent) {
        case Home:
            return TikEnums.TikModelOpponentSelect.Away;
        case Away:
            return TikEnums.TikModelOpponentSelect.Home;
        default:
            return TikEnums.TikModelOpponentSelect.None;            
        }
    }

    /**
     * Integer division drops the seconds past the hour before one hour is added; e.g. 7265 gives 2
     * * 3600 + 3600 = 10800, and an exact hour such as 7200 also moves on to 10800.
     */
    public static int nextFullHour(){
        return (now() / 3600 + 1) * 3600;
    }

    public static int now(){
        // Seconds since the epoch, truncated to int.
        return (int) (new Date().getTime() / 1000);
    }

    public static int beginningOfDay(int timestamp){
        Date d = new Date(((long)timestamp) * 1000);
        // Rebuilds the date from its local year, month and day at 00:00, so the result depends on
        // the default time zone.
        return (int) (new Date(d.getYear(), d.getMonth(), d.getDate(),0,0).getTime() / 1000);
    }

    public static int endOfDay(int timestamp){
        Date d = new Date(((long)timestamp) * 1000);
        return (int) (new Date(d.getYear(), d.getMonth(), d.getDate(),23,59,59).getTime() / 1000);
    }

    /**
     * Splits number by factor into a whole part and a remainder, then pads the remainder to the
     * digit count of factor - 1; e.g. (-1234, 100) gives "-12.34" and (5, 100) gives "0.05".
     */
    public static String formatFixpoint(int number, int factor){
        String sign = number < 0 ? "-" : "";
        int first = Math.abs(number / factor);
        String last = String.valueOf(Math.abs(number  % factor));
        while (last.length() < String.valueOf(factor - 1).length()) {
            last = "0" + last;
        }

        return sign + first + "." + last;
    }

    public static String join(String seperator, Iterable<String> list){
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for(String item : list){
            if(first){
                first = false;
            }else{
                sb.append(seperator);
            }

            sb.append(item);
        }

        return sb.toString();
    }

    /**
     * A null or empty array gives an empty string.
     */
    public static String join(String sSep, String[] aArr) {
        StringBuilder sbStr = new StringBuilder();
        if (aArr != null && aArr.length > 0) {
            for (int i = 0, il = aArr.length; i < il; i++) {
                if (i > 0) {
                    sbStr.append(sSep);
                }
                sbStr.append(aArr[i]);
            }
        }
        return sbStr.toString();
    }

    public static void rethrow(Exception e){
        throw new RuntimeException(e.getMessage(), e);
    }

    /**
     * Null, empty or unparsable input yields 0 instead of throwing.
     */
    public static int safeParseInt(String string){
        int i = 0;

        try{
            if(string != null && string.length() >0)
                i = Integer.valueOf(string);
        }catch(NumberFormatException e){

        }

        return i;
    }

    public static <T> boolean isEqualNullable(T o1, T o2) {
        return (o1 == null && o2 == null) || (o1 != null && o1.equals(o2));
    }
    
    public static boolean isStringNotEmpty(String string) {
        return string != null && !string.isEmpty();
    }
    
    public static boolean isStringEmptyOrNull(String string) {
        return string == null || string.isEmpty();
    }
    
    /**
     * Unlike isEqualNullable, this method does not treat two nulls as equal.
     */
    public static boolean equalStrings(String first , String second) {
        return first != null && second != null && first.equals(second);
    }
    
    public static String getTrimmedString(String value) {
        if (value != null) {
            return value.trim();
        }
        
        return "";
    }
    
    /**
     * Collects the non-empty address, city, state and country in that order, passing the country
     * through the locale's translation; zip is left out, and a null location gives an empty array.
     */
    public static String[] getLocationArray(ILocation location, IRubikEnvironment environment) {
        List<String> elements = new ArrayList<String>();
        if (location != null) {

            if(Helpers.isStringNotEmpty(location.getAddress())) {
                elements.add(location.getAddress());
            }
            if(Helpers.isStringNotEmpty(location.getCity())) {
                elements.add(location.getCity());
            }
            if(Helpers.isStringNotEmpty(location.getState())) {
                elements.add(location.getState());
            }
            if(Helpers.isStringNotEmpty(location.getCountry())) {
                elements.add(environment.locale().getCountryTranslated(location.getCountry()));
            }

        }

        return elements.toArray(new String[elements.size()]);
    }
    
}
