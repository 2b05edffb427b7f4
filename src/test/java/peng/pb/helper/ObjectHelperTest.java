/*
 * Pins the behaviour of ObjectHelper's string, array, date, map and token helpers through JUnit
 * assertions. Each test calls the static methods directly and checks the exact returned values,
 * including what blank, null and repeated input give.
 */
package peng.pb.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ObjectHelperTest {

	@Test
	public void isNullGivesTheDefaultForABlankString(){
		assertEquals("def", ObjectHelper.isNull(null, "def"));
		assertEquals("def", ObjectHelper.isNull("  ", "def"));
		assertEquals("x", ObjectHelper.isNull("x", "def"));
		assertEquals("5", ObjectHelper.isNull("", 5));
		// The expected value is the text encoded as UTF-8 and then decoded as ISO-8859-1. So a
		// non-blank value given with a charset name comes back in that re-decoded form.
		String utf8AsLatin1 = new String("h\u00e9llo".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
		assertEquals(utf8AsLatin1, ObjectHelper.isNull("h\u00e9llo", "d", "ISO-8859-1"));
	}

	@Test
	public void isNullTellsABlankItem(){
		assertTrue(ObjectHelper.isNull(new String[]{"a", " "}));
		assertFalse(ObjectHelper.isNull(new String[]{"a", "b"}));
		// A null array is not counted as blank, but a single blank item makes the whole array
		// count.
		assertFalse(ObjectHelper.isNull((String[]) null));
		assertTrue(ObjectHelper.isNull(""));
	}

	@Test
	public void getDataReadsDateAndTime(){
		// Fractional seconds after the seconds field are accepted; only fields down to seconds are
		// checked.
		Calendar c = ObjectHelper.getData("2024-03-15 10:20:07.250");
		assertEquals(Arrays.asList(2024, Calendar.MARCH, 15, 10, 20, 7), Arrays.asList(c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DATE), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)));
		c = ObjectHelper.getData("2023-12-01");
		assertEquals(Arrays.asList(2023, Calendar.DECEMBER, 1), Arrays.asList(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)));
		// A blank string gives null rather than a Calendar.
		assertNull(ObjectHelper.getData("  "));
	}

	@Test
	public void combinationJoinsTheNonBlankItems(){
		assertEquals("a,b", ObjectHelper.combination(new String[]{"a", "", "b"}, ","));
		// The list overload skips null items, as the array overload skips empty ones.
		assertEquals("a--b--c", ObjectHelper.combination(Arrays.asList("a", null, "b", "c"), "--"));
	}

	@Test
	public void getValueReadsByTheLowercasedKey(){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("name", "Bob");
		map.put("age", 42);
		// The key is lowercased before lookup, so NAME finds the entry stored as name.
		assertEquals("Bob", ObjectHelper.getValue(map, "NAME"));
		// A non-string value comes back as its string form, and a missing key gives the empty
		// string.
		assertEquals("42", ObjectHelper.getValue(map, "age"));
		assertEquals("", ObjectHelper.getValue(map, "missing"));
	}

	@Test
	public void getStrRepListGivesEachTokenOnce(){
		// With one argument the tokens are the text inside each &...& pair, here a and b.
		assertEquals(Arrays.asList("a", "b"), ObjectHelper.getStrRepList("x&a&y&b&"));
		// A repeated token is listed once, in order of first appearance, with its delimiters
		// removed.
		assertEquals(Arrays.asList("name", "age"), ObjectHelper.getStrRepList("Hi {name}, {age} {name}", "{", "}"));
		// The last two arguments rewrap each token, so {name} comes back as #{name}.
		assertEquals(Arrays.asList("#{name}", "#{age}"), ObjectHelper.getStrRepList("Hi {name}, {age} {name}", "{", "}", "#{", "}"));
	}
}
