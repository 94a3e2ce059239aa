/*
 * Reader hook that turns a pending name token into the matching value token. Its error message
 * parts are stored masked and unmasked when the class loads.
 */
package com.google.gson.jpush.b;

import com.google.gson.jpush.internal.a.h;
import com.google.gson.jpush.internal.u_2;

final class NameValuePromoter extends u_2 {
    private static final String[] MESSAGES = {
            decode(""), decode(""), decode(""), decode("")
    };

    // Strings are stored XOR-masked with a repeating five-value key
    private static String decode(String masked) {
        // Each char is XORed with a key that cycles 84, 111, 27, 11, 63 by index mod 5, so index 5
        // uses 84 again; the result is interned.
        char[] chars = masked.toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0:
                    key = 84;
                    break;
                case 1:
                    key = 111;
                    break;
                case 2:
                    key = 27;
                    break;
                case 3:
                    key = 11;
                    break;
                default:
                    key = 63;
                    break;
            }
            chars[index] = (char) (key ^ chars[index]);
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    // Turns a pending name token into the matching value token
    @Override
    public final void a(a reader) {
        // Readers of type h do the change themselves through o().
        if (reader instanceof h) {
            ((h) reader).o();
            return;
        }
        // Field i holds the peeked token, and 0 means none has been read yet, so access$4700 reads
        // one.
        int peeked = reader.i;
        if (peeked == 0) {
            peeked = a.access$4700(reader);
        }
        // Token 13 becomes 9, 12 becomes 8 and 14 becomes 10.
        if (peeked == 13) {
            reader.i = 9;
        } else if (peeked == 12) {
            reader.i = 8;
        } else if (peeked == 14) {
            reader.i = 10;
        } else {
            // Any other token throws IllegalStateException, whose message joins the unmasked parts
            // with reader state taken from f(), access$5400, u() and q().
            throw new IllegalStateException(new StringBuilder(MESSAGES[1]).append(reader.f()).append(MESSAGES[0])
                    .append(a.access$5400(reader)).append(MESSAGES[2]).append(reader.u()).append(MESSAGES[3])
                    .append(reader.q()).toString());
        }
    }
}
