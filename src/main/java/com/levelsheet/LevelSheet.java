package com.levelsheet;

public class LevelSheet
{

	/** 1: Asmaul Husna, 2: Quran Reading; set by the menu, read by Listclass. */
	public static int categoryID;

}
