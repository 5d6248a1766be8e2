/*
 * Builds a 22-character base-36 id: ten characters of millisecond time, eight from the user id and
 * four from a counter shared by all threads, each left-padded with zeros.
 */
package com.tickaroo.rubik;

import com.google.gwt.core.client.js.JsType;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

@JsType
public class UniqueIdGenerator {
    private static final Random random = new Random();
    private static final int RADIX = 36;
    /**
     * Equals 36^4 - 1, so any remainder fits in four base-36 digits.
     */
    private static final int MAX_RANDOM = 1679615;
    private static final AtomicInteger counter = new AtomicInteger(Math.abs(random.nextInt()));

    public static String generateGUID(IRubikEnvironment rubikEnvironment) {

        // Needs a user id whose first ten characters are hex; a null or shorter id throws. Ten hex
        // digits stay below 36^8, so this part fits in eight characters.
        String userId = Long.toString(Long.parseLong(rubikEnvironment.getUserId().substring(0, 10), 16), RADIX);
        String timestamp = Long.toString(new Date().getTime(), RADIX);
        int thiscounter = counter.getAndIncrement() % MAX_RANDOM;
        // After overflow the counter turns negative and % keeps the sign, so -5 becomes 1679610.
        if (thiscounter < 0) {
            thiscounter += MAX_RANDOM;
        }
        String randomId = Long.toString(thiscounter, RADIX);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 10 - timestamp.length(); i++) {
            builder.append("0");
        }
        builder.append(timestamp);
        for (int i = 0; i < 8 - userId.length(); i++) {
            builder.append("0");
        }
        builder.append(userId);
        for (int i = 0; i < 4 - randomId.length(); i++) {
            builder.append("0");
        }
        builder.append(randomId);

        return builder.toString();
    }

}
