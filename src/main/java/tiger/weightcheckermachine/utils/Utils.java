/*
 * Maps an age and gender code to a fixed reference weight in kilograms, read from a table rather
 * than computed. GENDER_MALE selects one table; every other code, including GENDER_NONE, selects
 * the other. Ages 1 to 18 have one value each, 19 and 20 share one, and 21 to 70 fall into
 * ten-year bands taken from WCConstants.
 */
package tiger.weightcheckermachine.utils;

public class Utils {

	public static float calculate(int age, int gender)
	{
		// Starts at 0f, so an age outside 1 to 70 matches no branch and returns zero, which
		// CheckerActivity turns into 0 lbs.
		float weight = 0f;
		if(gender == WCConstants.GENDER_MALE)
		{
			// The chain is tested in order, so each <= bound only catches ages above the branch
			// before it: age 25 fails every equality and <= 20, then takes MALE_BELOW_THIRTY, 76.0
			// kg.
			if(age == 1)
				weight = 9.97f;
			else if(age == 2)
				weight = 12.88f;
			else if(age == 3)
				weight = 14.97f;
			else if(age == 4)
				weight = 16.5f;
			else if(age == 5)
				weight = 18.97f;
			else if(age == 6)
				weight = 20.95f;
			else if(age == 7)
				weight = 22.95f;
			else if(age == 8)
				weight = 25.95f;
			else if(age == 9)
				weight = 27.95f;
			else if(age == 10)
				weight = 31.93f;
			else if(age == 11)
				weight = 34.92f;
			else if(age == 12)
				weight = 38.55f;
			else if(age == 13)
				weight = 45.35f;
			else if(age == 14)
				weight = 47.62f;
			else if(age == 15)
				weight = 56.70f;
			else if(age == 16)
				weight = 58.97f;
			else if(age == 17)
				weight = 68.03f;
			else if(age == 18)
				weight = 68.03f;
			else if(age <= 20)
				weight = 72.57f;
			else if(age <= 30)
				weight = WCConstants.MALE_BELOW_THIRTY;
			else if(age <= 40)
				weight = WCConstants.MALE_BELOW_FORTY;
			else if(age <= 50)
				weight = WCConstants.MALE_BELOW_FIFTY;
			else if(age <= 60)
				weight = WCConstants.MALE_BELOW_SIXTY;
			else if(age <= 70)
				weight = WCConstants.MALE_BELOW_SEVENTY;
		}
		else
		{
			// Same layout for the other table; e.g. age 45 first passes <= 50 and gets
			// FEMALE_BELOW_FIFTY, 67.7 kg.
			if(age == 1)
				weight = 9.87f;
			else if(age == 2)
				weight = 12.88f;
			else if(age == 3)
				weight = 13.97f;
			else if(age == 4)
				weight = 15.97f;
			else if(age == 5)
				weight = 17.97f;
			else if(age == 6)
				weight = 20.95f;
			else if(age == 7)
				weight = 22.95f;
			else if(age == 8)
				weight = 25.95f;
			else if(age == 9)
				weight = 28.93f;
			else if(age == 10)
				weight = 31.93f;
			else if(age == 11)
				weight = 35.92f;
			else if(age == 12)
				weight = 45.10f;
			else if(age == 13)
				weight = 47.65f;
			else if(age == 14)
				weight = 47.62f;
			else if(age == 15)
				weight = 52.70f;
			else if(age == 16)
				weight = 52.97f;
			else if(age == 17)
				weight = 54.43f;
			else if(age == 18)
				weight = 56.70f;
			else if(age <= 20)
				weight = 58.97f;
			else if(age <= 30)
				weight = WCConstants.FEMALE_BELOW_THIRTY;
			else if(age <= 40)
				weight = WCConstants.FEMALE_BELOW_FORTY;
			else if(age <= 50)
				weight = WCConstants.FEMALE_BELOW_FIFTY;
			else if(age <= 60)
				weight = WCConstants.FEMALE_BELOW_SIXTY;
			else if(age <= 70)
				weight = WCConstants.FEMALE_BELOW_SEVENTY;
		}
		return weight;
	}
}
