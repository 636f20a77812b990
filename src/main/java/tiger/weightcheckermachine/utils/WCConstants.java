/*
 * Holds the gender codes passed between screens, the kilogram-to-pound factor, and the kilogram
 * values for the age bands in Utils.calculate.
 */
package tiger.weightcheckermachine.utils;

public class WCConstants {

	/**
	 * GENDER_NONE is the unset value; MainActivity's radio group replaces it with MALE or FEMALE.
	 */
	public static final int		GENDER_NONE = 0;
	public static final int		GENDER_MALE = 1;
	public static final int		GENDER_FEMALE = 2;
	
	/**
	 * Pounds per kilogram; CheckerActivity multiplies the table weight by it.
	 */
	public static final float ONE_KG_IN_LBS = 2.20462f;
	/**
	 * The 21–70 band values in Utils.calculate, in kilograms.
	 */
	public static final float MALE_BELOW_THIRTY = 76.0f;
	public static final float MALE_BELOW_FORTY = 81.3f;
	public static final float MALE_BELOW_FIFTY = 82.6f;
	public static final float MALE_BELOW_SIXTY = 84.0f;
	public static final float MALE_BELOW_SEVENTY = 83.5f;
	
	public static final float FEMALE_BELOW_THIRTY = 59.8f;
	public static final float FEMALE_BELOW_FORTY = 65.5f;
	public static final float FEMALE_BELOW_FIFTY = 67.7f;
	public static final float FEMALE_BELOW_SIXTY = 71.7f;
	public static final float FEMALE_BELOW_SEVENTY = 68.9f;
}
