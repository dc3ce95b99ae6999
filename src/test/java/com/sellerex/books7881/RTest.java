/*
 * Checks by reflection that every nested class of R holds ids in package byte 0x7f, unrepeated
 * within the class, all sharing one type byte that no other nested class uses.
 */
package com.sellerex.books7881;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachTypeHoldsDistinctAppIdsUnderItsOwnTypeByte() throws Exception {
        Set<Integer> typeBytesSeen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                // A null receiver only works for static fields.
                int id = field.getInt(null);
                assertEquals(name + " is not in the app package", 0x7f, id >>> 24);
                assertTrue(name + " repeats an id", ids.add(id));
                // Shift binds before the mask, so 0x7f020001 yields type byte 0x02.
                typeBytes.add(id >>> 16 & 0xff);
            }
            assertEquals(type.getSimpleName() + " mixes type bytes", 1, typeBytes.size());
            // The set holds exactly one byte here, so addAll returns false only when an earlier
            // class already used it.
            assertTrue(type.getSimpleName() + " shares a type byte",
                    typeBytesSeen.addAll(typeBytes));
        }
    }
}
