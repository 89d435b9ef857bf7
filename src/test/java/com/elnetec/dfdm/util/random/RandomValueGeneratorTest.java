/*
 * Tests random value generation. RandomValueGeneratorCreator wraps each ValueSet kind in a
 * generator, and its boolean argument selects unique draws. The outputs are checked against the
 * set's own contains(). Further tests check that each value's probability is one over the value
 * count, that formatted strings keep their pattern, and that large object sets return values of
 * the exact size. They also check that unique generators fail with INSUFFICENT_VALUES once
 * exhausted, and that weighted sets split a fixed number of draws between buckets exactly by
 * weight.
 */
package com.elnetec.dfdm.util.random;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.sql.Blob;
import java.sql.Clob;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Random value generation: every set gives values within itself, unique generators never repeat
 * and report exhaustion with RandomException code 2.
 */
class RandomValueGeneratorTest {

    /**
     * Builds a repeating generator (false), so draws may reuse values; the set itself serves as
     * the oracle, as every drawn value must pass its contains().
     */
    private static void assertGeneratesWithin(ValueSet set, int draws) throws RandomException {
        IRandomValueGenerator gen = RandomValueGeneratorCreator.createRandomValueGenerator(set, false);
        for (int i = 0; i < draws; i++) {
            Object value = gen.getRandomValue();
            assertTrue(set.contains(value), set.getClass().getSimpleName() + " gave " + value);
        }
    }

    @Test
    void everyValueSetGivesValuesWithinItself() throws Exception {
        // The Java literal hands FiniteSet the text gre\,en, with a backslash before that comma in
        // the comma-separated set text.
        assertGeneratesWithin(new FiniteSet("red,gre\\,en,blue"), 50);
        // Negative and positive bounds together; 200 draws over the 11 values from -5 to 5.
        assertGeneratesWithin(new LongInterval(-5L, 5L), 200);
        assertGeneratesWithin(new DoubleInterval(-1.5, 2.5), 200);
        assertGeneratesWithin(new BigDecimalInterval(new BigDecimal("1.5"), new BigDecimal("2.75"), 1), 200);
        Calendar start = new GregorianCalendar(2024, Calendar.JANUARY, 1, 10, 0, 0);
        // Cloning is needed because add() changes the calendar it is called on; without the clone,
        // start would move along with end.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.SECOND, 2);
        assertGeneratesWithin(new CalendarInterval(start, end), 200);
        // The second hyphen reaches the set text with a backslash before it, as a-c\-x.
        assertGeneratesWithin(new CharacterFiniteSet("a-c\\-x"), 100);
        // Strings of 2 to 5 characters, each from A-Z.
        assertGeneratesWithin(new StringVariableLengthSet("A-Z", 2, 5), 100);
        assertGeneratesWithin(new StringFixedLengthSet("0-9", 4), 50);
        assertGeneratesWithin(new StringFormattedSet("##[-]a", "a-z", "0-9"), 100);
        // Predefined sets with no bounds given.
        assertGeneratesWithin(ValueSet.ALL_INTEGERS, 50);
        assertGeneratesWithin(ValueSet.ALL_DOUBLES, 50);
    }

    @Test
    void formattedStringsFollowTheFormat() throws Exception {
        IRandomValueGenerator gen = RandomValueGeneratorCreator.createRandomValueGenerator(
            new StringFormattedSet("##[-]a", "a-z", "0-9"), false);
        for (int i = 0; i < 50; i++) {
            // The format ##[-]a yields two characters from the third argument 0-9, a literal
            // hyphen, then one character from the second argument a-z.
            assertTrue(((String) gen.getRandomValue()).matches("[0-9]{2}-[a-z]"));
        }
        StringFormattedSet set = new StringFormattedSet("##[-]a", "a-z", "0-9");
        // In 12x3 the third position must be the hyphen; 1 is too short for the four-position
        // format.
        assertFalse(set.contains("12x3"));
        assertFalse(set.contains("1"));
    }

    @Test
    void eachValueHasOneOverTheValueCountAsProbability() {
        // Four listed values give 1/4.
        assertEquals(0.25, new FiniteSet("a,b,c,d").getValueProbability());
        assertEquals(0.25, new CharacterFiniteSet("a-d").getValueProbability());
        // Both bounds count: 1, 2 and 3 make three values, so 1/3.
        assertEquals(1.0 / 3, new LongInterval(1L, 3L).getValueProbability());
        // 1/14 matches steps of 0.1 from 1.5 to 2.8 with both ends counted: 1.3 / 0.1 = 13 steps,
        // plus the start, gives 14.
        assertEquals(1.0 / 14, new BigDecimalInterval(new BigDecimal("1.5"), new BigDecimal("2.8")).getValueProbability());
        Calendar start = new GregorianCalendar(2024, Calendar.JANUARY, 1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MILLISECOND, 4);
        // An interval 4 ms wide gives 1/4, not 1/5, so the count here is the width, unlike
        // LongInterval, which counts both ends.
        assertEquals(0.25, new CalendarInterval(start, end).getValueProbability());
    }

    @Test
    void aLongerStringIsNoMemberOfAFormattedSet() {
        StringFormattedSet set = new StringFormattedSet("##[-]a", "a-z", "0-9");
        assertTrue(set.contains("12-a"));
        // 12-ab starts with a valid member, so contains() must also reject a string longer than
        // the format's four positions.
        assertFalse(set.contains("12-ab"));
    }

    @Test
    void largeObjectsStayInMemoryOrGoToAFile(@TempDir Path dir) throws Exception {
        // The JUnit temp folder is given as the directory, so any file these sets write is removed
        // after the test; a minimum length of 0 allows an empty Blob.
        assertGeneratesWithin(new BlobVariableLengthSet(0, 40, dir.toString(), "blob", ".tmp"), 20);
        assertGeneratesWithin(new ClobFixedLengthSet("xy", 12, dir.toString(), "clob", ".tmp"), 5);
        // These sizes are far above the 40 and 12 used above, and the assertion demands exactly
        // 70000 bytes.
        Blob big = (Blob) new BlobFixedLengthSet(70000, dir.toString(), "blob", ".tmp").getRandomValue();
        assertEquals(70000, big.length());
        Clob bigText = (Clob) new ClobFixedLengthSet("q", 0x10000, dir.toString(), "clob", ".tmp").getRandomValue();
        assertEquals(0x10000, bigText.length());
        // getSubString is 1-based. With the one-character source q, the 0x10000 = 65536 characters
        // are all q.
        assertEquals("qqq", bigText.getSubString(1, 3));
    }

    @Test
    void uniqueGeneratorsNeverRepeatAndReportExhaustion() throws Exception {
        // The interval 1 to 20 holds exactly 20 values, so 20 unique draws use it up.
        IRandomValueGenerator gen = RandomValueGeneratorCreator.createRandomValueGenerator(new LongInterval(1L, 20L), true);
        Set<Object> seen = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            // add() returns false on a repeat, failing the assertion.
            assertTrue(seen.add(gen.getRandomValue()));
        }
        // The 21st draw has no unused value left.
        RandomException ex = assertThrows(RandomException.class, gen::getRandomValue);
        assertEquals(RandomException.INSUFFICENT_VALUES, ex.getErrorCode());
        assertEquals("Insufficient values: the value set has no more values to generate.", ex.getMessage());

        // Sets without a finite form redraw until an unused value appears, then give up.
        IRandomValueGenerator chars = RandomValueGeneratorCreator.createRandomValueGenerator(new StringFixedLengthSet("ab", 1), true);
        assertTrue(Set.of("a", "b").contains(chars.getRandomValue()));
        assertTrue(Set.of("a", "b").contains(chars.getRandomValue()));
        // The set ab of length 1 has only the two strings a and b, so the third unique draw must
        // fail.
        assertThrows(RandomException.class, chars::getRandomValue);
    }

    @Test
    void weightedSetFollowsItsDistribution() throws Exception {
        WeightedSet.Bucket[] buckets = {
            new WeightedSet.Bucket(0.25, new LongInterval(1L, 50L)),
            new WeightedSet.Bucket(0.75, new LongInterval(100L, 199L))};
        // With 100 draws, 0.25 gives 25 from the first bucket (50 values available) and 0.75 gives
        // 75 from the second (100 available), so unique draws fit.
        WeightedSet set = new WeightedSet(buckets, 100);
        IRandomValueGenerator gen = RandomValueGeneratorCreator.createRandomValueGenerator(set, true);
        Set<Object> seen = new HashSet<>();
        int low = 0;
        for (int i = 0; i < 100; i++) {
            Long value = (Long) gen.getRandomValue();
            assertTrue(set.contains(value));
            assertTrue(seen.add(value), "repeated " + value);
            // Values under 100 can only come from the first bucket, 1 to 50.
            if (value < 100) {
                low++;
            }
        }
        // Exactly 25, not about 25: the weights fix the counts, not only their likelihood.
        assertEquals(25, low);

        // A unique bucket that runs out reports it.
        WeightedSet.Bucket[] small = {
            new WeightedSet.Bucket(0.5, new FiniteSet(new Object[] {"x"})),
            new WeightedSet.Bucket(0.5, new FiniteSet(new Object[] {"y"}))};
        // Four draws at 0.5 each ask for two values from buckets that hold one value each, so a
        // repeat is needed and unique mode must throw during the loop.
        IRandomValueGenerator two = RandomValueGeneratorCreator.createRandomValueGenerator(new WeightedSet(small, 4), true);
        RandomException ex = assertThrows(RandomException.class, () -> {
            for (int i = 0; i < 4; i++) {
                two.getRandomValue();
            }
        });
        assertEquals(RandomException.INSUFFICENT_VALUES, ex.getErrorCode());

        // Repeating draws may reuse values; the weights still fix how many come from each bucket.
        IRandomValueGenerator any = RandomValueGeneratorCreator.createRandomValueGenerator(
            new WeightedSet(new WeightedSet.Bucket[] {
                new WeightedSet.Bucket(0.25, new FiniteSet(new Object[] {"x"})),
                new WeightedSet.Bucket(0.75, new FiniteSet(new Object[] {"y", "z"}))}, 40), false);
        int xs = 0;
        for (int i = 0; i < 40; i++) {
            if ("x".equals(any.getRandomValue())) {
                xs++;
            }
        }
        // 0.25 of 40 draws is 10; the single x is reused because this generator repeats.
        assertEquals(10, xs);
    }
}
