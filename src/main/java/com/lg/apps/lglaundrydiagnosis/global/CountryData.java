/*
 * Records the selected country in one shared instance and works out which appliance types apply to
 * it. Country codes are consecutive ints from 0 to 76. IsEurope, IsAsia, IsCIS,
 * IsMiddleEast_Africa and IsLatinAmerica test membership in fixed groups, and the IsUse methods
 * combine those groups for the stored code. Set the code through getInstance().setCountry before
 * querying, because the field starts at 0.
 */
package com.lg.apps.lglaundrydiagnosis.global;

public class CountryData {

/**
 * Values are compared directly with country_select_code, so renumbering one changes every group
 * test that names it.
 */
public static final int Argentina = 0;
public static final int Australia = 1;
public static final int Austria = 2;
public static final int Belarus = 3;
public static final int Belgium = 4;
public static final int Bolivia = 5;
public static final int BRAZIL = 6;
public static final int Bulgaria = 7;
public static final int Czech = 8;
public static final int Chile = 9;
public static final int China = 10;
public static final int Colombia = 11;
public static final int CostaRica = 12;
public static final int Ecuador = 13;
public static final int ElSalvador = 14;
public static final int Egypt = 15;
public static final int Estonia = 16;
public static final int France = 17;
public static final int Germany = 18;
public static final int Greece = 19;
public static final int Grenada = 20;
public static final int Guatemala = 21;
public static final int Honduras = 22;
public static final int Hongkong = 23;
public static final int Hungary = 24;
public static final int India = 25;
public static final int Indonesia = 26;
public static final int Iran = 27;
public static final int Iraq = 28;
public static final int Ireland = 29;
public static final int Israel = 30;
public static final int Italy = 31;
public static final int Jamaica = 32;
public static final int Japan = 33;
public static final int Jordan = 34;
public static final int Kazakhstan = 35;
public static final int Kenya = 36;
public static final int Kyrgyzstan = 37;
public static final int Latvia = 38;
public static final int Lebanon = 39;
public static final int Lithuania = 40;
public static final int Malaysia = 41;
public static final int Mexico = 42;
public static final int Morocco = 43;
public static final int Netherlands = 44;
public static final int Nicaragua = 45;
public static final int Oman = 46;
public static final int Panama = 47;
public static final int Peru = 48;
public static final int Philippines = 49;
public static final int Poland = 50;
public static final int Portugal = 51;
public static final int PuertoRico = 52;
public static final int Qatar = 53;
public static final int RepDominicana = 54;
public static final int Romania = 55;
public static final int Russia = 56;
public static final int SaudiArabia = 57;
public static final int Singapore = 58;
public static final int SouthAfrica = 59;
public static final int SPAIN = 60;
public static final int StKitts = 61;
public static final int StLucia = 62;
public static final int StVincent = 63;
public static final int Sweden = 64;
public static final int Syria = 65;
public static final int Taiwan = 66;
public static final int Thailand = 67;
public static final int TrinidadandTobago = 68;
public static final int Turkey = 69;
public static final int UAE = 70;
public static final int UK = 71;
public static final int Ukraine = 72;
public static final int Uruguay = 73;
public static final int Uzbekistan = 74;
public static final int Venezuela = 75;
public static final int Vietnam = 76;


/**
 * Defaults to 0, which is Argentina, until setCountry runs; any int is accepted, and codes outside
 * 0-76 match no group.
 */
public int country_select_code;
/**
 * Created when the class loads; every getInstance call returns this same object, so a setCountry
 * call is seen by all callers.
 */
private static CountryData singleton=new CountryData();

	public static CountryData getInstance()
	{
		return singleton;
	}
	
	public int getCountry()
	{
		return country_select_code;
	}
	
	public void setCountry(int val)
	{
		country_select_code = val;
	}
	

	/**
	 * BRAZIL is tested on its own because IsLatinAmerica does not include it; Japan is in no
	 * group, so this returns false for it.
	 */
	public boolean IsUseFL()
	{
		return (IsEurope(country_select_code) || IsAsia(country_select_code) || IsCIS(country_select_code) || 
		IsMiddleEast_Africa(country_select_code) || IsLatinAmerica(country_select_code) || country_select_code == BRAZIL) ? true : false; 
		
	}
	/**
	 * Japan is checked by itself since IsAsia leaves it out; Europe and CIS are not included, so
	 * Russia (56) gives false here.
	 */
	public boolean IsUseTL()
	{
		return (country_select_code == Japan || IsAsia(country_select_code) || IsMiddleEast_Africa(country_select_code)
			|| IsLatinAmerica(country_select_code)) ? true : false; 
	}
	/**
	 * Like IsUseFL but without CIS and BRAZIL, so Russia and Brazil give false.
	 */
	public boolean IsUseDryer()
	{
		return (IsEurope(country_select_code) || IsAsia(country_select_code) || IsMiddleEast_Africa(country_select_code)
		|| IsLatinAmerica(country_select_code)) ? true : false; 
	}
	/**
	 * Returns false for every country.
	 */
	public boolean IsUseStyler()
	{
		return false;
	}
	/**
	 * Covers only Europe, Asia and Middle East/Africa, so Latin American codes such as Mexico (42)
	 * give false.
	 */
	public boolean IsUseDish()
	{
		return (IsEurope(country_select_code) || IsAsia(country_select_code) || IsMiddleEast_Africa(country_select_code)) ? true : false; 
	}
	/**
	 * These three return fixed resource constants that do not depend on the selected country.
	 */
	public int getArraysetTextCIC()
	{
		return R.array.Call_Center_Number; 
	}
	public int getArrayCallCIC()
	{
		return R.array.CIC_Center_Number; 
	}
	public int getArrayISOcode()
	{
		return R.array.iso_code; 
	}
	
	/**
	 * Sixteen codes. Romania (55) is not among them and belongs to no group, so every IsUse method
	 * returns false for it.
	 */
	public boolean IsEurope(int id)
	{
		//Germany, UK, Ireland, Sweden, Spain
		return (id==Germany||id==UK||id==Ireland||id==Sweden||id==SPAIN||
		  //Greece, Czech, Bulgaria, Hungary, Poland
		  id==Greece||id==Czech||id==Bulgaria||id==Hungary||id==Poland||
		  //Austria, France, Italy, Portugal, Belgium, Netherlands
		  id==Austria||id==France||id==Italy||id==Portugal||id==Belgium||id==Netherlands) ? true : false;
	}
	
	/**
	 * Japan (33) is absent here, which is why IsUseTL tests it separately.
	 */
	public boolean IsAsia(int id)
	{
		return  ( id==Taiwan||id==Australia||id==Philippines||id==Indonesia||id==Vietnam||id==India||id==Malaysia||id==Singapore ||
		  	  id==Hongkong||id==China||id==Thailand) ? true : false ;
	}
	/**
	 * CIS codes count toward IsUseFL only.
	 */
	public boolean IsCIS(int id)
	{
		return  ( id==Russia ||id==Belarus ||id==Estonia ||id==Latvia ||id==Lithuania ||id==Ukraine 
				||id==Uzbekistan ||id==Kyrgyzstan ||id==Kazakhstan) ? true : false ;
	}
	/**
	 * Counts toward the FL, TL, dryer and dish checks alike.
	 */
	public boolean IsMiddleEast_Africa(int id)
	{
		return  (id==UAE||id==Qatar||id==Oman||id==SouthAfrica||id==Iran||id==Morocco||id==Israel||id==Egypt||id==Jordan||id==Syria 
				  ||id==Iraq||id==Lebanon||id==Turkey||id==SaudiArabia ||id==Kenya) ? true : false ;
	}
		
	/**
	 * Static, unlike the other group tests, so it can be called without the instance; BRAZIL is
	 * not in the list.
	 */
	public static boolean IsLatinAmerica(int id)
	{			
		return ( id==Panama ||id==RepDominicana ||id==Nicaragua ||id==ElSalvador ||id==CostaRica ||id==PuertoRico ||
				 id==TrinidadandTobago ||id==Grenada ||id==StKitts ||id==StLucia ||id==StVincent 
				 ||id==Jamaica ||id==Ecuador ||id==Guatemala ||id==Honduras ||id==Venezuela ||id==Peru 
				 ||id==Colombia ||id==Mexico ||id==Chile ||id==Bolivia ||id==Argentina||id==Uruguay) ? true : false ;							
	}
	

}
