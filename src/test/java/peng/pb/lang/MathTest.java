/*
 * Pins Math's results for string and double arithmetic, division to a given number of places,
 * rounding and comparison. The expected strings carry formatting rules, such as trailing points
 * and leading zeros, that each method must keep.
 */
package peng.pb.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MathTest {

	private Math math = new Math();

	@Test
	public void add(){
		// A whole sum keeps a trailing point: 1 + 2 gives "3.", while 12.5 + 3.25 gives 15.75.
		assertEquals("3.", math.add("1", "2"));
		assertEquals("15.75", math.add("12.5", "3.25"));
		assertEquals("2.", math.add("-3", "5"));
		assertEquals("4.", math.add(1.5, 2.5));
		// Non-numeric input gives the empty string rather than an exception.
		assertEquals("", math.add("abc", "1"));
	}

	@Test
	public void minus(){
		assertEquals("9.75", math.minus("10.5", "0.75"));
		assertEquals("-2.", math.minus("3", "5"));
		assertEquals("0.01", math.minus("1000", "999.99"));
		assertEquals("-3.", math.minus("-1", "2"));
	}

	@Test
	public void multiply(){
		assertEquals("3.", math.multiply("1.5", "2"));
		// 123.45 × 6.7 = 827.115, with 2 + 1 = 3 decimal places.
		assertEquals("827.115", math.multiply("123.45", "6.7"));
		assertEquals("-12.", math.multiply("-3", "4"));
		assertEquals("3.", math.multiply(1.5, 2.0));
	}

	/**
	 * The timeout stops the test if chu never ends on a repeating quotient.
	 */
	@Test(timeout = 10000)
	public void chu(){
		assertEquals("2.5", math.chu("10", "4"));
		assertEquals("0.33333", math.chu("1", "3", 5));
		assertEquals("-2.5", math.chu("-10", "4"));
		assertEquals("-2.5", math.chu("10", "-4"));
		// 22/7 is 3.142857…, so 3.1428 shows the digits are cut, not rounded.
		assertEquals("3.1428", math.chu(22.0, 7.0, 4));
		// An exact whole quotient such as 6/3 has no trailing point.
		assertEquals("2", math.chu("6", "3"));
		// With no place count, 1/7 gives 42 places, the block 142857 seven times.
		assertEquals("0.142857142857142857142857142857142857142857", math.chu("1", "7"));
		assertThrows(ArithmeticException.class, () -> math.chu(5.0, 0.0));
	}

	@Test
	public void sheRu(){
		// A 5 in the next place rounds the magnitude up for either sign.
		assertEquals("2.35", math.sheRu("2.345", 2));
		assertEquals("2.34", math.sheRu("2.344", 2));
		assertEquals("-2.35", math.sheRu("-2.345", 2));
		assertEquals(3.142, math.sheRu(3.14159, 3), 0);
	}

	@Test
	public void isBig(){
		assertTrue(math.isBig("10.5", "9.99"));
		// Equal values also count as big.
		assertTrue(math.isBig("5", "5"));
		assertFalse(math.isBig("3", "5"));
	}

	@Test
	public void multiplyPadsAProductShorterThanItsPlaces(){
		// The product 6 needs two places, so a leading zero gives 0.06.
		assertEquals("0.06", math.multiply("0.2", "0.3"));
		assertEquals("0.01", math.multiply("0.1", "0.1"));
	}

	@Test
	public void chuWritesZeroDigits(){
		assertEquals("0.0625", math.chu("1", "16"));
		assertEquals("0.0025", math.chu("0.01", "4"));
		assertEquals("0.0333", math.chu("0.1", "3", 4));
		assertEquals("1.001001", math.chu("1000", "999", 6));
		// 1/101 to 6 places is 0.009900, shown as 0.0099 with the trailing zeros dropped.
		assertEquals("0.0099", math.chu("1", "101", 6));
		// 1001/1000 to 2 places is 1.00, shown as "1.".
		assertEquals("1.", math.chu("1001", "1000", 2));
		assertEquals("0.", math.chu("0", "5"));
	}

	@Test
	public void sheRuToNoPlacesAddsOne(){
		// To 0 places a half rounds up: 2.5 gives "3." and 1.5 gives "2.".
		assertEquals("3.", math.sheRu("2.5", 0));
		assertEquals("2.", math.sheRu("1.5", 0));
		assertEquals(3.0, math.sheRu(2.5, 0), 0);
	}
}
