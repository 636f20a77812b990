/*
 * Checks that age 20 gets its own table value for each gender, that age 21 falls into the
 * below-thirty band, and that ages past 70 give 0.
 */
package tiger.weightcheckermachine.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The weight table's bands and the ages past it.
 */
public class UtilsTest
{
	@Test
	public void bandsCloseAtTwentyAndNothingPastSeventy()
	{
		assertEquals(72.57f, Utils.calculate(20, WCConstants.GENDER_MALE), 0f);
		// 21 already gives the below-thirty constant, so the band before it ends at 20.
		assertEquals(WCConstants.MALE_BELOW_THIRTY, Utils.calculate(21, WCConstants.GENDER_MALE), 0f);
		assertEquals(58.97f, Utils.calculate(20, WCConstants.GENDER_FEMALE), 0f);
		assertEquals(WCConstants.FEMALE_BELOW_THIRTY, Utils.calculate(21, WCConstants.GENDER_FEMALE), 0f);
		// 71 lies past the table, and both genders get 0.
		assertEquals(0f, Utils.calculate(71, WCConstants.GENDER_MALE), 0f);
		assertEquals(0f, Utils.calculate(71, WCConstants.GENDER_FEMALE), 0f);
	}
}
