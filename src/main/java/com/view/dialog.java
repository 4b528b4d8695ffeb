package com.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

public class dialog
{

	/**
	 * Shows a dialog without title made from layout, its window width x height at the bottom of
	 * the screen, its content contentWidth x contentHeight.
	 */
	public static Dialog showBottomDialog(Context context, int layout, int width, int height, int contentWidth,
			int contentHeight)
	{
		Dialog popup = new Dialog(context);
		popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popup.setContentView(LayoutInflater.from(context).inflate(layout, null),
				new ViewGroup.LayoutParams(contentWidth, contentHeight));
		popup.getWindow().setLayout(width, height);
		popup.getWindow().setGravity(Gravity.BOTTOM);
		popup.show();
		return popup;
	}

}
