package com.XmlParser;

import android.content.Context;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

public class XMLParser
{

	/**
	 * Reads the parser to its end and returns the text of each aya of the sura whose index is
	 * surah, in order. Every sura but the first starts with openingLine, so that row n is verse n.
	 */
	public static ArrayList<String> xmlparse(Context context, XmlPullParser parser, int surah, String openingLine)
	{
		ArrayList<String> ayas = new ArrayList<String>();
		boolean inSurah = false;
		try
		{
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
			{
				if (event != XmlPullParser.START_TAG)
					continue;
				if (parser.getName().equals("sura"))
				{
					inSurah = parser.getAttributeValue(null, "index").equals(Integer.toString(surah));
					if (inSurah && surah != 1)
						ayas.add(openingLine);
				}
				else if (inSurah && parser.getName().equals("aya"))
					ayas.add(parser.getAttributeValue(null, "text"));
			}
		}
		catch (XmlPullParserException | IOException e)
		{
			e.printStackTrace();
		}
		return ayas;
	}

}
