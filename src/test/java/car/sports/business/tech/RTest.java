/*
 * Checks the generated R ids by reflection. Every type class except styleable must hold ids with
 * package byte 0x7f and a type byte no other class shares. Its entry numbers must run from 0 to
 * count-1 with no repeats. Every styleable index must point at its attribute's id in the array it
 * names, and each array must have exactly one index per slot.
 */
package car.sports.business.tech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RTest {
    /**
     * Expected id for indexes whose attribute part is android_orientation, which is not looked up
     * in R.attr.
     */
    private static final int ANDROID_ORIENTATION = 0x010100c4;

    @Test
    public void eachTypeNumbersItsIdsFromZeroUnderItsOwnByte() throws Exception {
        Set<Integer> typeBytes = new HashSet<Integer>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            Field[] fields = type.getDeclaredFields();
            // The type byte comes from the first field, e.g. 0x7f030002 gives 0x03. The loop below
            // then requires every field to match it, so field order does not matter.
            int typeByte = (fields[0].getInt(null) >> 16) & 0xff;
            assertTrue(type.getSimpleName() + " shares type byte " + typeByte, typeBytes.add(typeByte));
            Set<Integer> entries = new HashSet<Integer>();
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, (id >> 16) & 0xff);
                // Distinct entries together with the containment loop below mean the low 16 bits
                // are exactly 0 to n-1 for n fields.
                assertTrue(name + " repeats an id", entries.add(id & 0xffff));
            }
            for (int entry = 0; entry < fields.length; entry++) {
                assertTrue(type.getSimpleName() + " misses entry " + entry, entries.contains(entry));
            }
        }
    }

    @Test
    public void eachIndexPointsAtItsAttributeInItsSet() throws Exception {
        Map<String, int[]> sets = new HashMap<String, int[]>();
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() == int[].class) {
                sets.put(field.getName(), (int[]) field.get(null));
            }
        }
        Map<String, Integer> indexCounts = new HashMap<String, Integer>();
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            // Names split at the first underscore, so Foo_android_orientation gives set Foo and
            // attribute android_orientation. A set name with an underscore would split wrongly.
            String set = name.substring(0, name.indexOf('_'));
            String attr = name.substring(set.length() + 1);
            int expected = "android_orientation".equals(attr)
                    ? ANDROID_ORIENTATION : R.attr.class.getField(attr).getInt(null);
            assertTrue(name + " names no set", sets.containsKey(set));
            assertEquals(name, expected, sets.get(set)[field.getInt(null)]);
            Integer count = indexCounts.get(set);
            indexCounts.put(set, count == null ? 1 : count + 1);
        }
        for (Map.Entry<String, int[]> set : sets.entrySet()) {
            // Each array's length must equal the number of indexes naming it. A set with no index
            // yields null here and fails.
            assertEquals(set.getKey(), Integer.valueOf(set.getValue().length), indexCounts.get(set.getKey()));
        }
    }
}
