/*
 * Checks that MathHelper.isNum accepts decimals and exponent notation and rejects letters and
 * null.
 */
package peng.pb.lang;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MathHelperTest {

	@Test
	public void isNumTellsANumber(){
		assertTrue(MathHelper.isNum("12.5"));
		assertTrue(MathHelper.isNum("1e3"));
		assertFalse(MathHelper.isNum("abc"));
		assertFalse(MathHelper.isNum(null));
	}
}
