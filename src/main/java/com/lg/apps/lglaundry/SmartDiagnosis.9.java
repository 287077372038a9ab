package com.lg.apps.lglaundry;

import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.widget.ImageView;
import android.widget.TextView;
import com.lg.apps.lglaundrydiagnosis.global.CountryData;
import com.lg.apps.lglaundrydiagnosis.global.JsonService;
import com.lg.apps.lglaundrydiagnosis.global.R;

/**
 * Holds the guide views for the diagnosis pages and a byte helper; settings_country, mTextGuide
 * and mGuideImage must be set before changeRecordImg runs, since it calls into all three without
 * null checks.
 */
public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener
{
	private SharedPreferences settings_country;
	int curOption;
	
	TextView mTextGuide;
	ImageView mGuideImage;

	// Picks the guide text and guide image for a diagnosis page, based on the stored
	// country and the currently selected appliance option.
	public void changeRecordImg(int cur)
	{			
		// A missing "country" key reads as -1, which matches neither 6 nor 33. The branches are
		// tested in order, so Latin America is checked before 33, and a code that matched both
		// would take the Latin America branch.
		if(settings_country.getInt("country", -1) == 6)
		{
			
			// This branch only handles curOption 0. For any other option the text and image keep
			// whatever they showed before.
			switch(cur)
			{
				// Page 1 pairs with image 02 and page 2 with image 01 in every branch, so the
				// image number does not follow the page number.
				case 1:
					if(curOption == 0)
					{
						mTextGuide.setText(R.string.diagnosis_guide01_fl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_por);
					}

					break;

				case 2: 
					if(curOption == 0)
					{
						mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_por);
					}
					break;

				case 3:
					if(curOption == 0)
					{
						mTextGuide.setText(R.string.diagnosis_guide03_fl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_03_por);
					}

					break;					
			}
		}
		else if (CountryData.IsLatinAmerica(settings_country.getInt("country", -1))) 
		{
			{
				// A cur outside 1 to 3 matches no case and leaves both views as they are.
				switch(cur)
				{
					case 1:
						// The option checks are separate ifs rather than else-ifs. Since curOption
						// holds one value, at most one of them runs.
						if(curOption == 0)
						{
							mTextGuide.setText(R.string.diagnosis_guide01_fl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_sp);
						}
						if(curOption == 1)
						{
							mTextGuide.setText(R.string.diagnosis_guide01_tl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_sp);
						}
						if(curOption == 2)
						{
							mTextGuide.setText(R.string.diagnosis_guide01_dryer_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_sp);
						}	
						
						break;

					case 2: 
						if(curOption == 0)
						{
							mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_sp);
						}
						if(curOption == 1)
						{
							mTextGuide.setText(R.string.diagnosis_guide02_tl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_sp);
						}
						if(curOption == 2)
						{
							mTextGuide.setText(R.string.diagnosis_guide02_dryer_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_sp);
						}	
						
						break;

					case 3:
						if(curOption == 0)
						{
							mTextGuide.setText(R.string.diagnosis_guide03_fl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_03_sp);
						}
						if(curOption == 1)
						{
							mTextGuide.setText(R.string.diagnosis_guide03_tl_new);
							// On page 3 the image is chosen per option, not just per country, so
							// tl uses image 05 here while fl uses 03.
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_05_sp);
						}
						if(curOption == 2)
						{
							mTextGuide.setText(R.string.diagnosis_guide03_dryer_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_06_sp);
						}	
						

						break;					
				}
			}
		}
		else if(settings_country.getInt("country", -1) == 33)
		{
			{
				switch(cur)
				{
					case 1:
						if(curOption == 0)
						{
							mTextGuide.setText(R.string.diagnosis_guide01_fl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_ja);
						}
						if(curOption == 1)
						{
							mTextGuide.setText(R.string.diagnosis_guide01_tl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_ja);
						}
						if(curOption == 2)
						{
							mTextGuide.setText(R.string.diagnosis_guide01_dryer_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_ja);
						}	
						
						break;

					case 2: 
						if(curOption == 0)
						{
							mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_ja);
						}
						if(curOption == 1)
						{
							mTextGuide.setText(R.string.diagnosis_guide02_tl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_ja);
						}
						if(curOption == 2)
						{
							mTextGuide.setText(R.string.diagnosis_guide02_dryer_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_ja);
						}	
						
						break;

					case 3:
						if(curOption == 0)
						{
							mTextGuide.setText(R.string.diagnosis_guide03_fl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_03_ja);
						}
						if(curOption == 1)
						{
							mTextGuide.setText(R.string.diagnosis_guide03_tl_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_03_ja);
						}
						if(curOption == 2)
						{
							mTextGuide.setText(R.string.diagnosis_guide03_dryer_new);
							mGuideImage.setImageResource(R.drawable.smart_check_main_img_03_ja);
						}							

						break;					
				}
			}
		}
		else
		{
			// Only this branch covers options 4 and 7. Options 3, 5 and 6, and any other value,
			// change nothing.
			switch(cur)
			{
				case 1:
					if(curOption == 0)
					{
						mTextGuide.setText(R.string.diagnosis_guide01_fl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_en);
					}
					if(curOption == 1)
					{
						mTextGuide.setText(R.string.diagnosis_guide01_tl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_en);
					}
					if(curOption == 2)
					{
						mTextGuide.setText(R.string.diagnosis_guide01_dryer_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_en);
					}
					if(curOption == 4)
					{
						mTextGuide.setText(R.string.diagnosis_guide01_dishwasher);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_en);
					}					
					if(curOption == 7)
					{
						mTextGuide.setText(R.string.diagnosis_guide01_styler_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_02_en);
					}
					
					break;

				case 2: 
					if(curOption == 0)
					{
						mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_en);
					}
					if(curOption == 1)
					{
						mTextGuide.setText(R.string.diagnosis_guide02_tl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_en);
					}
					if(curOption == 2)
					{
						mTextGuide.setText(R.string.diagnosis_guide02_dryer_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_en);
					}
					if(curOption == 4)
					{
						// Option 4 on page 2 shows guide03_dishwasher, and on page 3
						// guide05_dishwasher, so the string numbers do not track the page here.
						mTextGuide.setText(R.string.diagnosis_guide03_dishwasher);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_en);
					}						
					if(curOption == 7)
					{
						mTextGuide.setText(R.string.diagnosis_guide02_styler_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_01_en);
					}
					
					break;

				case 3:
					if(curOption == 0)
					{
						mTextGuide.setText(R.string.diagnosis_guide03_fl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_03_en);
					}
					if(curOption == 1)
					{
						mTextGuide.setText(R.string.diagnosis_guide03_tl_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_05_en);
					}
					if(curOption == 2)
					{
						mTextGuide.setText(R.string.diagnosis_guide03_dryer_new);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_dryer_en);
					}
					if(curOption == 4)
					{
						mTextGuide.setText(R.string.diagnosis_guide05_dishwasher);
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_dishwasher_en);
					}					
					if(curOption == 7)
					{
						mTextGuide.setText(R.string.diagnosis_guide03_styler_new);
						// Option 7 on page 3 uses an image with no country suffix, unlike the
						// other options in this branch.
						mGuideImage.setImageResource(R.drawable.smart_check_main_img_04);
					}
						
					break;					
			}
		}	
	}
	
	/**
	 * Masking with 0xFF undoes sign extension and gives a value from 0 to 255. For example,
	 * (byte)0xF0 is -16 as a byte and becomes 240 here.
	 */
	public static int unsignedByteToInt(byte b) {
		return (int) b & 0xFF;
	}
}
